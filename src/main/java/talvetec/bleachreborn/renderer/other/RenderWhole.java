/*
 * Draws a Whole as a humanoid with index-based skins and a soul chain layer. Its render override
 * swaps the world's packed light for a value the entity computes each frame.
 */
package talvetec.bleachreborn.renderer.other;

import com.mojang.blaze3d.vertex.PoseStack;

import talvetec.bleachreborn.entities.other.EntityWhole;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;
import talvetec.bleachreborn.renderer.human.RenderBaseHuman;
import talvetec.bleachreborn.renderer.player.SoulChainLayer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws a Whole, with the soul chain it wears.
 */
public class RenderWhole extends RenderBaseHuman<EntityWhole, BaseBleachHumanoidModel<EntityWhole>> {
    public RenderWhole(EntityRendererProvider.Context pContext) {
        // Index 0 resolves to textures/entities/whole_0.png through the shared human base.
        super(pContext, new BaseBleachHumanoidModel<>(pContext.m_174023_(ModModelLayers.HOLLOW_WHOLE_LAYER)), 0.45F, "whole");
        this.m_115326_(new SoulChainLayer<>(this));
    }

    /**
     * A Whole glows: it is drawn with the light its getBrightnessForRender gives.
     */
    @Override
    public void m_7392_(EntityWhole pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The incoming pPackedLight is discarded. The body, its layers and any held item are all
        // lit by the entity's value, so the Whole keeps its look in dark places.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pEntity.getBrightnessForRender(pPartialTicks));
    }
}
