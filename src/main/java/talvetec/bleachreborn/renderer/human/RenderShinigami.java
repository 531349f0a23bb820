/*
 * Draws shinigami mobs as humanoids on the shared human base, so one renderer covers every skin
 * variant through the texture index.
 */
package talvetec.bleachreborn.renderer.human;

import talvetec.bleachreborn.entities.human.EntityShinigami;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws a shinigami.
 */
public class RenderShinigami extends RenderBaseHuman<EntityShinigami, BaseBleachHumanoidModel<EntityShinigami>> {
    public RenderShinigami(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.45. A shinigami with index 2 is drawn with
        // textures/entities/shinigami_2.png.
        super(pContext, new BaseBleachHumanoidModel<>(pContext.m_174023_(ModModelLayers.SHINIGAMI_LAYER)), 0.45F, "shinigami");
    }
}
