/*
 * Draws the weak gigai with the same gigai model class, but baked from its own layer and given its
 * own skin prefix.
 */
package talvetec.bleachreborn.renderer.other;

import talvetec.bleachreborn.entities.other.EntityGigaiWeak;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseGigaiModel;
import talvetec.bleachreborn.renderer.human.RenderBaseHuman;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws a weak gigai.
 */
public class RenderGigaiWeak extends RenderBaseHuman<EntityGigaiWeak, BaseGigaiModel<EntityGigaiWeak>> {
    public RenderGigaiWeak(EntityRendererProvider.Context pContext) {
        // The layer and "gigai_weak" prefix keep it apart from the normal gigai. Index 1 reads
        // textures/entities/gigai_weak_1.png.
        super(pContext, new BaseGigaiModel<>(pContext.m_174023_(ModModelLayers.GIGAI_WEAK)), 0.4F, "gigai_weak");
    }
}
