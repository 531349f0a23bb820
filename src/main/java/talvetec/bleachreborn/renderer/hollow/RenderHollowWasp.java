/*
 * Renders the wasp hollow from its baked model layer, with the skin chosen by the shared mob
 * renderer's index lookup.
 */
package talvetec.bleachreborn.renderer.hollow;

import talvetec.bleachreborn.entities.hollow.EntityHollowWasp;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowWasp;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the wasp hollow.
 */
public class RenderHollowWasp extends RenderBleachMob<EntityHollowWasp, ModelHollowWasp<EntityHollowWasp>> {
    public RenderHollowWasp(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.45. The "hollow_wasp" prefix plus index 1 gives
        // textures/entities/hollow_wasp_1.png, which must exist for that variant.
        super(pContext, new ModelHollowWasp<>(pContext.m_174023_(ModModelLayers.HOLLOW_WASP_LAYER)), 0.45F, "hollow_wasp");
    }
}
