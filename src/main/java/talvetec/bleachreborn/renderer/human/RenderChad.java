/*
 * Draws Chad with the generic humanoid model on the shared human base, so his skin tracks the
 * synced texture index.
 */
package talvetec.bleachreborn.renderer.human;

import talvetec.bleachreborn.entities.human.EntityChad;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Chad.
 */
public class RenderChad extends RenderBaseHuman<EntityChad, BaseBleachHumanoidModel<EntityChad>> {
    public RenderChad(EntityRendererProvider.Context pContext) {
        // Baked from the Chad layer with a shadow radius of 0.45. Index 0 loads
        // textures/entities/chad_0.png.
        super(pContext, new BaseBleachHumanoidModel<>(pContext.m_174023_(ModModelLayers.CHAD_LAYER)), 0.45F, "chad");
    }
}
