/*
 * Renders the bat hollow with its own baked model and the shared index-based skin lookup.
 */
package talvetec.bleachreborn.renderer.hollow;

import talvetec.bleachreborn.entities.hollow.EntityHollowBat;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.hollow.ModelHollowBat;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the bat hollow.
 */
public class RenderHollowBat extends RenderBleachMob<EntityHollowBat, ModelHollowBat<EntityHollowBat>> {
    public RenderHollowBat(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.4. The "hollow_bat" prefix must match the texture files, since
        // index 1 is read as textures/entities/hollow_bat_1.png.
        super(pContext, new ModelHollowBat<>(pContext.m_174023_(ModModelLayers.HOLLOW_BAT_LAYER)), 0.4F, "hollow_bat");
    }
}
