package talvetec.bleachreborn.renderer.other;

import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the hollow bait as a lure in human shape; it has no layer of its own, so it bakes the
 * decoy's humanoid geometry.
 */
public class RenderHollowBait extends RenderBleachMob<EntityHollowBait, BaseBleachHumanoidModel<EntityHollowBait>> {
    public RenderHollowBait(EntityRendererProvider.Context pContext) {
        super(pContext, new BaseBleachHumanoidModel<>(pContext.m_174023_(ModModelLayers.DECOY)), 0.4F, "hollow_bait");
    }
}
