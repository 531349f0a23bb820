/*
 * Draws Aizen as a humanoid on the shared human base, whose skin follows the synced texture index.
 */
package talvetec.bleachreborn.renderer.human;

import talvetec.bleachreborn.entities.human.EntityAizen;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Aizen.
 */
public class RenderAizen extends RenderBaseHuman<EntityAizen, BaseBleachHumanoidModel<EntityAizen>> {
    public RenderAizen(EntityRendererProvider.Context pContext) {
        // This uses the generic humanoid model baked from Aizen's own layer. The shadow is 0.45,
        // and index 0 reads textures/entities/aizen_0.png.
        super(pContext, new BaseBleachHumanoidModel<>(pContext.m_174023_(ModModelLayers.AIZEN_LAYER)), 0.45F, "aizen");
    }
}
