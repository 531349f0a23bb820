/*
 * Renders an entity as the block state it carries by drawing that block's model directly. There is
 * no entity model here, so the work is a translate, one block draw and a pose restore before the
 * base renderer runs.
 */
package talvetec.bleachreborn.renderer.projectile;

import com.mojang.blaze3d.vertex.PoseStack;

import talvetec.bleachreborn.entities.projectile.EntityBlock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the block an EntityBlock (or EntityBlockShot) carries, as a whole block centred on the
 * entity.
 */
public class RenderBlock extends EntityRenderer<EntityBlock> {
	private static final ResourceLocation BLOCKS = new ResourceLocation("textures/atlas/blocks.png");

	public RenderBlock(EntityRendererProvider.Context pContext) {
		super(pContext);
		// This sets the ground shadow to a radius of 0.5, half a block, which matches the drawn
		// cube's footprint.
		this.f_114477_ = 0.5F;
	}

	@Override
	public void m_7392_(EntityBlock pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
		// The push lets the translate below be undone before super runs, so the base renderer's
		// name tag stays centred on the entity.
		pPoseStack.m_85836_();
		// A block model spans 0 to 1 on each axis. Shifting by -0.5 on x and z centres it over the
		// entity, while the bottom stays at the entity's feet.
		pPoseStack.m_252880_(-0.5F, 0.0F, -0.5F);
		// This draws the carried state with the given light and no damage overlay, so the block
		// looks as it would in the world.
		Minecraft.m_91087_().m_91289_().m_110912_(pEntity.getBlockState(), pPoseStack, pBuffer, pPackedLight, OverlayTexture.f_118083_);
		pPoseStack.m_85849_();
		super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
	}

	@Override
	public ResourceLocation m_5478_(EntityBlock pEntity) {
		// This returns the block atlas, the sheet block models draw from, for every EntityBlock.
		return BLOCKS;
	}
}
