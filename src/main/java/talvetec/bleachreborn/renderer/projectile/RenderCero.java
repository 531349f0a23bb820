/*
 * Draws a cero projectile as a coloured sphere that grows while charging. Once the charge count
 * reaches 40, it draws the sphere at the entity's starting point and adds crystal beams from
 * there. The entity's colour, brightened twice, tints the spheres. Ceros whose m_19749_ entity is
 * an EntityMenosGrande get one unit added to each scale floor or cap.
 */
package talvetec.bleachreborn.renderer.projectile;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;

import talvetec.bleachreborn.entities.hollow.EntityMenosGrande;
import talvetec.bleachreborn.entities.projectile.EntityCero;
import talvetec.bleachreborn.renderer.RenderHelper;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class RenderCero<T extends EntityCero> extends EntityRenderer<T> {
	private static final ResourceLocation ceroTexture = new ResourceLocation("bleachreborn", "textures/entities/cero/cero.png");

	public RenderCero(EntityRendererProvider.Context pContext) {
		super(pContext);
	}

	@Override
	public void m_7392_(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
		final float yMenos = 0.0F;
		// Used as an additive term: 1 for an EntityMenosGrande, otherwise 0.
		final float scaleMenos = pEntity.m_19749_() instanceof EntityMenosGrande ? 1.0F : 0.0F;
		final Color color = pEntity.getColor();

		if (pEntity.getChargeTick() < 40) {
			pPoseStack.m_85836_();
			pPoseStack.m_85837_(0, yMenos + 0.1, 0);
			// Grows with the charge count up to a cap of 0.2 plus the bonus. At tick 10 it is
			// min(0.2, 0.11) = 0.11, and from tick 19 on it stays at 0.2.
			float scale = Math.min(0.2F + scaleMenos, (pEntity.getChargeTick() / 100.0F) + 0.01F + scaleMenos);
			pPoseStack.m_85841_(scale, scale, scale);
			RenderHelper.renderSphere(RenderType.m_110473_(this.m_5478_(pEntity)), pPoseStack, pBuffer, 15728880, color.brighter().brighter().getRGB());
			pPoseStack.m_85849_();
		}
		else {
			// Subtracting the interpolated current position from the start point gives the offset
			// from the entity back to where it began, so translating by it draws the sphere there.
			// y keeps the same 0.1 lift used while charging.
			float x = (float)(pEntity.getStarting().f_82479_ - Mth.m_14139_(pPartialTicks, pEntity.f_19854_, pEntity.m_20185_()));
			float y = (float)(pEntity.getStarting().f_82480_ + 0.1 - Mth.m_14139_(pPartialTicks, pEntity.f_19855_, pEntity.m_20186_()));
			float z = (float)(pEntity.getStarting().f_82481_ - Mth.m_14139_(pPartialTicks, pEntity.f_19856_, pEntity.m_20189_()));

			pPoseStack.m_85836_();
			pPoseStack.m_252880_(x, y + yMenos, z);
			// At tick 40 the second term is 0.3 - 0.16 = 0.14, which is below 0.15, so the floor
			// of 0.15 plus the bonus is used from then on.
			float scale = Math.max(0.15F + scaleMenos, 0.3F - pEntity.getChargeTick() / 250.0F);
			pPoseStack.m_85841_(scale, scale, scale);
			RenderHelper.renderSphere(RenderType.m_110473_(this.m_5478_(pEntity)), pPoseStack, pBuffer, 15728880, color.brighter().brighter().getRGB());
			pPoseStack.m_85849_();
			pPoseStack.m_85836_();
			// The beams get the same start offset and the entity's colour without brightening.
			RenderHelper.renderCrystalBeams(pEntity, RenderType.m_110458_(this.m_5478_(pEntity)), x, y, z, pPartialTicks, pEntity.getTicksExisted(), pPoseStack, pBuffer, 16777215, color);
			pPoseStack.m_85849_();
		}
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return ceroTexture;
	}
}
