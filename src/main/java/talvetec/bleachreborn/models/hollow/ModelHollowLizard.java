/*
 * Builds a four-legged body with a long tail and animates a diagonal gait, using the same rotation
 * angle that the head takes from netHeadYaw. Even-numbered legs sit on the right, and legs 0 and 1
 * are the front pair. The animation relies on that numbering to pair legs 0 and 3 against legs 1
 * and 2. Body and tail follow the same gait value at reduced strength, and the tail also carries a
 * slow idle sway.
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
 * Small hollow lizard of the hollow desert: a low, long body with a masked head, four splayed legs
 * and a long tail. It walks with diagonal legs together, and its body and tail sway with the gait.
 */
public class ModelHollowLizard<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart tail;
    private final ModelPart[] legs = new ModelPart[4];

    public ModelHollowLizard(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.tail = root.m_171324_("tail");
        for (int i = 0; i < this.legs.length; i++) {
            this.legs[i] = root.m_171324_("leg" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -3.0F, -10.0F, 8.0F, 6.0F, 20.0F), PartPose.m_171419_(0.0F, 18.0F, 0.0F));
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-3.0F, -3.0F, -7.0F, 6.0F, 5.0F, 7.0F)
                .m_171514_(26, 26).m_171481_(-3.5F, -3.5F, -7.5F, 7.0F, 4.0F, 1.0F), PartPose.m_171419_(0.0F, 18.0F, -10.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171481_(-2.0F, -1.5F, 0.0F, 4.0F, 3.0F, 16.0F), PartPose.m_171419_(0.0F, 18.0F, 10.0F));
        for (int i = 0; i < 4; i++) {
            // right means an even index, giving x -4, while odd legs get x 4; z is -7 for legs 0
            // and 1 and 7 for legs 2 and 3, and the ±0.5 in the last pose slot splays the legs
            // outward in mirror image.
            boolean right = i % 2 == 0;
            partdefinition.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(40, 38).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F),
                    PartPose.m_171423_(right ? -4.0F : 4.0F, 19.0F, i < 2 ? -7.0F : 7.0F, 0.0F, 0.0F, right ? 0.5F : -0.5F));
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
        // gait is cos(limbSwing·0.9)·limbSwingAmount, so when limbSwingAmount is 0 every leg
        // returns to 0 and the body to 0.
        float gait = Mth.m_14089_(limbSwing * 0.9F) * limbSwingAmount;
        for (int i = 0; i < this.legs.length; i++) {
            // Legs 0 and 3 (front right, back left) take +gait and legs 1 and 2 take -gait; gait
            // 0.5 gives 0.5, -0.5, -0.5, 0.5 in index order.
            this.legs[i].f_104204_ = (i == 0 || i == 3) ? gait : -gait;
        }
        this.body.f_104204_ = gait * 0.1F;
        // The body turns with +0.1·gait and the tail with -0.4·gait, so the tail swings against
        // the body; the added ±0.1 sine keeps the tail moving even at rest.
        this.tail.f_104204_ = -gait * 0.4F + Mth.m_14031_(ageInTicks * 0.1F) * 0.1F;
    }
}
