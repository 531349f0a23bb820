/*
 * Ties the EntityDoll type to the golem doll model and its skins. The shared mob renderer chooses
 * which skin to draw.
 */
package talvetec.bleachreborn.renderer.doll;

import talvetec.bleachreborn.entities.other.EntityDoll;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.doll.ModelDollGolem;
import talvetec.bleachreborn.renderer.other.RenderBleachMob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the golem doll (the "doll" entity type).
 */
public class RenderDollGolem extends RenderBleachMob<EntityDoll, ModelDollGolem<EntityDoll>> {
    public RenderDollGolem(EntityRendererProvider.Context pContext) {
        // At 1.25 this shadow is five times the bitto doll's 0.25. Texture index 0 resolves to
        // textures/entities/doll_golem_0.png.
        super(pContext, new ModelDollGolem<>(pContext.m_174023_(ModModelLayers.DOLL_GOLEM_LAYER)), 1.25F, "doll_golem");
    }
}
