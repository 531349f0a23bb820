/*
 * Gives getsuga projectiles the RenderBaseArrow quad geometry with the getsuga arrow texture;
 * pose, shake and light handling all come from the base class.
 */
package talvetec.bleachreborn.renderer.projectile;

import talvetec.bleachreborn.entities.projectile.BaseArrow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RenderGetsuga<T extends BaseArrow> extends RenderBaseArrow<T>{
	private static final ResourceLocation arrowTextures = new ResourceLocation("bleachreborn", "textures/entities/getsuga_arrow.png");

	public RenderGetsuga(EntityRendererProvider.Context pContext) {
		super(pContext);
	}

	/**
	 * Returns the same texture for every entity.
	 */
	@Override
	public ResourceLocation m_5478_(T entity) {
		return arrowTextures;
	}
}
