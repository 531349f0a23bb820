package talvetec.bleachreborn.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import talvetec.bleachreborn.blocks.entity.TileLampSphere;
import talvetec.bleachreborn.renderer.RenderHelper;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The lamp block itself is invisible, so the whole lamp is this glowing sphere in the middle of its
 * block.
 */
public class SphereLampEnityBlockRenderer implements BlockEntityRenderer<TileLampSphere> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("bleachreborn", "textures/block/lamp_sphere.png");
    // Pale yellow at 80 % alpha.
    private static final int COLOR = 0xCCFFF5C0;

    public SphereLampEnityBlockRenderer(BlockEntityRendererProvider.Context pContext) {
    }

    @Override
    public void m_6922_(TileLampSphere pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        pPoseStack.m_85836_();
        pPoseStack.m_252880_(0.5F, 0.5F, 0.5F);
        pPoseStack.m_85841_(0.25F, 0.25F, 0.25F);
        // Full bright, as a lamp gives light rather than takes it.
        RenderHelper.renderSphere(RenderType.m_110473_(TEXTURE), pPoseStack, pBuffer, 15728880, COLOR);
        pPoseStack.m_85849_();
    }
}
