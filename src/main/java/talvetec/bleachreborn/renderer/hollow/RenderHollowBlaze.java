/*
 * Renders the blaze hollow, pairing its baked model layer with skins picked by the shared mob
 * renderer.
 */
package talvetec.bleachreborn.renderer.hollow;

import talvetec.bleachreborn.entities.hollow.EntityHollowBlaze;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowBlaze;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the blaze hollow.
 */
public class RenderHollowBlaze extends RenderBleachMob<EntityHollowBlaze, ModelHollowBlaze<EntityHollowBlaze>> {
    public RenderHollowBlaze(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.6. With texture index 0 the base renderer asks for
        // textures/entities/hollow_blaze_0.png, so each index in use needs a file.
        super(pContext, new ModelHollowBlaze<>(pContext.m_174023_(ModModelLayers.HOLLOW_BLAZE_LAYER)), 0.6F, "hollow_blaze");
    }
}
