/*
 * Builds a static coil and a chain of three segments ending in the head, each declared under the
 * one before, and bends that chain every frame. The constructor therefore walks down the chain
 * from segment0 instead of asking root for each part. Each segment gets one side angle from an
 * idle sine and a walk cosine. The head then takes the negative of the three summed angles before
 * its look angles are set. The coil is never fetched and never moves.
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
 * Hollow snake: a coil on the ground and three body segments that rear up to a hooded, masked
 * head. Each segment hangs on the one below it, so the sway adds up toward the head; slithering
 * makes it wider.
 */
public class ModelHollowSnake<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    /**
     * Index 0 is the base and index 2 the top; each entry is the child of the one before it.
     */
    private final ModelPart[] segments = new ModelPart[3];
    private final ModelPart head;

    public ModelHollowSnake(ModelPart root) {
        this.root = root;
        this.segments[0] = root.m_171324_("segment0");
        this.segments[1] = this.segments[0].m_171324_("segment1");
        this.segments[2] = this.segments[1].m_171324_("segment2");
        this.head = this.segments[2].m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("coil", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-8.0F, -4.0F, -8.0F, 16.0F, 4.0F, 16.0F), PartPose.m_171419_(0.0F, 24.0F, 2.0F));
        // part is reassigned to the newest segment so the next one is declared inside it; each
        // segment is 14 tall and sits at y -14 in its parent, the top of the cube below.
        PartDefinition part = partdefinition.m_171599_("segment0", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-3.0F, -14.0F, -3.0F, 6.0F, 14.0F, 6.0F), PartPose.m_171419_(0.0F, 20.0F, 0.0F));
        part = part.m_171599_("segment1", CubeListBuilder.m_171558_().m_171514_(24, 20).m_171481_(-2.5F, -14.0F, -2.5F, 5.0F, 14.0F, 5.0F), PartPose.m_171419_(0.0F, -14.0F, 0.0F));
        part = part.m_171599_("segment2", CubeListBuilder.m_171558_().m_171514_(44, 20).m_171481_(-2.0F, -14.0F, -2.0F, 4.0F, 14.0F, 4.0F), PartPose.m_171419_(0.0F, -14.0F, 0.0F));
        part.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171481_(-3.0F, -5.0F, -8.0F, 6.0F, 5.0F, 9.0F)
                .m_171514_(30, 40).m_171481_(-6.0F, -6.0F, 0.0F, 12.0F, 10.0F, 1.0F)
                .m_171514_(0, 56).m_171481_(-3.5F, -5.5F, -9.0F, 7.0F, 4.0F, 1.0F), PartPose.m_171419_(0.0F, -14.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (int i = 0; i < this.segments.length; i++) {
            // The idle sway of ±0.08 depends only on ageInTicks, so it runs while the snake is
            // still; the phase offset i staggers the segments.
            float idle = Mth.m_14031_(ageInTicks * 0.08F + i) * 0.08F;
            // The slither term scales with limbSwingAmount and shifts each higher segment by 1.2
            // radians; at limbSwing 0, limbSwingAmount 1 and ageInTicks 0, segment 0 gets 0.25 and
            // segment 1 gets sin(1)·0.08 + cos(1.2)·0.25 ≈ 0.158.
            float slither = Mth.m_14089_(limbSwing * 0.6F + i * 1.2F) * 0.25F * limbSwingAmount;
            this.segments[i].f_104205_ = idle + slither;
        }
        // The head turns back against the summed sway, so it keeps facing its target.
        this.head.f_104205_ = -(this.segments[0].f_104205_ + this.segments[1].f_104205_ + this.segments[2].f_104205_);
        // The look angles go on the head's other two angles, so the cancellation above does not
        // disturb netHeadYaw or headPitch.
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }
}
