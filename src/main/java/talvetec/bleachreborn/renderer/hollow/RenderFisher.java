/*
 * Renders the fisher hollow through the shared mob renderer, baking its geometry from the fisher
 * model layer.
 */
package talvetec.bleachreborn.renderer.hollow;

import talvetec.bleachreborn.entities.hollow.EntityFisher;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowFisher;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the fisher hollow.
 */
public class RenderFisher extends RenderBleachMob<EntityFisher, ModelHollowFisher<EntityFisher>> {
    public RenderFisher(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.6. The skin path is rebuilt each frame, so texture index 2 gives
        // textures/entities/hollow_fisher_2.png.
        super(pContext, new ModelHollowFisher<>(pContext.m_174023_(ModModelLayers.HOLLOW_FISHER_LAYER)), 0.6F, "hollow_fisher");
    }
}
