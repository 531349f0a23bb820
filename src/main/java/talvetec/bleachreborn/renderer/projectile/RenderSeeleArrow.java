/*
 * Gives seele arrows their own texture on top of the shared arrow renderer.
 */
package talvetec.bleachreborn.renderer.projectile;

import talvetec.bleachreborn.entities.projectile.BaseArrow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RenderSeeleArrow<T extends BaseArrow> extends RenderBaseArrow<T> {
	/**
	 * Only the texture differs. The shape is the shared arrow geometry.
	 */
	private static final ResourceLocation arrowTextures = new ResourceLocation("bleachreborn", "textures/entities/seele_arrow.png");

	public RenderSeeleArrow(EntityRendererProvider.Context pContext) {
		// There is no setup of its own; everything else comes from RenderBaseArrow.
		super(pContext);
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		// Every arrow this renders gets the same texture, whatever its state.
		return arrowTextures;
	}
}
