/*
 * Builds the bitto's mesh of eight cubes on a 64 by 64 texture and poses seven of them each frame
 * from the walk, age, look and f_102608_ values passed in. The constructor fetches those seven
 * from the baked root by the names createBodyLayer gives them, so a renamed part must change in
 * both places. The body is defined but never fetched, so it moves only with root, which the model
 * returns as its root.
 */
package talvetec.bleachreborn.models.doll;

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
 * A bitto: a tiny doll with an oversized head, a small body, thin arms and legs and two insect
 * wings on its back that buzz without pause. Its legs trail while it darts about, and it lunges
 * with both arms to drink.
 */
public class ModelDollBitto<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart rightWing;
    private final ModelPart leftWing;

    public ModelDollBitto(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
        this.rightWing = root.m_171324_("right_wing");
        this.leftWing = root.m_171324_("left_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Head and body share the pivot at y 15. The head cube rises to y 9, so it turns about its
        // base, and the body hangs down to y 20, where the legs begin; the legs end at y 24, the
        // ground line of entity models.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.m_171419_(0.0F, 15.0F, 0.0F));
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-2.0F, 0.0F, -1.0F, 4.0F, 5.0F, 2.0F), PartPose.m_171419_(0.0F, 15.0F, 0.0F));
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(12, 12).m_171481_(-1.0F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(-2.0F, 15.5F, 0.0F));
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(16, 12).m_171481_(0.0F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(2.0F, 15.5F, 0.0F));
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(20, 12).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(-1.0F, 20.0F, 0.0F));
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(24, 12).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(1.0F, 20.0F, 0.0F));
        // Wings pivot at z 1, the back face of the body, are one pixel thick and reach six pixels
        // out from near the centre.
        partdefinition.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-6.0F, -5.0F, 0.0F, 6.0F, 7.0F, 1.0F), PartPose.m_171419_(-0.5F, 16.0F, 1.0F));
        partdefinition.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(14, 20).m_171481_(0.0F, -5.0F, 0.0F, 6.0F, 7.0F, 1.0F), PartPose.m_171419_(0.5F, 16.0F, 1.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // cos runs from -1 to 1, so the yaw runs from 0.1 to 0.9 radians and never folds the wings
        // flat; at ageInTicks 0 it is 0.9. The factor 3 gives a period of about 2.1 ticks.
        float buzz = 0.5F + Mth.m_14089_(ageInTicks * 3.0F) * 0.4F;
        this.rightWing.f_104204_ = -buzz;
        this.leftWing.f_104204_ = buzz;
        // At rest the legs lean back 0.2 radians. At limbSwingAmount 1 the trail is 1.0, and the
        // legs swing between 0.7 and 1.3, opposite each other.
        float trail = 0.2F + limbSwingAmount * 0.8F;
        this.rightLeg.f_104203_ = trail + Mth.m_14089_(limbSwing * 0.6662F) * 0.3F * limbSwingAmount;
        this.leftLeg.f_104203_ = trail - Mth.m_14089_(limbSwing * 0.6662F) * 0.3F * limbSwingAmount;
        // When f_102608_ is 0 the arms rest; at 0.5 the sine is 1, and both arms rise 1.5 radians
        // together.
        float lunge = Mth.m_14031_(this.f_102608_ * (float) Math.PI) * 1.5F;
        this.rightArm.f_104203_ = -lunge;
        this.leftArm.f_104203_ = -lunge;
    }
}
