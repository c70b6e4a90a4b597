/*
 * Reshapes the chest screen around a texture 222 pixels wide whose height follows the menu's row
 * count. The constructor hook picks the texture, row count, image size and label positions.
 * renderBg then draws the background in two pieces from that texture: the title strip with the
 * chest rows, and the player inventory below them. render draws the standard screen and then
 * tooltips.
 */
package net.veldetec.mixins;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ContainerScreen.class)
public abstract class ContainerScreenMixin extends AbstractContainerScreen {
    /**
     * The field is static, so the assignment in the constructor hook changes the texture for every
     * chest screen built afterwards.
     */
    @Mutable
    @Shadow
    private static ResourceLocation CONTAINER_BACKGROUND;
    @Mutable
    @Shadow
    private int containerRows;

    public ContainerScreenMixin(ChestMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        imageWidth = 222;
    }

    @Inject(at = @At("TAIL"), method = "<init>")
    private void init(ChestMenu menu, Inventory inventory, Component title, CallbackInfo ci) {
        // Swap in the custom chest texture and lay out the labels for its height
        CONTAINER_BACKGROUND = new ResourceLocation("legacy_battle_minigame" + ":textures/screens/generic_54.png");
        containerRows = menu.getRowCount();
        imageWidth = 222;
        // For 6 rows this gives 114 + 108 = 222, matching the width, and 3 rows give 168.
        imageHeight = 114 + containerRows * 18;
        // The inventory label sits 36 pixels above the bottom, at 186 for 6 rows.
        inventoryLabelY = imageHeight - 36;
        // The title is placed 110 pixels up from the bottom, at 112 for 6 rows and 58 for 3 rows.
        this.titleLabelY = imageHeight - 110;
    }

    @Override
    @Overwrite
    public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        // Tooltips are drawn after the whole screen so they appear over the slots and background.
        this.renderTooltip(pGuiGraphics, pMouseX, pMouseY);
    }

    @Overwrite
    protected void renderBg(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // Centres the image; integer division rounds down when the leftover space is odd.
        final var x = (this.width - this.imageWidth) / 2;
        final var y = (this.height - this.imageHeight) / 2;
        // The top piece is 18 + rows × 18 pixels tall from texture y 0, e.g. 126 for 6 rows, and
        // is drawn one pixel above the image origin.
        pGuiGraphics.blit(CONTAINER_BACKGROUND, x, y - 1, 0, 0, this.imageWidth, this.containerRows * 18 + 18);
        // The 96-pixel inventory piece starts 17 pixels below the rows, e.g. at y + 125 for 6
        // rows, where the top piece ends.
        pGuiGraphics.blit(CONTAINER_BACKGROUND, x, y + this.containerRows * 18 + 17, 0, 126, this.imageWidth, 96);
    }
}
