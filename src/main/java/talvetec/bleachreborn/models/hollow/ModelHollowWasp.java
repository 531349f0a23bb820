/*
 * Defines the wasp's geometry and its pose for each frame. createBodyLayer builds six parts
 * directly under the root on a 64x64 texture. The constructor keeps handles to the five that move,
 * and m_6973_ overwrites their angles each frame from age, attack progress and the look angles;
 * the thorax is never turned. Each angle set there replaces the baked pose instead of adding to
 * it, so a rest angle from the layer has to be restated in the animation.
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
 * Hollow wasp: a masked head, a thorax carrying two fast wings and six dangling legs, and a long
 * abdomen ending in a stinger. The abdomen curls forward to sting while it attacks.
 */
public class ModelHollowWasp<T extends Entity> extends HierarchicalModel<T> {
    /**
     * The root handed in, returned by m_142109_ as the part the hierarchical base draws from.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart abdomen;
    private final ModelPart rightWing;
    private final ModelPart leftWing;
    private final ModelPart legs;

    public ModelHollowWasp(ModelPart root) {
        this.root = root;
        // Each name looked up here must match a part added in createBodyLayer; the two lists are
        // kept in step by hand.
        this.head = root.m_171324_("head");
        this.abdomen = root.m_171324_("abdomen");
        this.rightWing = root.m_171324_("right_wing");
        this.leftWing = root.m_171324_("left_wing");
        this.legs = root.m_171324_("legs");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The thorax is a 6-pixel cube centred 12 down, and the other pivots sit on its faces:
        // head at its front (z -3), abdomen at its back (z 3), wings on its top (y 9) and legs
        // under its bottom (y 15).
        partdefinition.m_171599_("thorax", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.m_171419_(0.0F, 12.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171481_(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 5.0F)
                .m_171514_(46, 0).m_171481_(-3.5F, -3.5F, -6.0F, 7.0F, 7.0F, 1.0F), PartPose.m_171419_(0.0F, 12.0F, -3.0F));
        // The abdomen starts pitched -0.3, and its thin stinger cube runs from z 9 to 13, just
        // past the 9-long body.
        partdefinition.m_171599_("abdomen", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-3.5F, -3.0F, 0.0F, 7.0F, 6.0F, 9.0F)
                .m_171514_(32, 12).m_171481_(-0.5F, -0.5F, 9.0F, 1.0F, 1.0F, 4.0F), PartPose.m_171423_(0.0F, 12.0F, 3.0F, -0.3F, 0.0F, 0.0F));
        partdefinition.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171481_(-12.0F, 0.0F, -2.0F, 12.0F, 1.0F, 7.0F), PartPose.m_171419_(-2.0F, 9.0F, 0.0F));
        partdefinition.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171481_(0.0F, 0.0F, -2.0F, 12.0F, 1.0F, 7.0F), PartPose.m_171419_(2.0F, 9.0F, 0.0F));
        // One builder holds all six legs as a single part, so they always turn together.
        CubeListBuilder legs = CubeListBuilder.m_171558_().m_171514_(40, 28);
        for (int i = 0; i < 3; i++) {
            // The loop over i = 0, 1, 2 places a pair at z -2, 0 and 2, one cube spanning x -3 to
            // -2 and the other x 2 to 3.
            legs.m_171481_(-3.0F, 0.0F, -2.0F + 2.0F * i, 1.0F, 5.0F, 1.0F).m_171481_(2.0F, 0.0F, -2.0F + 2.0F * i, 1.0F, 5.0F, 1.0F);
        }
        partdefinition.m_171599_("legs", legs, PartPose.m_171419_(0.0F, 15.0F, 0.0F));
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
        // Wings beat about twice a tick.
        float beat = Mth.m_14089_(ageInTicks * 6.0F) * 0.6F;
        // The wings take opposite roll so they flap as a mirrored pair; beat swings between -0.6
        // and 0.6 radians, and its phase advances 6 radians per tick.
        this.rightWing.f_104205_ = beat;
        this.leftWing.f_104205_ = -beat;
        // The -0.3 restates the layer's rest pitch, a sine with a period of about 31 ticks adds
        // ±0.1 of sway, and the last term, 0 at the start and end of an attack and 1 at its
        // midpoint, curls the abdomen by up to a full radian; attack progress 0.5 with the sway at
        // zero gives -0.3 + 1 = 0.7.
        this.abdomen.f_104203_ = -0.3F + Mth.m_14031_(ageInTicks * 0.2F) * 0.1F + Mth.m_14031_(this.f_102608_ * (float) Math.PI) * 1.0F;
        // The legs use the cosine of the same slow phase, so they rock a quarter period out of
        // step with the abdomen, between 0.2 and 0.4 radians.
        this.legs.f_104203_ = 0.3F + Mth.m_14089_(ageInTicks * 0.2F) * 0.1F;
    }
}
