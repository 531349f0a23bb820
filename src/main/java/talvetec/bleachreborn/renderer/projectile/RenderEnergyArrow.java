/*
 * Draws energy arrows with the shared RenderBaseArrow geometry and their own texture, lit by a
 * fixed value instead of the light passed in.
 */
package talvetec.bleachreborn.renderer.projectile;

import com.mojang.blaze3d.vertex.PoseStack;

import talvetec.bleachreborn.entities.projectile.BaseArrow;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RenderEnergyArrow<T extends BaseArrow> extends RenderBaseArrow<T> {
	private static final ResourceLocation arrowTextures = new ResourceLocation("bleachreborn", "textures/entities/energy_arrow.png");

	public RenderEnergyArrow(EntityRendererProvider.Context pContext) {
		super(pContext);
	}

	@Override
	public void m_7392_(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
		// The light passed in is replaced by 15728880, the same packed value RenderCero uses for
		// its spheres, so the arrow's brightness does not follow the light at its position.
		super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, 15728880);
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return arrowTextures;
	}
}
