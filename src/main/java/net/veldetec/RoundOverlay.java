/*
 * Draws the round's messages on the HUD each frame before the game's own GUI is drawn. It asks a
 * set of procedures about the client's current world. Each check is independent, so several lines
 * can show at once. They stack upward from just above the screen centre: the winner line, then the
 * start text, then the showdown title, each 20 units higher. When a refill is flagged, a 32 by 32
 * icon is drawn at the top centre for whichever refill phases the procedures report.
 */
package net.veldetec;

import net.veldetec.procedures.GameIsOverProcedure;
import net.veldetec.procedures.GetStartStringProcedure;
import net.veldetec.procedures.IsPhase0Procedure;
import net.veldetec.procedures.IsPhase1Procedure;
import net.veldetec.procedures.IsPhase2Procedure;
import net.veldetec.procedures.IsRefilledProcedure;
import net.veldetec.procedures.ShouldShowShowdownProcedure;
import net.veldetec.procedures.StartGameStringProcedure;
import net.veldetec.procedures.WinnerNameProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Draws the round's countdown, the showdown title, the chest refill picture and the winner over the
 * screen while their procedures say so.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class RoundOverlay {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void execute(RenderGuiEvent.Pre event) {
		Level world = Minecraft.getInstance().level;
		GuiGraphics guiGraphics = event.getGuiGraphics();
		// Half the scaled GUI width and height, so (w, h) is the screen centre in GUI units, not
		// pixels.
		int w = guiGraphics.guiWidth() / 2;
		int h = guiGraphics.guiHeight() / 2;
		// The colour arguments are ARGB ints: -1 is 0xFFFFFFFF, opaque white. The red showdown
		// title uses -65536, 0xFFFF0000, and the yellow winner line uses -256, 0xFFFFFF00.
		if (StartGameStringProcedure.execute(world))
			guiGraphics.drawCenteredString(Minecraft.getInstance().font, GetStartStringProcedure.execute(world), w, h - 40, -1);
		if (ShouldShowShowdownProcedure.execute(world))
			guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("hud.legacy_battle_minigame.showdown"), w, h - 60, -65536);
		if (GameIsOverProcedure.execute(world))
			guiGraphics.drawCenteredString(Minecraft.getInstance().font, WinnerNameProcedure.execute(world), w, h - 20, -256);
		// The icon is drawn at w - 16 so its 32-unit width is centred, and 8 units down from the
		// top. If more than one phase check holds, the later picture is drawn over the earlier at
		// the same spot.
		if (IsRefilledProcedure.execute(world)) {
			// One picture for each phase of the refill animation.
			if (IsPhase0Procedure.execute(world))
				guiGraphics.blit(new ResourceLocation("legacy_battle_minigame:textures/screens/refill_0.png"), w - 16, 8, 0, 0, 32, 32, 32, 32);
			if (IsPhase1Procedure.execute(world))
				guiGraphics.blit(new ResourceLocation("legacy_battle_minigame:textures/screens/refill_1.png"), w - 16, 8, 0, 0, 32, 32, 32, 32);
			if (IsPhase2Procedure.execute(world))
				guiGraphics.blit(new ResourceLocation("legacy_battle_minigame:textures/screens/refill_2.png"), w - 16, 8, 0, 0, 32, 32, 32, 32);
		}
	}
}
