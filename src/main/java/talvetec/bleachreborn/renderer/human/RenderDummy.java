/*
 * Draws the training dummy as a humanoid on the shared human base, whose skin follows the dummy's
 * texture index.
 */
package talvetec.bleachreborn.renderer.human;

import talvetec.bleachreborn.entities.human.EntityBleachDummy;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the training dummy.
 */
public class RenderDummy extends RenderBaseHuman<EntityBleachDummy, BaseBleachHumanoidModel<EntityBleachDummy>> {
    public RenderDummy(EntityRendererProvider.Context pContext) {
        // The texture prefix is "player_dummy", not "dummy", so index 0 reads
        // textures/entities/player_dummy_0.png. The shadow radius is 0.4.
        super(pContext, new BaseBleachHumanoidModel<>(pContext.m_174023_(ModModelLayers.DUMMY_LAYER)), 0.4F, "player_dummy");
    }
}
