/*
 * Defines a six-part body with the lure nested under the head, and animates walking, a one-arm
 * swing and an idle lure sway. Because the lure is a child of the head, the constructor fetches it
 * from the head, and its angles add on top of the head's turn. One step value, shared by legs,
 * arms and lure, carries the walk. Only the right arm also reads f_102608_ for an extra swing.
 */
package talvetec.bleachreborn.models.hollow;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * Fisher: a hunched, heavy hollow with a large masked head, arms long enough for its far reach,
 * short legs, and a lure hanging from a stalk on its head that sways as it moves.
 */
public class ModelHollowFisher<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart lure;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public ModelHollowFisher(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        // The lure is declared under the head in createBodyLayer, so it has to be fetched from the
        // head and not from root.
        this.lure = this.head.m_171324_("lure");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The body is given a fixed 0.2 tilt in its pose and is never fetched, so it keeps that
        // hunch in every frame.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-10.0F, -22.0F, -7.0F, 20.0F, 22.0F, 14.0F), PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.2F, 0.0F, 0.0F));
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171481_(-7.0F, -12.0F, -10.0F, 14.0F, 12.0F, 14.0F)
                .m_171514_(56, 40).m_171481_(-7.5F, -12.5F, -11.0F, 15.0F, 13.0F, 1.0F), PartPose.m_171419_(0.0F, -8.0F, -5.0F));
        // A 16-long stalk with a 4-unit block at its tip; the pose's -0.6 equals the base value
        // the animation writes back each frame.
        head.m_171599_("lure", CubeListBuilder.m_171558_().m_171514_(0, 70).m_171481_(-0.5F, -16.0F, -0.5F, 1.0F, 16.0F, 1.0F)
                .m_171514_(8, 70).m_171481_(-2.0F, -20.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.m_171423_(0.0F, -12.0F, -4.0F, -0.6F, 0.0F, 0.0F));
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171481_(-4.0F, -2.0F, -2.5F, 5.0F, 30.0F, 5.0F), PartPose.m_171419_(-10.0F, -6.0F, -2.0F));
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(92, 0).m_171481_(-1.0F, -2.0F, -2.5F, 5.0F, 30.0F, 5.0F), PartPose.m_171419_(10.0F, -6.0F, -2.0F));
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 96).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 12.0F, 6.0F), PartPose.m_171419_(-6.0F, 12.0F, 0.0F));
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(24, 96).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 12.0F, 6.0F), PartPose.m_171419_(6.0F, 12.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // step is cos(limbSwing·0.5)·limbSwingAmount, so it is 0 whenever limbSwingAmount is 0,
        // and the legs take it with opposite signs.
        float step = Mth.m_14089_(limbSwing * 0.5F) * limbSwingAmount;
        this.rightLeg.f_104203_ = step;
        this.leftLeg.f_104203_ = -step;
        // On top of its walk swing the right arm subtracts sin(f_102608_·π)·1.8, which is 0 when
        // f_102608_ is 0 or 1 and peaks at 1.8 when it is 0.5, giving one rise and return.
        this.rightArm.f_104203_ = -step * 0.6F - Mth.m_14031_(this.f_102608_ * (float) Math.PI) * 1.8F;
        this.leftArm.f_104203_ = step * 0.6F;
        // Base -0.6 keeps the built-in lean, the slow sine adds ±0.15, and walking adds a fifth of
        // step; standing still at a sine peak gives -0.6 + 0.15 = -0.45.
        this.lure.f_104203_ = -0.6F + Mth.m_14031_(ageInTicks * 0.1F) * 0.15F + step * 0.2F;
        // A separate cosine at a slower rate keeps the side sway out of step with the forward bob.
        this.lure.f_104205_ = Mth.m_14089_(ageInTicks * 0.07F) * 0.1F;
    }
}
