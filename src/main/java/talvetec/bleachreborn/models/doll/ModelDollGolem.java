/*
 * Builds the golem's mesh of six cubes on a 128 by 128 texture, large enough for the leg UVs at y
 * 80, and poses five of them from the walk, look and f_102608_ values. The body is defined but not
 * fetched, so it moves only with root. The legs swing against each other, and each arm follows the
 * opposite leg, with the same slam added to both arms.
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
 * The golem a bount's doll becomes: a massive block of a body with a small head sunk between the
 * shoulders, thick arms hanging to its knees and two pillar legs. It plods with short, heavy steps
 * and brings both fists down when it strikes.
 */
public class ModelDollGolem<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public ModelDollGolem(ModelPart root) {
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
        // The body spans y -12 to 12, so the legs that start at 12 reach the ground line at 24.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-12.0F, -24.0F, -8.0F, 24.0F, 24.0F, 16.0F), PartPose.m_171419_(0.0F, 12.0F, 0.0F));
        // The head's bottom sits at y -10, two pixels below the body's top, and its front at z -8
        // lines up with the body's front, which sinks it between the shoulders.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171481_(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F), PartPose.m_171419_(0.0F, -10.0F, -3.0F));
        // Arms pivot at x 12 on either side, the body's edges, and hang down to y 18, six pixels
        // above the ground.
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(80, 0).m_171481_(-6.0F, -2.0F, -4.0F, 6.0F, 28.0F, 8.0F), PartPose.m_171419_(-12.0F, -8.0F, 0.0F));
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(80, 40).m_171481_(0.0F, -2.0F, -4.0F, 6.0F, 28.0F, 8.0F), PartPose.m_171419_(12.0F, -8.0F, 0.0F));
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171481_(-4.0F, 0.0F, -4.0F, 8.0F, 12.0F, 8.0F), PartPose.m_171419_(-6.0F, 12.0F, 0.0F));
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(32, 80).m_171481_(-4.0F, 0.0F, -4.0F, 8.0F, 12.0F, 8.0F), PartPose.m_171419_(6.0F, 12.0F, 0.0F));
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
        // The 0.4 factor slows the stride, and the step peaks at 0.6 radians when limbSwingAmount
        // is 1.
        float step = Mth.m_14089_(limbSwing * 0.4F) * 0.6F * limbSwingAmount;
        float slam = Mth.m_14031_(this.f_102608_ * (float) Math.PI) * 2.2F;
        this.rightLeg.f_104203_ = step;
        this.leftLeg.f_104203_ = -step;
        // With step 0.6 and slam 2.2 at f_102608_ 0.5, the right arm turns -2.8 radians and the
        // left -1.6.
        this.rightArm.f_104203_ = -step - slam;
        this.leftArm.f_104203_ = step - slam;
    }
}
