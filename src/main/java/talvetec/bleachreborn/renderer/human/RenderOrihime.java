/*
 * Draws Orihime with the generic humanoid model on the shared human base, with her skin picked by
 * texture index.
 */
package talvetec.bleachreborn.renderer.human;

import talvetec.bleachreborn.entities.human.EntityOrihime;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Orihime.
 */
public class RenderOrihime extends RenderBaseHuman<EntityOrihime, BaseBleachHumanoidModel<EntityOrihime>> {
    public RenderOrihime(EntityRendererProvider.Context pContext) {
        // Baked from the Orihime layer with a 0.45 shadow. Index 0 loads
        // textures/entities/orihime_0.png.
        super(pContext, new BaseBleachHumanoidModel<>(pContext.m_174023_(ModModelLayers.ORIHIME_LAYER)), 0.45F, "orihime");
    }
}
