/*
 * Builds a tall six-part figure on a 64 by 64 texture and poses its limbs from walk, look and
 * f_102608_ input. Head, body and arms are placed at negative y, and the 28-long legs start at y
 * -4, so the cube lengths give the figure its height. One step value drives the legs and arms in
 * opposition. A slow sine spreads both arms slightly apart even when the figure is standing.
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
 * Hollow stalker: a tall, thin figure with a long masked head, a narrow chest and very long arms
 * and legs. Its arms hang low and sway slowly while it stands; walking swings them against the legs.
 */
public class ModelHollowStalker<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public ModelHollowStalker(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -9.0F, -3.0F, 6.0F, 9.0F, 6.0F)
                .m_171514_(24, 0).m_171481_(-3.5F, -9.5F, -4.0F, 7.0F, 11.0F, 1.0F), PartPose.m_171419_(0.0F, -22.0F, 0.0F));
        // The body is never fetched by the constructor, so it always keeps this pose.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 18.0F, 4.0F), PartPose.m_171419_(0.0F, -22.0F, 0.0F));
        // Each arm cube runs 28 down from a shoulder pivot at x -4 or 4, so rotating an arm swings
        // it from the top.
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(24, 16).m_171481_(-2.0F, -1.0F, -1.0F, 2.0F, 28.0F, 2.0F), PartPose.m_171419_(-4.0F, -21.0F, 0.0F));
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 16).m_171481_(0.0F, -1.0F, -1.0F, 2.0F, 28.0F, 2.0F), PartPose.m_171419_(4.0F, -21.0F, 0.0F));
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 28.0F, 3.0F), PartPose.m_171419_(-2.0F, -4.0F, 0.0F));
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(52, 16).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 28.0F, 3.0F), PartPose.m_171419_(2.0F, -4.0F, 0.0F));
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
        // Long legs take slower strides than a player's.
        float step = Mth.m_14089_(limbSwing * 0.45F) * 0.9F * limbSwingAmount;
        // sway depends only on ageInTicks, so it continues while standing, with a period of
        // 2π/0.05 ≈ 126 ticks.
        float sway = Mth.m_14031_(ageInTicks * 0.05F) * 0.06F;
        this.rightLeg.f_104203_ = step;
        this.leftLeg.f_104203_ = -step;
        // Only the right arm subtracts sin(f_102608_·π)·1.5 on top of its walk swing, peaking at
        // 1.5 when f_102608_ is 0.5.
        this.rightArm.f_104203_ = -step - Mth.m_14031_(this.f_102608_ * (float) Math.PI) * 1.5F;
        this.leftArm.f_104203_ = step;
        // The arms are spread by 0.08 plus sway in mirror image; sway stays within ±0.06, so each
        // arm's spread stays between 0.02 and 0.14 and never changes sign.
        this.rightArm.f_104205_ = 0.08F + sway;
        this.leftArm.f_104205_ = -0.08F - sway;
    }
}
