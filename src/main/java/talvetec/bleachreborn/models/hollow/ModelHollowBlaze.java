/*
 * Builds a head and eight identical rods, then places every rod on one of two counter-rotating
 * circles each frame. The rods are declared with a zero pose, so all of their position comes from
 * the animation method, which rewrites x, y and z for all eight on every call. Index order ties
 * the parts together: createBodyLayer names rod0 to rod7, the constructor fetches them in that
 * order, and the animation treats indices below four as the upper ring.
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
 * Hollow blaze: a masked head floating above two rings of four rods. The upper ring turns one
 * way and the lower ring the other, and each rod bobs on its own phase.
 */
public class ModelHollowBlaze<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    /**
     * The length of 8 must match the loop count in createBodyLayer, which is written as 8 there
     * instead of reading this array.
     */
    private final ModelPart[] rods = new ModelPart[8];

    public ModelHollowBlaze(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        for (int i = 0; i < this.rods.length; i++) {
            this.rods[i] = root.m_171324_("rod" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F)
                .m_171514_(32, 0).m_171481_(-4.5F, -8.5F, -5.0F, 9.0F, 9.0F, 1.0F), PartPose.m_171419_(0.0F, 2.0F, 0.0F));
        for (int i = 0; i < 8; i++) {
            partdefinition.m_171599_("rod" + i, CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F), PartPose.f_171404_);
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
        for (int i = 0; i < this.rods.length; i++) {
            boolean upper = i < 4;
            // Rods 0-3 circle at radius 8 near the head, rods 4-7 at radius 5 lower down.
            float angle = ageInTicks * (upper ? 0.1F : -0.15F) + (i % 4) * (float) Math.PI / 2.0F;
            float radius = upper ? 8.0F : 5.0F;
            this.rods[i].f_104200_ = Mth.m_14089_(angle) * radius;
            this.rods[i].f_104202_ = Mth.m_14031_(angle) * radius;
            // Height bobs by ±1.5 around 4 for the upper ring and 13 for the lower; adding i to
            // the phase shifts each rod by one radian so no two bob in step.
            this.rods[i].f_104201_ = (upper ? 4.0F : 13.0F) + Mth.m_14089_(ageInTicks * 0.25F + i) * 1.5F;
        }
    }
}
