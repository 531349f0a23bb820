/*
 * Builds the bitto doll's renderer from its baked model layer. The shared mob base picks the skin
 * from the doll's synced texture index.
 */
package talvetec.bleachreborn.renderer.doll;

import talvetec.bleachreborn.entities.doll.EntityDollBitto;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.doll.ModelDollBitto;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the bitto doll.
 */
public class RenderDollBitto extends RenderBleachMob<EntityDollBitto, ModelDollBitto<EntityDollBitto>> {
    public RenderDollBitto(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.25. A doll with texture index 1 is drawn with
        // textures/entities/doll_bitto_1.png.
        super(pContext, new ModelDollBitto<>(pContext.m_174023_(ModModelLayers.DOLL_BITTO_LAYER)), 0.25F, "doll_bitto");
    }
}
