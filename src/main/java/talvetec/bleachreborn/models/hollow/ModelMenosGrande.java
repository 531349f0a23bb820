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
 * Menos Grande: a towering black cloak (the "head" part, as the whole Menos is one head and
 * cloak) with a long white mask in four plates on its front, walking on two thin legs with two
 * toes each. It stands 176 pixels (11 blocks) at scale 1; the renderer scales it up.
 */
public class ModelMenosGrande<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart face1;
    private final ModelPart face2;
    private final ModelPart face3;
    private final ModelPart face4;
    private final ModelPart rightleg;
    private final ModelPart leftleg;
    private final ModelPart righttoe1;
    private final ModelPart lefttoe1;
    private final ModelPart righttoe2;
    private final ModelPart lefttoe2;

    public ModelMenosGrande(ModelPart root) {
        this.root = root;
        this.face1 = root.m_171324_("face1");
        this.face2 = root.m_171324_("face2");
        this.face3 = root.m_171324_("face3");
        this.face4 = root.m_171324_("face4");
        this.rightleg = root.m_171324_("rightleg");
        this.leftleg = root.m_171324_("leftleg");
        this.righttoe1 = root.m_171324_("righttoe1");
        this.lefttoe1 = root.m_171324_("lefttoe1");
        this.righttoe2 = root.m_171324_("righttoe2");
        this.lefttoe2 = root.m_171324_("lefttoe2");
    }

    /**
     * Adds every part straight under the given root, for a 256x512 texture. The toes share their
     * leg's pivot at the hip, so turning them by the leg's angle keeps them on the foot.
     * Face plates 1 and 4 reach to the Menos' left (+x), 2 and 3 to its right; turned by their
     * setupAnim yaw, their outer edges fall back and the mask comes to a ridge down the middle.
     */
    public static void createParts(PartDefinition root) {
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-24.0F, -128.0F, -24.0F, 48.0F, 128.0F, 48.0F), PartPose.m_171419_(0.0F, -24.0F, 0.0F));
        root.m_171599_("face1", CubeListBuilder.m_171558_().m_171514_(0, 256).m_171481_(0.0F, -20.0F, -4.0F, 18.0F, 20.0F, 4.0F), PartPose.m_171419_(0.0F, -120.0F, -24.0F));
        root.m_171599_("face2", CubeListBuilder.m_171558_().m_171514_(48, 256).m_171481_(-18.0F, -20.0F, -4.0F, 18.0F, 20.0F, 4.0F), PartPose.m_171419_(0.0F, -120.0F, -24.0F));
        root.m_171599_("face3", CubeListBuilder.m_171558_().m_171514_(96, 256).m_171481_(-14.0F, 0.0F, -4.0F, 14.0F, 24.0F, 4.0F), PartPose.m_171419_(0.0F, -120.0F, -24.0F));
        root.m_171599_("face4", CubeListBuilder.m_171558_().m_171514_(144, 256).m_171481_(0.0F, 0.0F, -4.0F, 14.0F, 24.0F, 4.0F), PartPose.m_171419_(0.0F, -120.0F, -24.0F));
        root.m_171599_("rightleg", CubeListBuilder.m_171558_().m_171514_(0, 192).m_171481_(-4.0F, 0.0F, -4.0F, 8.0F, 48.0F, 8.0F), PartPose.m_171419_(-10.0F, -24.0F, 0.0F));
        root.m_171599_("leftleg", CubeListBuilder.m_171558_().m_171514_(32, 192).m_171481_(-4.0F, 0.0F, -4.0F, 8.0F, 48.0F, 8.0F), PartPose.m_171419_(10.0F, -24.0F, 0.0F));
        root.m_171599_("righttoe1", CubeListBuilder.m_171558_().m_171514_(64, 192).m_171481_(-4.0F, 44.0F, -12.0F, 3.0F, 4.0F, 8.0F), PartPose.m_171419_(-10.0F, -24.0F, 0.0F));
        root.m_171599_("righttoe2", CubeListBuilder.m_171558_().m_171514_(64, 208).m_171481_(1.0F, 44.0F, -11.0F, 3.0F, 4.0F, 7.0F), PartPose.m_171419_(-10.0F, -24.0F, 0.0F));
        root.m_171599_("lefttoe1", CubeListBuilder.m_171558_().m_171514_(96, 192).m_171481_(1.0F, 44.0F, -12.0F, 3.0F, 4.0F, 8.0F), PartPose.m_171419_(10.0F, -24.0F, 0.0F));
        root.m_171599_("lefttoe2", CubeListBuilder.m_171558_().m_171514_(96, 208).m_171481_(-4.0F, 44.0F, -11.0F, 3.0F, 4.0F, 7.0F), PartPose.m_171419_(10.0F, -24.0F, 0.0F));
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        createParts(meshdefinition.m_171576_());
        return LayerDefinition.m_171565_(meshdefinition, 256, 512);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.face1.f_104204_ = -0.3F;
        this.face2.f_104204_ = 0.3F;
        this.face3.f_104204_ = 0.3F;
        this.face4.f_104204_ = -0.3F;
        // Slow strides: the right foot and its toes against the left.
        float stride = Mth.m_14089_(limbSwing * 0.3662F) * 0.8F * limbSwingAmount;
        this.rightleg.f_104203_ = stride;
        this.righttoe1.f_104203_ = stride;
        this.righttoe2.f_104203_ = stride;
        this.leftleg.f_104203_ = -stride;
        this.lefttoe1.f_104203_ = -stride;
        this.lefttoe2.f_104203_ = -stride;
    }
}
