/*
 * Renders the stalker hollow with its own baked model. The shared mob renderer maps its synced
 * texture index to a skin file.
 */
package talvetec.bleachreborn.renderer.hollow;

import talvetec.bleachreborn.entities.hollow.EntityHollowStalker;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowStalker;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the stalker hollow.
 */
public class RenderHollowStalker extends RenderBleachMob<EntityHollowStalker, ModelHollowStalker<EntityHollowStalker>> {
    public RenderHollowStalker(EntityRendererProvider.Context pContext) {
        // The shadow radius of 0.55 is set between the wasp's 0.45 and the snake's 0.6. Index 0
        // resolves to textures/entities/hollow_stalker_0.png.
        super(pContext, new ModelHollowStalker<>(pContext.m_174023_(ModModelLayers.HOLLOW_STALKER_LAYER)), 0.55F, "hollow_stalker");
    }
}
