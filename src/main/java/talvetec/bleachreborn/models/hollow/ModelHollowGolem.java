/*
 * Builds a six-part humanoid body on a 128 by 128 texture and drives its limbs from one walk value
 * and one strike value. The legs take step and its negative. Each arm takes the opposite of the
 * leg on its side and then subtracts the same strike, so a strike raises both arms equally while
 * walking still keeps them apart. The body part is declared but never fetched or moved, and the
 * head takes only the look angles.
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
 * Hollow golem: a broad stone torso on short legs, a small masked head and long heavy arms that
 * reach nearly to the ground. The arms swing against the legs, and both rise together to strike.
 */
public class ModelHollowGolem<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public ModelHollowGolem(ModelPart root) {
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
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-9.0F, -14.0F, -5.0F, 18.0F, 14.0F, 10.0F), PartPose.m_171419_(0.0F, 13.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F)
                .m_171514_(32, 24).m_171481_(-4.5F, -8.5F, -5.0F, 9.0F, 9.0F, 1.0F), PartPose.m_171419_(0.0F, -1.0F, -2.0F));
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171481_(-4.0F, -2.0F, -3.0F, 4.0F, 24.0F, 6.0F), PartPose.m_171419_(-9.0F, 1.0F, 0.0F));
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(80, 0).m_171481_(0.0F, -2.0F, -3.0F, 4.0F, 24.0F, 6.0F), PartPose.m_171419_(9.0F, 1.0F, 0.0F));
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 11.0F, 6.0F), PartPose.m_171419_(-4.0F, 13.0F, 0.0F));
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(24, 40).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 11.0F, 6.0F), PartPose.m_171419_(4.0F, 13.0F, 0.0F));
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
        // cos(limbSwing·0.6662) completes one stride every 2π/0.6662 ≈ 9.4 units of limbSwing;
        // scaling by limbSwingAmount flattens the swing to 0 when limbSwingAmount is 0.
        float step = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        // strike is sin(f_102608_·π)·2, which is 0 when f_102608_ is 0 or 1 and 2 when it is 0.5;
        // with f_102608_ 0.5 and step 0.3 the right arm gets -0.3 - 2 = -2.3 and the left 0.3 - 2
        // = -1.7.
        float strike = Mth.m_14031_(this.f_102608_ * (float) Math.PI) * 2.0F;
        this.rightLeg.f_104203_ = step;
        this.leftLeg.f_104203_ = -step;
        this.rightArm.f_104203_ = -step - strike;
        this.leftArm.f_104203_ = step - strike;
    }
}
