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
 * Hollow spider: a masked head, a short thorax, a large abdomen and eight legs fanned out from
 * the thorax. Legs of one side alternate with those of the other while it walks.
 */
public class ModelHollowSpider<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart[] legs = new ModelPart[8];

    public ModelHollowSpider(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        for (int i = 0; i < this.legs.length; i++) {
            this.legs[i] = root.m_171324_("leg" + i);
        }
    }

    /**
     * Even legs are on the right side, odd legs on the left; legs 0-1 are the front pair.
     */
    public static LayerDefinition createSpiderBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 4).m_171481_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F)
                .m_171514_(0, 48).m_171481_(-4.5F, -4.5F, -9.0F, 9.0F, 9.0F, 1.0F), PartPose.m_171419_(0.0F, 15.0F, -3.0F));
        partdefinition.m_171599_("thorax", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.m_171419_(0.0F, 15.0F, 0.0F));
        partdefinition.m_171599_("abdomen", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-5.0F, -4.0F, -6.0F, 10.0F, 8.0F, 12.0F), PartPose.m_171419_(0.0F, 14.0F, 9.0F));
        for (int i = 0; i < 8; i++) {
            boolean right = i % 2 == 0;
            partdefinition.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(18, 0).m_171481_(right ? -15.0F : -1.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F),
                    PartPose.m_171419_(right ? -4.0F : 4.0F, 15.0F, 2.0F - (i / 2)));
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
        for (int i = 0; i < this.legs.length; i++) {
            float side = i % 2 == 0 ? 1.0F : -1.0F;
            int pair = i / 2;
            // Each pair fans from forward (pair 0) to backward (pair 3); pairs 0 and 2 step
            // against pairs 1 and 3.
            float step = Mth.m_14089_(limbSwing * 1.3324F + (pair % 2) * (float) Math.PI) * 0.4F * limbSwingAmount;
            float lift = Math.abs(Mth.m_14031_(limbSwing * 0.6662F + (pair % 2) * (float) Math.PI)) * 0.4F * limbSwingAmount;
            this.legs[i].f_104204_ = side * ((1.5F - pair) * 0.4F + step);
            this.legs[i].f_104205_ = side * (-0.6F - lift);
        }
    }
}
