/*
 * Draws the small hollow lizard through the shared mob renderer, baking the lizard model from its
 * layer.
 */
package talvetec.bleachreborn.renderer.other;

import talvetec.bleachreborn.entities.other.EntitySmallHollowLizard;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowLizard;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the small hollow lizard.
 */
public class RenderSmallHollowLizard extends RenderBleachMob<EntitySmallHollowLizard, ModelHollowLizard<EntitySmallHollowLizard>> {
    public RenderSmallHollowLizard(EntityRendererProvider.Context pContext) {
        // The skin prefix is "hollow_small_lizard", not the layer's name, so index 1 reads
        // textures/entities/hollow_small_lizard_1.png. The shadow radius is 0.95.
        super(pContext, new ModelHollowLizard<>(pContext.m_174023_(ModModelLayers.HOLLOW_LIZARD_LAYER)), 0.95F, "hollow_small_lizard");
    }
}
