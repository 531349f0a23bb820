package talvetec.bleachreborn.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.function.Supplier;

import talvetec.bleachreborn.blocks.entity.TileSeeleSchneider;
import talvetec.bleachreborn.renderer.RenderHelper;
import talvetec.bleachreborn.util.ModelHandler;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.Lazy;

import org.joml.Vector2f;

/**
 * The seele blade floating over its pillar, turning with the tile's rotation and fading with its
 * alpha; the main pillar of a magic square also draws the square between the four pillars.
 */
public class SeeleeSchenierEntityBlockRenderer implements BlockEntityRenderer<TileSeeleSchneider> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("bleachreborn", "textures/block/seele_schneider_bottom.png");
    private static final ResourceLocation TEXTURE_SQUARE = new ResourceLocation("bleachreborn", "models/block/circle_gray.png");
    public static final Supplier<ModelHandler> MODEL_BLADE = Lazy.of(() -> ModelHandler.of(new ResourceLocation("bleachreborn", "models/block/seele_schneider_blade.obj")));

    public SeeleeSchenierEntityBlockRenderer(BlockEntityRendererProvider.Context pContext) {
    }

    @Override
    public void m_6922_(TileSeeleSchneider pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        pPoseStack.m_85836_();
        // The blade bobs between 0.75 and 1.25 blocks up at twice the turning rate.
        pPoseStack.m_85837_(0.5D, 1.0D + Math.sin(Math.toRadians(pBlockEntity.getRotation() * 2F)) / 4, 0.5D);
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(pBlockEntity.getRotation()));
        // The same scale as the placed seele: a 200-unit model becomes 1.5 blocks.
        pPoseStack.m_85841_(0.0075F, 0.0075F, 0.0075F);
        MODEL_BLADE.get().render(pPoseStack, pBuffer, RenderType.m_234338_(TEXTURE), pPackedLight, 1.0F, 1.0F, 1.0F, pBlockEntity.alpha);
        pPoseStack.m_85849_();

        if (pBlockEntity.isMain() && pBlockEntity.side > 0) {
            // The main pillar is the square's corner with the lowest x and z, so the square runs
            // from its centre to the centre of the pillar side blocks away on x and z.
            float side = pBlockEntity.side;
            pPoseStack.m_85836_();
            pPoseStack.m_252880_(0.5F + side / 2, 0.05F, 0.5F + side / 2);
            pPoseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
            pPoseStack.m_85841_(side, side, side);
            RenderHelper.renderQuad(RenderType.m_234338_(TEXTURE_SQUARE), new Vector2f(0, 0), pBuffer, pPoseStack.m_85850_().m_252922_(), pPoseStack.m_85850_().m_252943_(), 15728880, 255, 255, 255);
            pPoseStack.m_85849_();
        }
    }
}
