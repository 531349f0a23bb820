/*
 * Draws extra player geometry on top of the normal player render, driven by the player's Bleach
 * capability. When the hollow skin flag is on and the render-hollow flag is off, a GILLIAN-faction
 * player gets four shrunken copies of the Menos model and a HOLLOW-faction player gets a full
 * hollow skin. The hollow skin is laid over the player's own body, part by part, by copying each
 * part's transform from the parent humanoid model. Both nested models are baked once in the
 * constructor from layer keys whose definitions come from the nested createBodyLayer methods, and
 * are reused on every frame. In both paths the alpha drops to 0.125 when the entity's m_20145_ is
 * true, and stays at 1 otherwise.
 */
package talvetec.bleachreborn.renderer.player;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Random;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.events.CilentEvents;
import talvetec.bleachreborn.items.armor.BaseHollowMaskItem;
import talvetec.bleachreborn.items.armor.HollowMaskItem;
import talvetec.bleachreborn.models.hollow.ModelMenosGrande;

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
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * T is bounded to Player so the capability, inventory and skin-model lookups are available. M is
 * bounded to HumanoidModel so renderHollow can read the parent's limb parts through m_117386_.
 */
public class PHollowLayer <T extends Player, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    /**
     * Menos model for the GILLIAN path. renderMenosGillian re-poses it from the limb arguments
     * before every draw, so state left from the previous frame is overwritten.
     */
    private final PlayerMenosModel<T> model;
    /**
     * Hollow skin model for the HOLLOW path. Its own m_6973_ does nothing, so the only posing it
     * gets is the parent part transform applied in renderHollow.
     */
    private final PlayerHollowModel<T> hollowModel;
    /**
     * Texture for the hollow skin. renderHollow binds it directly rather than asking m_117347_.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("bleachreborn", "textures/models/phollow.png");
    /**
     * Texture for the Menos copies, and the value m_117347_ returns for every entity.
     */
    private static final ResourceLocation MENOS_TEXTURE = new ResourceLocation("bleachreborn", "textures/entities/menos.png");

    /**
     * Both models are built from baked layers looked up under CilentEvents keys. Those layers must
     * contain every part name the nested constructors ask for, which is what their createBodyLayer
     * methods supply.
     */
    public PHollowLayer(RenderLayerParent<T, M> pRenderer){
        super(pRenderer);
        Minecraft mc = Minecraft.m_91087_();
        this.model = new PlayerMenosModel<>(mc.m_167973_().m_171103_(CilentEvents.HOLLOW_MENOS));
        this.hollowModel = new PlayerHollowModel<>(mc.m_167973_().m_171103_(CilentEvents.HOLLOW_PLAYER));
    }

    @Override
    public void m_6494_(PoseStack matrixStack, MultiBufferSource buffer, int lightness, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // When the player has no BLEACH_PLAYER capability, ifPresent skips the lambda and the
        // layer draws nothing.
        entity.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {

            // Both conditions must hold: the hollow skin is enabled and the render-hollow flag is
            // off. Otherwise neither model is drawn.
            if(props.isUseHollowSkin() && !props.isRenderHollow()) {
                // The two faction checks are separate ifs, not an else-if chain. A props object
                // that reports both factions would have both models drawn in the same frame.
                if(props.isFaction(BleachFaction.GILLIAN)) {
                    this.renderMenosGillian(matrixStack, buffer, lightness, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                }
                if(props.isFaction(BleachFaction.HOLLOW)) {
                    this.renderHollow(matrixStack, buffer, lightness, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
                }
            }
        });
    }

    /**
     * Draws the 16-part hollow skin with TEXTURE, and only for an AbstractClientPlayer, since the
     * slim-arm choice needs its skin model string. For any other Player nothing is emitted. The
     * hollow parts are drawn one by one rather than through the model's m_7695_.
     */
    public void renderHollow(PoseStack matrixStack, MultiBufferSource buffer, int lightness, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch){
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110470_(TEXTURE));
        // The overlay coordinates come from LivingEntityRenderer with 0 as the second argument.
        // This same value is passed to every part below.
        int overlay = LivingEntityRenderer.m_115338_(entity, 0.0F);
        float alpha = entity.m_20145_() ? 0.125F : 1.0F;
        if(entity instanceof AbstractClientPlayer pl){
            // Only the exact string "slim" selects the 3-wide arm and sleeve boxes. Any other
            // value falls back to the 4-wide ones.
            boolean isSlim = pl.m_108564_().equals("slim");
            // Every group below is wrapped in its own m_85836_ / m_85849_ pair. This keeps one
            // parent part's transform from carrying into the next group.
            matrixStack.m_85836_();
            // The hollow parts are all defined at a zero pose. Their placement and swing therefore
            // come entirely from applying the matching parent-model part's transform first.
            this.m_117386_().f_102812_.m_104299_(matrixStack);
            if(isSlim){
                this.hollowModel.left_arm_slim.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
                this.hollowModel.left_sleeve_slim.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            } else {
                this.hollowModel.left_arm.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
                this.hollowModel.left_sleeve.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            }
            matrixStack.m_85849_();

            matrixStack.m_85836_();
            this.m_117386_().f_102811_.m_104299_(matrixStack);
            // After the parent right arm's transform, the right arm and sleeve are shifted by
            // -0.05 on x. The left side gets no such shift.
            matrixStack.m_252880_(-0.05F, 0F, 0F);
            if(isSlim){
                this.hollowModel.right_arm_slim.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
                this.hollowModel.right_sleeve_slim.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            } else {
                this.hollowModel.right_arm.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
                this.hollowModel.right_sleeve.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            }
            matrixStack.m_85849_();

            matrixStack.m_85836_();
            this.m_117386_().f_102814_.m_104299_(matrixStack);
            this.hollowModel.left_leg.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            this.hollowModel.left_pants.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            matrixStack.m_85849_();

            matrixStack.m_85836_();
            this.m_117386_().f_102813_.m_104299_(matrixStack);
            this.hollowModel.right_leg.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            this.hollowModel.right_pants.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            matrixStack.m_85849_();

            matrixStack.m_85836_();
            this.m_117386_().f_102810_.m_104299_(matrixStack);
            this.hollowModel.body.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            this.hollowModel.jacket.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            matrixStack.m_85849_();

            matrixStack.m_85836_();
            // The head group follows the same pattern as the limbs. Only the hat is conditional,
            // so the head box is drawn even when a mask is worn.
            this.m_117386_().f_102808_.m_104299_(matrixStack);
            this.hollowModel.head.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            // The hat overlay is left out when inventory armor slot 3 holds a BaseHollowMaskItem
            // or a HollowMaskItem. Any other item, or an empty slot, keeps it.
            if(!(entity.m_150109_().m_36052_(3).m_41720_() instanceof BaseHollowMaskItem) && !(entity.m_150109_().m_36052_(3).m_41720_() instanceof HollowMaskItem))
                this.hollowModel.hat.m_104306_(matrixStack, consumer, lightness, overlay, 1.0F, 1.0F, 1.0F, alpha);
            matrixStack.m_85849_();
        }
    }

    /**
     * Poses the Menos model once from the limb arguments, then draws it four times with the same
     * pose. Copy 0 sits at the player's origin; copies 1 to 3 are each offset and tilted by random
     * values.
     */
    public void renderMenosGillian(PoseStack matrixStack, MultiBufferSource buffer, int lightness, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch){
        this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The fixed seed of 1 makes the draw sequence identical on every frame, so the three
        // offset copies keep their places instead of jittering. The number of draws per copy
        // varies: three floats and one boolean, plus two more booleans only when that boolean is
        // true. Adding or removing a draw therefore moves every later copy.
        Random random = new Random(1L);
        for(int i = 0; i < 4; i++) {
            matrixStack.m_85836_();
            if(i != 0) {
                // Each component starts in [0, 1). With the nextBoolean branch taken, x and z each
                // get an independent random sign; with it skipped, all three stay positive. y is
                // never negated, so copies are only raised, never lowered.
                float x = random.nextFloat();
                float y = random.nextFloat();
                float z = random.nextFloat();
                if (random.nextBoolean()) {
                    x *= random.nextBoolean() ? -1.0F : 1.0F;
                    z *= random.nextBoolean() ? -1.0F : 1.0F;
                }
                matrixStack.m_252880_(x, y, z);
                // Each rotation angle is its component scaled by 10. For example, x = 0.4 gives an
                // argument of 4 to the x-axis rotation, applied after the translation.
                matrixStack.m_252781_(Axis.f_252529_.m_252977_(x * 10));
                matrixStack.m_252781_(Axis.f_252436_.m_252977_(y * 10));
                matrixStack.m_252781_(Axis.f_252403_.m_252977_(z * 10));
            }
            // The half scale comes after the offset and rotations in each copy. It shrinks the
            // model itself but not the distance it was moved.
            matrixStack.m_85841_(0.5F, 0.5F, 0.5F);
            renderTranslucentCullColoredModel(this.model, MENOS_TEXTURE, matrixStack, buffer, lightness, entity, 1.0F, 1.0F, 1.0F, entity.m_20145_() ? 0.125F : 1.0F);
            matrixStack.m_85849_();
        }
    }

    /**
     * Fetches a vertex consumer for the m_110470_ render type with the given texture and computes
     * overlay coordinates the same way renderHollow does. It then hands both, with the packed
     * light and RGBA, to the model's m_7695_. It is static and generic over LivingEntity, so it
     * holds no state of this layer.
     */
    protected static <T extends LivingEntity> void renderTranslucentCullColoredModel(EntityModel<T> pModel, ResourceLocation pTextureLocation, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pEntity, float pRed, float pGreen, float pBlue, float pAlpha) {
        VertexConsumer vertexConsumer = pBuffer.m_6299_(RenderType.m_110470_(pTextureLocation));
        int overlayCoords = LivingEntityRenderer.m_115338_(pEntity, 0.0F);
        pModel.m_7695_(pPoseStack, vertexConsumer, pPackedLight, overlayCoords, pRed, pGreen, pBlue, pAlpha);
    }

    /**
     * Returns the parent renderer's model typed as M. renderHollow reads the f_1028xx_ limb parts
     * from it.
     */
    @Override
    public M m_117386_() {
        return super.m_117386_();
    }

    /**
     * Returns MENOS_TEXTURE whatever the entity. The hollow skin path does not use this method.
     */
    @Override
    protected ResourceLocation m_117347_(T pEntity) {
        return MENOS_TEXTURE;
    }

    /**
     * Player-shaped model whose parts all hang directly off the root at a zero pose. This lets
     * renderHollow place each one with a parent-model transform.
     */
    public static class PlayerHollowModel<T extends Player> extends EntityModel<T>{
        private final ModelPart left_arm;
        private final ModelPart left_arm_slim;
        private final ModelPart right_arm;
        private final ModelPart right_arm_slim;
        private final ModelPart left_sleeve;
        private final ModelPart left_sleeve_slim;
        private final ModelPart right_sleeve;
        private final ModelPart right_sleeve_slim;
        private final ModelPart left_leg;
        private final ModelPart left_pants;
        private final ModelPart body;
        private final ModelPart jacket;
        private final ModelPart right_leg;
        private final ModelPart right_pants;
        private final ModelPart head;
        private final ModelPart hat;
        /**
         * Kept so m_7695_ can walk every descendant part. The named fields are for drawing single
         * parts.
         */
        private final ModelPart root;

        /**
         * Each name looked up here must match a child defined in createBodyLayer; all 16 names are
         * defined there.
         */
        public PlayerHollowModel(ModelPart pRoot) {
            this.root = pRoot;
            this.left_arm = pRoot.m_171324_("left_arm");
            this.left_arm_slim = pRoot.m_171324_("left_arm_slim");
            this.right_arm = pRoot.m_171324_("right_arm");
            this.right_arm_slim = pRoot.m_171324_("right_arm_slim");
            this.left_sleeve = pRoot.m_171324_("left_sleeve");
            this.left_sleeve_slim = pRoot.m_171324_("left_sleeve_slim");
            this.right_sleeve = pRoot.m_171324_("right_sleeve");
            this.right_sleeve_slim = pRoot.m_171324_("right_sleeve_slim");
            this.left_leg = pRoot.m_171324_("left_leg");
            this.left_pants = pRoot.m_171324_("left_pants");
            this.right_leg = pRoot.m_171324_("right_leg");
            this.right_pants = pRoot.m_171324_("right_pants");
            this.body = pRoot.m_171324_("body");
            this.jacket = pRoot.m_171324_("jacket");
            this.head = pRoot.m_171324_("head");
            this.hat = pRoot.m_171324_("hat");
        }

        /**
         * Builds the 64x64 hollow skin. Each box uses a base deformation of 0.01; the outer layers
         * pass it through m_171469_, with 0.25 for sleeves, pants and jacket and 0.5 for the hat.
         * UV origins follow the box layout, where a 4x12x4 box spans 16 by 16 texels: left_sleeve
         * at (48, 48) fills u 48 to 64 and v 48 to 64, exactly the sheet's corner. Slim arms reuse
         * the full arms' UV origins with a width of 3 instead of 4.
         */
        public static LayerDefinition createBodyLayer() {
            MeshDefinition meshdefinition = new MeshDefinition();
            CubeDeformation pCubeDeformation = new CubeDeformation(0.01F);
            PartDefinition partdefinition = meshdefinition.m_171576_();
            partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48)
                    .m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, pCubeDeformation)
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                    .m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, pCubeDeformation)
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48)
                    .m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, pCubeDeformation.m_171469_(0.25F))
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32)
                    .m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, pCubeDeformation.m_171469_(0.25F))
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("left_arm_slim", CubeListBuilder.m_171558_().m_171514_(32, 48)
                    .m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, pCubeDeformation)
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("right_arm_slim", CubeListBuilder.m_171558_().m_171514_(40, 16)
                    .m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, pCubeDeformation)
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("left_sleeve_slim", CubeListBuilder.m_171558_().m_171514_(48, 48)
                    .m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, pCubeDeformation.m_171469_(0.25F))
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            // Like the other sleeves, this one is its arm's box (-2 to 1) grown by 0.25.
            partdefinition.m_171599_("right_sleeve_slim", CubeListBuilder.m_171558_().m_171514_(40, 32)
                    .m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, pCubeDeformation.m_171469_(0.25F))
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("left_leg",
                    CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, pCubeDeformation)
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("left_pants",
                    CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, pCubeDeformation.m_171469_(0.25F))
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("right_leg",
                    CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, pCubeDeformation)
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("right_pants",
                    CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, pCubeDeformation.m_171469_(0.25F))
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("body",
                    CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, pCubeDeformation)
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            // The jacket uses the constant PartPose.f_171404_, while every other part passes
            // explicit zeros to m_171419_.
            partdefinition.m_171599_("jacket",
                    CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, pCubeDeformation.m_171469_(0.25F))
                    , PartPose.f_171404_);
            partdefinition.m_171599_("head",
                    CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, pCubeDeformation)
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            partdefinition.m_171599_("hat",
                    CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, pCubeDeformation.m_171469_(0.5F))
                    , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            return LayerDefinition.m_171565_(meshdefinition, 64, 64);
        }

        /**
         * Left empty, so nothing about the entity changes this model's parts. Any movement comes
         * from the transforms renderHollow applies before drawing each part.
         */
        @Override
        public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
            return;
        }

        /**
         * Draws every part in the root's m_171331_ list with m_104301_. The red, green, blue and
         * alpha arguments are not passed on, so a caller's alpha has no effect here. renderHollow
         * does not use this path.
         */
        @Override
        public void m_7695_(PoseStack matrixStack, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
            for(ModelPart modelpart : this.root.m_171331_().toList()) {
                modelpart.m_104301_(matrixStack, vertexBuilder, packedLightIn, packedOverlayIn);
            }
        }
    }

    /**
     * Wrapper over the Menos part tree from ModelMenosGrande. It only adds the walk animation and
     * face angles on top of it.
     */
    public static class PlayerMenosModel<T extends Player> extends EntityModel<T> {
        private final ModelPart root;
        private final ModelPart head;
        private final ModelPart face3;
        private final ModelPart face1;
        private final ModelPart face2;
        private final ModelPart face4;
        private final ModelPart rightleg;
        private final ModelPart leftleg;
        private final ModelPart righttoe1;
        private final ModelPart lefttoe1;
        private final ModelPart righttoe2;
        private final ModelPart lefttoe2;

        /**
         * The eleven names looked up here must exist among the children that
         * ModelMenosGrande.createParts adds to the root.
         */
        public PlayerMenosModel(ModelPart part) {
            this.root = part;
            this.head = part.m_171324_("head");
            this.face1 = part.m_171324_("face1");
            this.face2 = part.m_171324_("face2");
            this.face3 = part.m_171324_("face3");
            this.face4 = part.m_171324_("face4");
            this.rightleg = part.m_171324_("rightleg");
            this.leftleg = part.m_171324_("leftleg");
            this.righttoe1 = part.m_171324_("righttoe1");
            this.lefttoe1 = part.m_171324_("lefttoe1");
            this.righttoe2 = part.m_171324_("righttoe2");
            this.lefttoe2 = part.m_171324_("lefttoe2");
        }

        /**
         * The part tree comes entirely from ModelMenosGrande.createParts. The 256x512 size given
         * to m_171565_ must match the Menos texture layout those parts' UVs expect.
         */
        public static LayerDefinition createBodyLayer() {
            MeshDefinition meshdefinition = new MeshDefinition();
            CubeDeformation pCubeDeformation = new CubeDeformation(0.0F);
            PartDefinition partdefinition = meshdefinition.m_171576_();

            ModelMenosGrande.createParts(partdefinition);

            return LayerDefinition.m_171565_(meshdefinition, 256, 512);
        }

        /**
         * Draws the root with its whole subtree and passes colour and alpha through. This is how
         * renderMenosGillian's 0.125 alpha reaches the Menos parts.
         */
        @Override
        public void m_7695_(PoseStack matrixStack, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
            this.root.m_104306_(matrixStack, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        }

        @Override
        public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The four faces get fixed yaw values on every call, with face1 and face4 at -0.3 and
            // face2 and face3 at +0.3. Head yaw and pitch do not affect them.
            this.face1.f_104204_ = -0.3F;
            this.face2.f_104204_ = 0.3F;
            this.face3.f_104204_ = 0.3F;
            this.face4.f_104204_ = -0.3F;
            // Legs swing as a cosine of limb swing. Adding PI to the left side puts it in opposite
            // phase. For example, with limbSwing = 0 and amount 1, the right leg is at 0.8 radians and the
            // left at -0.8. The toes copy their own leg's angle.
            this.rightleg.f_104203_ = Mth.m_14089_(limbSwing * 0.3662F) * 0.8F * limbSwingAmount;
            // The yaw of each leg and toe is reset to 0 on every call, so only the x rotation set
            // beside it varies.
            this.rightleg.f_104204_ = 0.0F;
            this.leftleg.f_104203_ = Mth.m_14089_(limbSwing * 0.3662F + (float) Math.PI) * 0.8F * limbSwingAmount;
            this.leftleg.f_104204_ = 0.0F;
            this.righttoe1.f_104203_ = Mth.m_14089_(limbSwing * 0.3662F) * 0.8F * limbSwingAmount;
            this.righttoe1.f_104204_ = 0.0F;
            this.lefttoe1.f_104203_ = Mth.m_14089_(limbSwing * 0.3662F + (float) Math.PI) * 0.8F * limbSwingAmount;
            this.lefttoe1.f_104204_ = 0.0F;
            this.righttoe2.f_104203_ = Mth.m_14089_(limbSwing * 0.3662F) * 0.8F * limbSwingAmount;
            this.righttoe2.f_104204_ = 0.0F;
            this.lefttoe2.f_104203_ = Mth.m_14089_(limbSwing * 0.3662F + (float) Math.PI) * 0.8F * limbSwingAmount;
            this.lefttoe2.f_104204_ = 0.0F;
        }
    }
}
