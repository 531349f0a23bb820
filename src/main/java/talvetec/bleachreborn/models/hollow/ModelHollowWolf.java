/*
 * Builds the wolf's mesh on a 64x64 texture and animates it from walking speed and attack
 * progress. The jaw is a child of the head, so it follows the head's look angles and needs only
 * its own opening pitch; body, head, tail and the four legs hang from the root. Each frame, the
 * legs and the tail's wag are driven by one shared cosine of limbSwing. When limbSwingAmount is 0
 * both stay neutral, while the tail keeps its fixed upward pitch.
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
 * Hollow wolf: a long body on four legs, a masked head with a jaw that snaps open while it bites,
 * and a tail that wags as it walks.
 */
public class ModelHollowWolf<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart jaw;
    private final ModelPart tail;
    /**
     * The index order matches the names leg0 to leg3 built in createBodyLayer: 0 and 2 sit on the
     * -x side, 1 and 3 on +x, and 0 and 1 at the front.
     */
    private final ModelPart[] legs = new ModelPart[4];

    public ModelHollowWolf(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        // Looked up from the head, not the root, because createBodyLayer adds the jaw under the
        // head.
        this.jaw = this.head.m_171324_("jaw");
        this.tail = root.m_171324_("tail");
        for (int i = 0; i < this.legs.length; i++) {
            this.legs[i] = root.m_171324_("leg" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The body is 18 long and centred 10 down; the second cube is a thin ridge along its top.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -9.0F, 8.0F, 8.0F, 18.0F)
                .m_171514_(0, 26).m_171481_(-1.0F, -6.0F, -8.0F, 2.0F, 2.0F, 12.0F), PartPose.m_171419_(0.0F, 10.0F, 0.0F));
        // The head pivots at the body's front top (z -9); its cubes are the skull, a snout
        // reaching to z -11 and two ears.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(34, 26).m_171481_(-4.0F, -4.0F, -6.0F, 8.0F, 7.0F, 6.0F)
                .m_171514_(34, 40).m_171481_(-2.5F, -1.0F, -11.0F, 5.0F, 3.0F, 5.0F)
                .m_171514_(52, 0).m_171481_(-4.0F, -7.0F, -3.0F, 2.0F, 3.0F, 1.0F).m_171481_(2.0F, -7.0F, -3.0F, 2.0F, 3.0F, 1.0F), PartPose.m_171419_(0.0F, 8.0F, -9.0F));
        // The jaw's pivot is relative to the head, at the underside of the snout's front, so
        // pitching it drops the lower jaw open.
        head.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171481_(-2.0F, 0.0F, -5.0F, 4.0F, 2.0F, 5.0F), PartPose.m_171419_(0.0F, 2.0F, -6.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 10.0F, 2.0F), PartPose.m_171419_(0.0F, 8.0F, 9.0F));
        for (int i = 0; i < 4; i++) {
            // i % 2 picks the side and i < 2 the end, so i = 3 gives x 2.5, z 6: the back leg on
            // the +x side.
            partdefinition.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(48, 48).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F),
                    PartPose.m_171419_(i % 2 == 0 ? -2.5F : 2.5F, 14.0F, i < 2 ? -6.0F : 6.0F));
        }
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
        // sin(attack progress × π) is 0 at rest and at the end of a bite and peaks halfway
        // through, opening the jaw by up to 0.7 radians.
        this.jaw.f_104203_ = Mth.m_14031_(this.f_102608_ * (float) Math.PI) * 0.7F;
        // With limbSwingAmount 1 and the cosine at 1, the legs reach 1.4 and -1.4 radians and the
        // tail's yaw reaches 0.5.
        float step = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        for (int i = 0; i < this.legs.length; i++) {
            // The diagonal pairs, 0 with 3 and 1 with 2, swing together in a trot.
            this.legs[i].f_104203_ = (i == 0 || i == 3) ? step : -step;
        }
        // Set every frame because the layer builds the tail hanging straight down and nothing else
        // raises it.
        this.tail.f_104203_ = 0.9F;
        this.tail.f_104204_ = Mth.m_14089_(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
    }
}
