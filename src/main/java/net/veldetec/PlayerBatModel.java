/*
 * Builds and animates a four-part bat model. createBodyLayer describes the head, body and two
 * wings, and the layer at LAYER_LOCATION is registered with that mesh. Once the mesh is baked, the
 * constructor pulls the same four parts back out of the root by name. Each frame, setupAnim turns
 * the head to follow the entity's look and swings the wings, and then renderToBuffer draws all
 * four parts with the same light and colour.
 */
package net.veldetec;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * The bat that spectating players are drawn as: a head, a body and two wings.
 */
public class PlayerBatModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("legacy_battle_minigame", "player_bat"), "main");
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart rightWing;
	private final ModelPart leftWing;

	/**
	 * The child names must match those added in createBodyLayer exactly, or the part cannot be
	 * found when the model is built.
	 */
	public PlayerBatModel(ModelPart root) {
		this.head = root.getChild("head");
		this.body = root.getChild("body");
		this.rightWing = root.getChild("right_wing");
		this.leftWing = root.getChild("left_wing");
	}

	/**
	 * Every part pivots at y 16. The wing boxes start two units out from pivots one unit either
	 * side of centre, so each wing covers eight units from x 3 to 11, mirrored.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.offset(0.0F, 16.0F, 0.0F));
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 12).addBox(-2.5F, 3.0F, -2.0F, 5.0F, 10.0F, 4.0F), PartPose.offset(0.0F, 16.0F, 0.0F));
		partdefinition.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(24, 0).addBox(-10.0F, 0.0F, 1.0F, 8.0F, 12.0F, 1.0F), PartPose.offset(-1.0F, 16.0F, 0.0F));
		partdefinition.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(24, 14).addBox(2.0F, 0.0F, 1.0F, 8.0F, 12.0F, 1.0F), PartPose.offset(1.0F, 16.0F, 0.0F));
		// The 64 by 32 size is what texture offsets are divided by. The texture image must have
		// these proportions or every face samples the wrong pixels.
		return LayerDefinition.create(meshdefinition, 64, 32);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Yaw and pitch arrive in degrees and part rotations are in radians, so 90 degrees becomes
		// about 1.571.
		this.head.yRot = netHeadYaw * ((float) Math.PI / 180F);
		this.head.xRot = headPitch * ((float) Math.PI / 180F);
		// The wings flap a full beat about every five ticks.
		this.rightWing.yRot = Mth.cos(ageInTicks * 1.2F) * (float) Math.PI * 0.25F;
		// The left wing takes the negated angle so the wings open and close as a mirror pair, each
		// swinging at most π/4, which is 45 degrees, either way.
		this.leftWing.yRot = -this.rightWing.yRot;
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only these four parts are drawn, so any part added to the mesh must also be rendered
		// here.
		head.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightWing.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftWing.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
