/*
 * Renders the golem hollow, baking its model from the golem layer and leaving skin choice to the
 * shared mob renderer.
 */
package talvetec.bleachreborn.renderer.hollow;

import talvetec.bleachreborn.entities.hollow.EntityHollowGolem;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowGolem;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the golem hollow.
 */
public class RenderHollowGolem extends RenderBleachMob<EntityHollowGolem, ModelHollowGolem<EntityHollowGolem>> {
    public RenderHollowGolem(EntityRendererProvider.Context pContext) {
        // The shadow radius of 0.9 suits the large body. Texture index 3 would resolve to
        // textures/entities/hollow_golem_3.png.
        super(pContext, new ModelHollowGolem<>(pContext.m_174023_(ModModelLayers.HOLLOW_GOLEM_LAYER)), 0.9F, "hollow_golem");
    }
}
