/*
 * Builds the mesh for this model and poses it every frame from the entity's state. createBodyLayer
 * sets the part names and cube layout on a 64 by 64 texture. The constructor fetches four of those
 * parts by name, so the strings in both places must agree. The animation method turns the look
 * angles from degrees into radians for the head. It then picks one of two wing and claw poses: the
 * folded pose only when the entity is an EntityHollowBat whose isResting() returns true, and the
 * flying pose for any other entity.
 */
package talvetec.bleachreborn.models.hollow;

import talvetec.bleachreborn.entities.hollow.EntityHollowBat;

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
 * Hollow bat: a masked head on a small furred body, two wide membrane wings and hanging claws.
 * The wings beat while it flies and fold against the body while it rests.
 */
public class ModelHollowBat<T extends Entity> extends HierarchicalModel<T> {
    /**
     * Stored as given and returned unchanged by m_142109_, so posing any child through the fields
     * below changes this same tree.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightWing;
    private final ModelPart leftWing;
    private final ModelPart feet;

    public ModelHollowBat(ModelPart root) {
        this.root = root;
        // Each name must match one declared in createBodyLayer; body is declared there but not
        // kept, because the animation never moves it.
        this.head = root.m_171324_("head");
        this.rightWing = root.m_171324_("right_wing");
        this.leftWing = root.m_171324_("left_wing");
        this.feet = root.m_171324_("feet");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The head stacks three cube groups: a 6-unit block at UV 0,0, a 7 by 7 by 1 plate at UV
        // 24,0 set one unit in front of it, and two 2 by 3 by 1 cubes above it that share UV 40,0.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F)
                .m_171514_(24, 0).m_171481_(-3.5F, -6.5F, -4.0F, 7.0F, 7.0F, 1.0F)
                .m_171514_(40, 0).m_171481_(-3.0F, -9.0F, -1.0F, 2.0F, 3.0F, 1.0F).m_171481_(1.0F, -9.0F, -1.0F, 2.0F, 3.0F, 1.0F), PartPose.m_171419_(0.0F, 8.0F, 0.0F));
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-3.0F, 0.0F, -2.0F, 6.0F, 10.0F, 4.0F), PartPose.m_171419_(0.0F, 8.0F, 0.0F));
        // Each wing cube reaches 14 units outward from a pivot at the body's side (x -3 or 3), so
        // rotating a wing swings it about that edge.
        partdefinition.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(20, 16).m_171481_(-14.0F, 0.0F, 0.0F, 14.0F, 12.0F, 1.0F), PartPose.m_171419_(-3.0F, 8.0F, 0.0F));
        partdefinition.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(20, 32).m_171481_(0.0F, 0.0F, 0.0F, 14.0F, 12.0F, 1.0F), PartPose.m_171419_(3.0F, 8.0F, 0.0F));
        partdefinition.m_171599_("feet", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171481_(-2.5F, 0.0F, -1.0F, 1.0F, 4.0F, 1.0F).m_171481_(1.5F, 0.0F, -1.0F, 1.0F, 4.0F, 1.0F), PartPose.m_171419_(0.0F, 18.0F, 0.0F));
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
        // Both the type test and isResting() must pass; the pattern variable gives the cast
        // without a second instanceof.
        if (entity instanceof EntityHollowBat bat && bat.isResting()) {
            // Folded wings wrap the body; the claws point straight down.
            this.rightWing.f_104204_ = 1.3F;
            this.leftWing.f_104204_ = -1.3F;
            // Parts keep whatever angle was written last, so the flap angle is cleared here or a
            // wing would freeze at the previous frame's flap.
            this.rightWing.f_104205_ = 0.0F;
            this.leftWing.f_104205_ = 0.0F;
            this.feet.f_104203_ = 0.0F;
        } else {
            // One beat about every five ticks, up and down by 0.8 radians.
            float flap = Mth.m_14089_(ageInTicks * 1.3F) * 0.8F;
            // Likewise the fold angle is reset so a bat that stops resting does not keep its wings
            // wrapped; at ageInTicks 0 the flap is cos(0)·0.8 = 0.8, giving the right wing +0.8
            // and the left -0.8.
            this.rightWing.f_104204_ = 0.0F;
            this.leftWing.f_104204_ = 0.0F;
            this.rightWing.f_104205_ = flap;
            this.leftWing.f_104205_ = -flap;
            // The claws lean 0.4 while flying and go back to 0 at rest.
            this.feet.f_104203_ = 0.4F;
        }
    }
}
