/*
 * Draws arrow-like projectiles as flat textured quads, with the texture supplied through m_5478_.
 * The pose is turned to the entity's interpolated yaw and pitch, given a decaying wobble while
 * shakeTime is positive, and scaled down. Two end-cap quads and four fin quads are then fed
 * through the vertex helper. Because the geometry is shared, each subclass only picks a texture
 * or, like RenderEnergyArrow, changes the light passed in.
 */
package talvetec.bleachreborn.renderer.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import talvetec.bleachreborn.entities.projectile.BaseArrow;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class RenderBaseArrow<T extends BaseArrow> extends EntityRenderer<T> {
	public RenderBaseArrow(EntityRendererProvider.Context pContext) {
		super(pContext);
	}

	@Override
	public void m_7392_(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack,
						MultiBufferSource pBuffer, int pPackedLight) {
		pPoseStack.m_85836_();
		// Yaw is interpolated between f_19859_ and m_146908_ by the partial tick. The 90 degree
		// offset turns the quads, which run along x, to match that yaw.
		pPoseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
		pPoseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_())));
		// Subtracting the partial tick lets the wobble fade smoothly between ticks.
		float shake = pEntity.shakeTime - pPartialTicks;
		if (shake > 0.0F) {
			// The sine term is multiplied by shake itself, so the swing narrows as shake falls and
			// stops once shake is no longer positive.
			float wobble = -Mth.m_14031_(shake * 3.0F) * shake;
			pPoseStack.m_252781_(Axis.f_252403_.m_252977_(wobble));
		}
		pPoseStack.m_252781_(Axis.f_252529_.m_252977_(45.0F));
		// The quads span x from -8 to 8, so at this scale the arrow is 16 × 0.05625 = 0.9 blocks
		// long; the -4 shift below moves it back along its length.
		pPoseStack.m_85841_(0.05625F, 0.05625F, 0.05625F);
		pPoseStack.m_252880_(-4.0F, 0.0F, 0.0F);
		// The texture comes from m_5478_, which each arrow subclass shown overrides.
		VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110452_(this.m_5478_(pEntity)));
		PoseStack.Pose pose = pPoseStack.m_85850_();
		Matrix4f matrix4f = pose.m_252922_();
		Matrix3f matrix3f = pose.m_252943_();
		// These eight vertices form two quads at x = -7 with opposite normals and reversed vertex
		// order, so the tail cap shows from both sides.
		this.vertex(matrix4f, matrix3f, vertexconsumer, -7, -2, -2, 0.0F, 0.15625F, -1, 0, 0, pPackedLight);
		this.vertex(matrix4f, matrix3f, vertexconsumer, -7, -2, 2, 0.15625F, 0.15625F, -1, 0, 0, pPackedLight);
		this.vertex(matrix4f, matrix3f, vertexconsumer, -7, 2, 2, 0.15625F, 0.3125F, -1, 0, 0, pPackedLight);
		this.vertex(matrix4f, matrix3f, vertexconsumer, -7, 2, -2, 0.0F, 0.3125F, -1, 0, 0, pPackedLight);
		this.vertex(matrix4f, matrix3f, vertexconsumer, -7, 2, -2, 0.0F, 0.15625F, 1, 0, 0, pPackedLight);
		this.vertex(matrix4f, matrix3f, vertexconsumer, -7, 2, 2, 0.15625F, 0.15625F, 1, 0, 0, pPackedLight);
		this.vertex(matrix4f, matrix3f, vertexconsumer, -7, -2, 2, 0.15625F, 0.3125F, 1, 0, 0, pPackedLight);
		this.vertex(matrix4f, matrix3f, vertexconsumer, -7, -2, -2, 0.0F, 0.3125F, 1, 0, 0, pPackedLight);

		for(int i = 0; i < 4; ++i) {
			// The rotation is applied before each quad, so four 90 degree steps produce two
			// perpendicular planes, each drawn once per facing.
			pPoseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
			this.vertex(matrix4f, matrix3f, vertexconsumer, -8, -2, 0, 0.0F, 0.0F, 0, 1, 0, pPackedLight);
			this.vertex(matrix4f, matrix3f, vertexconsumer, 8, -2, 0, 0.5F, 0.0F, 0, 1, 0, pPackedLight);
			this.vertex(matrix4f, matrix3f, vertexconsumer, 8, 2, 0, 0.5F, 0.15625F, 0, 1, 0, pPackedLight);
			this.vertex(matrix4f, matrix3f, vertexconsumer, -8, 2, 0, 0.0F, 0.15625F, 0, 1, 0, pPackedLight);
		}
		pPoseStack.m_85849_();
		// The base renderer runs after the pose is restored, so it sees the entity's untransformed
		// pose.
		super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);

	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return null;
	}

	/**
	 * pNormalZ, the tenth argument, is written as the normal's z, and pNormalY as its y. The fin
	 * calls' 0, 1, 0 therefore yield the normal (0, 0, 1), which faces out of those quads' z = 0
	 * plane. Colour is always opaque white and the overlay is fixed.
	 */
	public void vertex(Matrix4f pMatrix, Matrix3f pNormal, VertexConsumer pConsumer, int pX, int pY, int pZ, float pU, float pV, int pNormalX, int pNormalZ, int pNormalY, int pPackedLight) {
		pConsumer.m_252986_(pMatrix, pX, pY, pZ).m_6122_(255, 255, 255, 255).m_7421_(pU, pV).m_86008_(OverlayTexture.f_118083_).m_85969_(pPackedLight).m_252939_(pNormal, pNormalX, pNormalY, pNormalZ).m_5752_();
	}
}
