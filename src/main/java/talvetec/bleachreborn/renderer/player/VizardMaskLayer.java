/*
 * Draws a vizard mask on a player's head when the player's ExtendedPlayer data reports the mask as
 * on and the faction as VIZARD. The mask is a baked item model chosen by name from the player's
 * mask type. It is drawn through the block model renderer into a buffer wrapped by
 * ColoringBufferSource, under a pose tied to the parent model's head part. SNAKE and WOLF masks
 * get a deeper forward offset than the other types.
 */
package talvetec.bleachreborn.renderer.player;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.VizardMaskType;
import talvetec.bleachreborn.util.ColoringBufferSource;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class VizardMaskLayer<T extends Player, M extends HumanoidModel<T>> extends RenderLayer<T, M> {

    private static final ResourceLocation TEXTURE1 = new ResourceLocation("bleachreborn", "textures/models/armor/diablo_layer_1.png");
    private static final ResourceLocation MODEL1 = new ResourceLocation("bleachreborn", "models/item/hollow_mask_model");
    private static final ResourceLocation TEXTURE3 = new ResourceLocation("bleachreborn", "textures/models/armor/diablo_shield.png");

    public VizardMaskLayer(RenderLayerParent<T, M> owner) {
        super(owner);
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft mc = Minecraft.m_91087_();
        // The mask state is read from the player being rendered.
        ExtendedPlayer props = ExtendedPlayer.get(entity);
        // Both checks must hold; a masked player of another faction draws nothing.
        if (props.isVizardMasked() && props.isFaction(BleachFaction.VIZARD)) {
            // Overlay coordinates come from the living-entity renderer with 0 as the second
            // argument and are handed to the model renderer below.
            int overlay = LivingEntityRenderer.m_115338_(entity,0f);
            BakedModel bakedModel = mc.m_91304_().getModel(getModelLocation(entity));
            RenderType renderType = RenderType.m_110466_();
            // The consumer is taken from this wrapper, built with the values 1, 1, 1 and .5, not
            // from the buffer source the layer was given.
            pBuffer = new ColoringBufferSource(1F,1F,1F,.5F,pBuffer);
            VertexConsumer vertexConsumer = pBuffer.m_6299_(renderType);
            ModelBlockRenderer renderer = mc.m_91289_().m_110937_();
            // Attach to the head part so the mask turns with the head; the pose is restored after.
            pPoseStack.m_85836_();
            m_117386_().f_102808_.m_104299_(pPoseStack);
            // Scaling by 1.05 makes the mask a little larger than the head it covers.
            pPoseStack.m_85841_(1.05F, 1.05F, 1.05F);
            pPoseStack.m_252781_(Axis.f_252403_.m_252977_(180));
            boolean adjustPos = props.getVizardMaskEnum().equals(VizardMaskType.SNAKE) || props.getVizardMaskEnum().equals(VizardMaskType.WOLF);
            // The -0.5 on x centres the 0 to 1 space of a block model on the head; z is -0.9 for
            // SNAKE and WOLF and -0.6 for every other type.
            pPoseStack.m_85837_(-0.5, 0.0, adjustPos ? -0.9f : -0.6f);
            // No block state is passed, and all three colour factors are 1.
            renderer.m_111067_(pPoseStack.m_85850_(),vertexConsumer,null,bakedModel,1f,1f,1f, pPackedLight,overlay);
            pPoseStack.m_85849_();
        }
    }

    @Override
    public M m_117386_() {
        return super.m_117386_();
    }

    /**
     * A mask type whose getName result is n maps to item/n_mask_model, so each mask type needs a
     * baked model under that name.
     */
    private ResourceLocation getModelLocation(T pEntity) {
        ExtendedPlayer props = ExtendedPlayer.get(pEntity);
        return new ResourceLocation("bleachreborn", String.format("item/%s_mask_model", props.getVizardMaskEnum().getName()));
    }

    @Override
    protected ResourceLocation m_117347_(T pEntity) {
        ExtendedPlayer props = ExtendedPlayer.get(pEntity);
        return new ResourceLocation("bleachreborn", String.format("textures/item/%s_mask_layer_1.png", props.getVizardMaskEnum().getName()));
    }
}
