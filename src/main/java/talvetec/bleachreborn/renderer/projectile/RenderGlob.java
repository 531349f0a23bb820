/*
 * Draws a glob projectile as a single camera-facing quad textured with the slime ball image. It
 * does this through RenderHelper.renderFacingQuad, passing the entity render dispatcher and the
 * light it was given.
 */
package talvetec.bleachreborn.renderer.projectile;

import com.mojang.blaze3d.vertex.PoseStack;

import talvetec.bleachreborn.entities.projectile.EntityGlob;
import talvetec.bleachreborn.renderer.RenderHelper;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RenderGlob<T extends EntityGlob> extends EntityRenderer<T> {
	private ResourceLocation TEXTURE = new ResourceLocation("bleachreborn", "textures/entities/slime_ball.png");
	private static final float MIN_CAMERA_DISTANCE_SQUARED = 3.5F*3.5F;

	private final float scale;
	private final boolean fullBright;

	/**
	 * Stores a scale and a full-bright flag; the public constructor passes 1.0 and false.
	 */
	protected RenderGlob(EntityRendererProvider.Context pContext, float pScale, boolean pFullBright) {
		super(pContext);
		this.scale = pScale;
		this.fullBright = pFullBright;
	}

	public RenderGlob(EntityRendererProvider.Context pContext) {
		this(pContext, 1.0F, false);
	}

	@Override
	public ResourceLocation m_5478_(T glob) {
		return TEXTURE;}

	@Override
	public void m_7392_(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
		pPoseStack.m_85836_();
		// The quad is drawn in white, 255 for each colour channel, with the same texture that
		// m_5478_ returns.
		RenderHelper.renderFacingQuad(RenderType.m_110458_(TEXTURE), this.f_114476_,pBuffer,pPoseStack,pPackedLight,255,255,255);
		pPoseStack.m_85849_();

		// The base renderer runs after the pose is restored.
		super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
	}
}
