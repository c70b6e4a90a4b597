// Stand-in for Minecraft's StructureBlockEntity: its saved fields, and load() as the game has it (clamped to 48).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.StringUtil;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.StructureBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.StructureMode;

public class StructureBlockEntity extends BlockEntity {
	public static final int MAX_OFFSET_PER_AXIS = 48;
	public static final int MAX_SIZE_PER_AXIS = 48;
	@Nullable
	private ResourceLocation structureName;
	private String author = "";
	private String metaData = "";
	private BlockPos structurePos = new BlockPos(0, 1, 0);
	private Vec3i structureSize = Vec3i.ZERO;
	private Mirror mirror = Mirror.NONE;
	private Rotation rotation = Rotation.NONE;
	private StructureMode mode = StructureMode.DATA;
	private boolean ignoreEntities = true;
	private boolean powered;
	private boolean showAir;
	private boolean showBoundingBox = true;
	private float integrity = 1.0F;
	private long seed;

	public StructureBlockEntity(BlockPos pos, BlockState state) {
		// The mode stays DATA here; the game's constructor copies it from the state's MODE
		// property.
		super(BlockEntityType.STRUCTURE_BLOCK, pos, state);
	}

	public void setStructureName(@Nullable String name) {
		setStructureName(StringUtil.isNullOrEmpty(name) ? null : ResourceLocation.tryParse(name));
	}

	public void setStructureName(@Nullable ResourceLocation name) {
		structureName = name;
	}

	private void updateBlockState() {
		if (level != null && level.getBlockState(getBlockPos()).is(Blocks.STRUCTURE_BLOCK))
			level.setBlock(getBlockPos(), level.getBlockState(getBlockPos()).setValue(StructureBlock.MODE, mode), 2);
	}

	@Override
	public void load(CompoundTag tag) {
		super.load(tag);
		setStructureName(tag.getString("name"));
		author = tag.getString("author");
		metaData = tag.getString("metadata");
		structurePos = new BlockPos(Mth.clamp(tag.getInt("posX"), -MAX_OFFSET_PER_AXIS, MAX_OFFSET_PER_AXIS), Mth.clamp(tag.getInt("posY"), -MAX_OFFSET_PER_AXIS, MAX_OFFSET_PER_AXIS),
				Mth.clamp(tag.getInt("posZ"), -MAX_OFFSET_PER_AXIS, MAX_OFFSET_PER_AXIS));
		structureSize = new Vec3i(Mth.clamp(tag.getInt("sizeX"), 0, MAX_SIZE_PER_AXIS), Mth.clamp(tag.getInt("sizeY"), 0, MAX_SIZE_PER_AXIS), Mth.clamp(tag.getInt("sizeZ"), 0, MAX_SIZE_PER_AXIS));
		try {
			rotation = Rotation.valueOf(tag.getString("rotation"));
		} catch (IllegalArgumentException e) {
			rotation = Rotation.NONE;
		}
		try {
			mirror = Mirror.valueOf(tag.getString("mirror"));
		} catch (IllegalArgumentException e) {
			mirror = Mirror.NONE;
		}
		try {
			mode = StructureMode.valueOf(tag.getString("mode"));
		} catch (IllegalArgumentException e) {
			mode = StructureMode.DATA;
		}
		ignoreEntities = tag.getBoolean("ignoreEntities");
		powered = tag.getBoolean("powered");
		showAir = tag.getBoolean("showair");
		showBoundingBox = tag.getBoolean("showboundingbox");
		integrity = tag.contains("integrity") ? tag.getFloat("integrity") : 1.0F;
		seed = tag.getLong("seed");
		updateBlockState();
	}
}
