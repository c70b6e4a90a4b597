/*
 * Extends structure blocks to very large offsets and sizes. Every structure block entity built
 * raises the two static per-axis limits to 999999. load clamps saved values to matching ranges, so
 * offsets within ±999999 and sizes up to 999999 survive a reload. load restores each setting from
 * the tag and falls back to defaults for unreadable enum names. It finishes by pushing the loaded
 * mode into the block state.
 */
package net.veldetec.mixins;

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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.StructureBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.StructureMode;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(StructureBlockEntity.class)
public abstract class StructureBlockEntityMixin extends BlockEntity {
    public StructureBlockEntityMixin(BlockPos pos, BlockState blockState) {
        super(BlockEntityType.STRUCTURE_BLOCK, pos, blockState);
    }

    /**
     * Both limits are static, so the raised values apply to all structure blocks once any one has
     * been constructed.
     */
    @Mutable
    @Shadow
    public static int MAX_OFFSET_PER_AXIS = 48;
    @Mutable
    @Shadow
    public static int MAX_SIZE_PER_AXIS = 48;

    @Shadow
    @Nullable
    private ResourceLocation structureName;

    @Shadow
    private String author = "";

    @Shadow
    private String metaData = "";

    @Shadow
    private BlockPos structurePos = new BlockPos(0, 1, 0);

    @Shadow
    private Vec3i structureSize = Vec3i.ZERO;

    @Shadow
    private Mirror mirror = Mirror.NONE;

    @Shadow
    private Rotation rotation = Rotation.NONE;

    @Shadow
    private StructureMode mode;

    @Shadow
    private boolean ignoreEntities = true;

    @Shadow
    private boolean powered;

    @Shadow
    private boolean showAir;

    @Shadow
    private boolean showBoundingBox = true;

    @Shadow
    private float integrity = 1.0F;

    @Shadow
    private long seed;

    /**
     * Writes the current mode into the block's MODE property. It does nothing before the entity
     * has a level, or when the block at its position is no longer a structure block.
     */
    @Shadow
    private void updateBlockState() {
        if (this.level != null) {
            BlockPos blockpos = this.getBlockPos();
            BlockState blockstate = this.level.getBlockState(blockpos);
            if (blockstate.is(Blocks.STRUCTURE_BLOCK)) {
                // Flag 2 sends the change to clients without a neighbour update.
                this.level.setBlock(blockpos, blockstate.setValue(StructureBlock.MODE, this.mode), 2);
            }
        }
    }

    @Shadow
    public void setStructureName(@Nullable String pStructure) {
        // A null or empty string clears the name, and a string that tryParse rejects also ends up
        // as null.
        this.setStructureName(StringUtil.isNullOrEmpty(pStructure) ? null : ResourceLocation.tryParse(pStructure));
    }

    @Shadow
    public void setStructureName(@Nullable ResourceLocation pStructure) {
        this.structureName = pStructure;
    }

    // Lifts the vanilla limits on structure offset and size
    @Inject(at = @At("TAIL"), method = "<init>")
    private void init(BlockPos pWorldPosition, BlockState pBlockState, CallbackInfo ci) {
        MAX_OFFSET_PER_AXIS = 999999;
        MAX_SIZE_PER_AXIS = 999999;
    }

    @Override
    @Overwrite
    public void load(CompoundTag pTag) {
        super.load(pTag);
        // A missing name reads as empty, which clears the structure name.
        this.setStructureName(pTag.getString("name"));
        this.author = pTag.getString("author");
        this.metaData = pTag.getString("metadata");
        // Offsets are clamped per axis, e.g. a stored posX of 1200000 loads as 999999, and missing
        // keys read as 0.
        int posX = Mth.clamp(pTag.getInt("posX"), -999999, 999999);
        int posY = Mth.clamp(pTag.getInt("posY"), -999999, 999999);
        int posZ = Mth.clamp(pTag.getInt("posZ"), -999999, 999999);
        this.structurePos = new BlockPos(posX, posY, posZ);
        // Sizes cannot go negative: −5 loads as 0, and the upper bound matches the raised size
        // limit.
        int sizeX = Mth.clamp(pTag.getInt("sizeX"), 0, 999999);
        int sizeY = Mth.clamp(pTag.getInt("sizeY"), 0, 999999);
        int sizeZ = Mth.clamp(pTag.getInt("sizeZ"), 0, 999999);
        this.structureSize = new Vec3i(sizeX, sizeY, sizeZ);

        // valueOf needs an exact constant name, so a missing or misspelled rotation becomes NONE.
        try {
            this.rotation = Rotation.valueOf(pTag.getString("rotation"));
        } catch (IllegalArgumentException illegalargumentexception2) {
            this.rotation = Rotation.NONE;
        }

        try {
            this.mirror = Mirror.valueOf(pTag.getString("mirror"));
        } catch (IllegalArgumentException illegalargumentexception1) {
            this.mirror = Mirror.NONE;
        }

        // An unknown or missing mode becomes DATA.
        try {
            this.mode = StructureMode.valueOf(pTag.getString("mode"));
        } catch (IllegalArgumentException illegalargumentexception) {
            this.mode = StructureMode.DATA;
        }

        // Missing boolean keys read as false, so tags without ignoreEntities or showboundingbox
        // turn those off despite their true field defaults.
        this.ignoreEntities = pTag.getBoolean("ignoreEntities");
        this.powered = pTag.getBoolean("powered");
        this.showAir = pTag.getBoolean("showair");
        this.showBoundingBox = pTag.getBoolean("showboundingbox");
        // contains is checked because a missing float reads as 0 rather than the 1.0 default.
        if (pTag.contains("integrity")) {
            this.integrity = pTag.getFloat("integrity");
        } else {
            this.integrity = 1.0F;
        }

        this.seed = pTag.getLong("seed");
        // Runs last so the block state reflects the mode just loaded.
        this.updateBlockState();
    }
}
