/*
 * Draws a gigai with the gigai model on the shared human base, picking its skin by the synced
 * texture index.
 */
package talvetec.bleachreborn.renderer.other;

import talvetec.bleachreborn.entities.other.EntityGigai;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseGigaiModel;
import talvetec.bleachreborn.renderer.human.RenderBaseHuman;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws a gigai.
 */
public class RenderGigai extends RenderBaseHuman<EntityGigai, BaseGigaiModel<EntityGigai>> {
    public RenderGigai(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.4. Texture index 0 gives textures/entities/gigai_0.png.
        super(pContext, new BaseGigaiModel<>(pContext.m_174023_(ModModelLayers.GIGAI)), 0.4F, "gigai");
    }
}
