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
 * Hollow ore: a hollow shaped as a block. One large cube of stone carries a bone mask on its front
 * and walks on four short stumps; the cube rocks from side to side with each step.
 */
public class ModelHollowOre<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart mask;
    private final ModelPart[] legs = new ModelPart[4];

    public ModelHollowOre(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.mask = root.m_171324_("mask");
        for (int i = 0; i < this.legs.length; i++) {
            this.legs[i] = root.m_171324_("leg" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-16.0F, -32.0F, -16.0F, 32.0F, 32.0F, 32.0F), PartPose.m_171419_(0.0F, 16.0F, 0.0F));
        partdefinition.m_171599_("mask", CubeListBuilder.m_171558_().m_171514_(64, 64).m_171481_(-8.0F, -10.0F, -2.0F, 16.0F, 12.0F, 2.0F)
                .m_171514_(64, 80).m_171481_(-2.0F, -4.0F, -5.0F, 4.0F, 5.0F, 3.0F), PartPose.m_171419_(0.0F, -4.0F, -16.0F));
        for (int i = 0; i < 4; i++) {
            partdefinition.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(0, 64).m_171481_(-4.0F, 0.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                    PartPose.m_171419_(i % 2 == 0 ? -10.0F : 10.0F, 16.0F, i < 2 ? -10.0F : 10.0F));
        }
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The mask turns only a little toward where the hollow looks; the block itself cannot.
        this.mask.f_104204_ = netHeadYaw * ((float) Math.PI / 180F) * 0.3F;
        float step = Mth.m_14089_(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        for (int i = 0; i < this.legs.length; i++) {
            // Diagonal stumps move together: front right with back left.
            this.legs[i].f_104203_ = (i == 0 || i == 3) ? step : -step;
        }
        this.body.f_104205_ = Mth.m_14031_(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
    }
}
