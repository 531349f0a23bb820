/*
 * Renders the wolf hollow, baking its model from the wolf layer and relying on the shared mob base
 * for per-index skins.
 */
package talvetec.bleachreborn.renderer.hollow;

import talvetec.bleachreborn.entities.hollow.EntityHollowWolf;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowWolf;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the wolf hollow.
 */
public class RenderHollowWolf extends RenderBleachMob<EntityHollowWolf, ModelHollowWolf<EntityHollowWolf>> {
    public RenderHollowWolf(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.65. Texture index 2 maps to textures/entities/hollow_wolf_2.png
        // through the base renderer's path building.
        super(pContext, new ModelHollowWolf<>(pContext.m_174023_(ModModelLayers.HOLLOW_WOLF_LAYER)), 0.65F, "hollow_wolf");
    }
}
