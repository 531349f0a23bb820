/*
 * Draws a soul-chain model on the body of players and BaseHumanMob entities whose chest slot holds
 * ModItems.SOUL_CHAIN. The layer builds its SoulChainModel once from the baked part for
 * CilentEvents.SOUL_CHAIN. On each frame it moves the pose onto the parent model's body part,
 * shrinks the pose for entities where m_6162_ holds, and then draws the two model parts with one
 * fixed texture. SoulChainModel's createBodyLayer defines the anchor and chain cubes that the
 * model constructor later looks up by name.
 */
package talvetec.bleachreborn.renderer.player;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import talvetec.bleachreborn.entities.human.BaseHumanMob;
import talvetec.bleachreborn.events.CilentEvents;
import talvetec.bleachreborn.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

/**
 * The chain is made from a single element that was stretched in a non
 * uniform way, with the top pushed back a bit to give it a rotated look.
 */
public class SoulChainLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("bleachreborn", "textures/models/armor/soul_chain_layer_1.png");
	/**
	 * Built once in the constructor and reused on every frame; its parts carry no animation, so
	 * all of their motion comes from the body transform.
	 */
	private final SoulChainModel<T> chainModel;

	public SoulChainLayer(RenderLayerParent<T, M> owner) {
		super(owner);
		Minecraft.m_91087_();
		// The baked part must contain children named "anchor" and "chain", which are the names
		// createBodyLayer gives its cubes.
		this.chainModel = new SoulChainModel<>(Minecraft.m_91087_().m_167973_().m_171103_(CilentEvents.SOUL_CHAIN));
	}

	/**
	 * Applies the parent model's f_102810_ part transform, so the chain follows the body's pose.
	 */
	private void translateToBody(LivingEntity entity, PoseStack poseStack) {
		this.m_117386_().f_102810_.m_104299_(poseStack);
		if (entity.m_6162_()) {
			if(!(entity instanceof Villager)) {
				// Villagers keep full size. For other entities the 1.4 offset is applied after the
				// 0.52 scale, so it moves the chain 1.4 × 0.52 = 0.728 units in the body part's
				// space.
				float scale = 0.52F;
				poseStack.m_85841_(scale, scale, scale);
				poseStack.m_85837_(0.0D, 1.4D, 0.0D);
			}
		}
	}

	@Override
	public void m_6494_(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		// The pose is saved before any transform and restored at the end whether or not the chain
		// is drawn, so the stack stays balanced for later layers.
		matrixStackIn.m_85836_();
		this.translateToBody(entitylivingbaseIn, matrixStackIn);
		matrixStackIn.m_252880_(0.0F, 0.19F, 0.0F);

		// The body transform and the 0.19 shift above run for every entity; only Player and
		// BaseHumanMob entities can get past this check.
		if ((entitylivingbaseIn instanceof Player || entitylivingbaseIn instanceof BaseHumanMob)
				&& entitylivingbaseIn.m_6844_(EquipmentSlot.CHEST).m_41720_().equals(ModItems.SOUL_CHAIN.get())) {
			// The three colour arguments are 0, but SoulChainModel's drawing method ignores
			// colour, so these values do not tint the chain.
			m_117376_(chainModel, this.m_117347_(entitylivingbaseIn), matrixStackIn, bufferIn, packedLightIn, entitylivingbaseIn, 0.0F, 0.0F, 0.0F);
		}

		matrixStackIn.m_85849_();
	}

	@Override
	protected ResourceLocation m_117347_(T pEntity) {
		return TEXTURE;
	}

	public static class SoulChainModel<T extends LivingEntity> extends EntityModel<T> {
		private static final String ANCHOR = "anchor";
		private static final String CHAIN = "chain";
		private final ModelPart anchor;
		private final ModelPart chain;

		public SoulChainModel(ModelPart part) {
			super(RenderType::m_110470_);
			this.anchor = part.m_171324_(ANCHOR);
			this.chain = part.m_171324_(CHAIN);
		}

		public static LayerDefinition createBodyLayer() {
			MeshDefinition meshdefinition = new MeshDefinition();
			CubeDeformation cubedeformation = new CubeDeformation(0.0F);
			PartDefinition partdefinition = meshdefinition.m_171576_();

			// The anchor is a 3 by 3 by 1 cube at texture offset 24, 4, turned 0.785 radians (a
			// quarter of pi, or 45 degrees) about z.
			partdefinition.m_171599_(ANCHOR, (CubeListBuilder.m_171558_().m_171514_(24, 4).m_171481_(-0.225F, -0.5F, -3.1F, 3.0F, 3.0F, 1.0F)), PartPose.m_171430_(0.0F, 0.0F, 0.7853981634F));

			// The chain is a 3 by 7 face only 0.005 deep at texture offset 0, 0, tilted about x by
			// -0.2396 radians (about -13.7 degrees), which pushes its top back.
			partdefinition.m_171599_(CHAIN, (CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(0.0F, 0.0F, 0.0F, 3.0F, 7.0F, 0.005F)), PartPose.m_171423_(-1.225F, 0.8F, -3.2F, -0.2396263404F, 0.0F, 0.0F));

			// The texture offsets above are read against a 64 by 32 texture.
			return LayerDefinition.m_171565_(meshdefinition, 64, 32);
		}

		@Override
		public void m_7695_(PoseStack matrixStack, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
			// Only light and overlay reach the parts; the colour and alpha arguments are not used.
			this.anchor.m_104301_(matrixStack, vertexBuilder, packedLightIn, packedOverlayIn);
			this.chain.m_104301_(matrixStack, vertexBuilder, packedLightIn, packedOverlayIn);
		}

		/**
		 * Left empty, so the parts keep the poses set in createBodyLayer.
		 */
		@Override
		public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pHeadYaw, float pHeadPitch) {}
	}
}
