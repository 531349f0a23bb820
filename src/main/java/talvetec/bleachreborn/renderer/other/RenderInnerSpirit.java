/*
 * Draws the inner spirit as a humanoid on the shared human base, with its skin chosen by texture
 * index.
 */
package talvetec.bleachreborn.renderer.other;

import talvetec.bleachreborn.entities.other.EntityInnerSpirit;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;
import talvetec.bleachreborn.renderer.human.RenderBaseHuman;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the inner spirit.
 */
public class RenderInnerSpirit extends RenderBaseHuman<EntityInnerSpirit, BaseBleachHumanoidModel<EntityInnerSpirit>> {
    public RenderInnerSpirit(EntityRendererProvider.Context pContext) {
        // Its 1.25 shadow radius is far larger than the 0.45 used by the other humanoids here.
        // Index 0 loads textures/entities/inner_spirit_0.png.
        super(pContext, new BaseBleachHumanoidModel<>(pContext.m_174023_(ModModelLayers.INNER_SPIRIT)), 1.25F, "inner_spirit");
    }
}
