package talvetec.bleachreborn.renderer.player;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import talvetec.bleachreborn.events.CilentEvents;
import talvetec.bleachreborn.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Chad's Diablo: while the diablo is held in the main hand, the right arm is drawn clad in its
 * armour, a sleeve over the arm and a plate over the shoulder.
 */
public class DiabloLayer<T extends Player, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("bleachreborn", "textures/models/diablo.png");
    private final DiabloModel<T> model;

    public DiabloLayer(RenderLayerParent<T, M> owner) {
        super(owner);
        // Baked from the layer registered under CilentEvents.DIABLO, which must be registered first.
        this.model = new DiabloModel<>(Minecraft.m_91087_().m_167973_().m_171103_(CilentEvents.DIABLO));
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_21205_().m_150930_(ModItems.DIABLO.get())) {
            pPoseStack.m_85836_();
            // Follows the right arm's pose, so the armour swings with it.
            this.m_117386_().f_102811_.m_104299_(pPoseStack);
            m_117376_(this.model, TEXTURE, pPoseStack, pBuffer, pPackedLight, entity, 1.0F, 1.0F, 1.0F);
            pPoseStack.m_85849_();
        }
    }

    public static class DiabloModel<T extends LivingEntity> extends EntityModel<T> {
        private final ModelPart arm;
        private final ModelPart shoulder;

        public DiabloModel(ModelPart root) {
            this.arm = root.m_171324_("arm");
            this.shoulder = root.m_171324_("shoulder");
        }

        public static LayerDefinition createBodyLayer() {
            MeshDefinition meshdefinition = new MeshDefinition();
            PartDefinition partdefinition = meshdefinition.m_171576_();
            // The sleeve is the player's right arm box (4x12x4 from the shoulder pivot) grown by 0.5.
            partdefinition.m_171599_("arm", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.5F)), PartPose.f_171404_);
            // The shoulder plate stands out above and beside the sleeve.
            partdefinition.m_171599_("shoulder", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171488_(-4.0F, -3.0F, -3.0F, 5.0F, 4.0F, 6.0F, new CubeDeformation(0.25F)), PartPose.f_171404_);
            return LayerDefinition.m_171565_(meshdefinition, 64, 32);
        }

        @Override
        public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {}

        @Override
        public void m_7695_(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
            this.arm.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
            this.shoulder.m_104306_(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
        }
    }
}
