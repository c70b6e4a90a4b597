/*
 * A container menu with no slots that reads a block position from the opening packet's extra data
 * into x, y and z for the screen. Whenever the menu is removed, it runs the voting close procedure
 * for the player it was built for.
 */
package net.veldetec.world.inventory;

import java.util.HashMap;

import net.veldetec.init.VeldeTecModMenus;
import net.veldetec.procedures.VotingThisGUIIsClosedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

/**
 * The voting menu has no slots; it carries the position from the open packet to the screen.
 */
public class VotingMenu extends AbstractContainerMenu {
	/**
	 * This map is static, so every VotingMenu in the same JVM shares it.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public VotingMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(VeldeTecModMenus.VOTING.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// extraData is null when the menu is built without a packet, and x, y and z then keep
		// their default of 0.
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		// The procedure gets the player stored at construction, not the playerIn argument.
		VotingThisGUIIsClosedProcedure.execute(entity);
	}
}
