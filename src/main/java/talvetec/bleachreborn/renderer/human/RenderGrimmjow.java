/*
 * Draws Grimmjow on the shared human renderer, using the generic humanoid model baked from the
 * GRIM_LAYER layer.
 */
package talvetec.bleachreborn.renderer.human;

import talvetec.bleachreborn.entities.human.EntityGrimmjow;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Grimmjow.
 */
public class RenderGrimmjow extends RenderBaseHuman<EntityGrimmjow, BaseBleachHumanoidModel<EntityGrimmjow>> {
    public RenderGrimmjow(EntityRendererProvider.Context pContext) {
        // The shadow radius is 0.45. The skin prefix is "grimmjow", so index 1 resolves to
        // textures/entities/grimmjow_1.png.
        super(pContext, new BaseBleachHumanoidModel<>(pContext.m_174023_(ModModelLayers.GRIM_LAYER)), 0.45F, "grimmjow");
    }
}
