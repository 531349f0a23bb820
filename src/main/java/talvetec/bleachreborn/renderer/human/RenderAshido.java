/*
 * Draws Ashido on the shared human renderer, using his own model class instead of the generic
 * humanoid one.
 */
package talvetec.bleachreborn.renderer.human;

import talvetec.bleachreborn.entities.human.EntityAshido;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.ModelAshido;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Ashido.
 */
public class RenderAshido extends RenderBaseHuman<EntityAshido, ModelAshido<EntityAshido>> {
    public RenderAshido(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.45. The skin for texture index 1 is
        // textures/entities/ashido_1.png.
        super(pContext, new ModelAshido<>(pContext.m_174023_(ModModelLayers.ASHIDO_LAYER)), 0.45F, "ashido");
    }
}
