// Stand-in for Minecraft's StructureBlock: the host is not available here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.StructureBlockEntity;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.StructureMode;

public class StructureBlock extends Block {
	public static final Property<StructureMode> MODE = new Property<>("mode");

	public StructureBlock() {
		super(StructureBlockEntity::new);
	}
}
