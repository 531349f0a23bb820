/*
 * Adds a mantle part to the shared humanoid mesh and moves it on top of the standard humanoid
 * pose. The part is created in createBodyLayer, found by name in the constructor, added to the
 * drawn body parts by m_5608_, and pitched after the base animation in m_6973_.
 */
package talvetec.bleachreborn.models.human;

import com.google.common.collect.Iterables;

import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Ashido: the shared humanoid wearing a long mantle that hangs from his shoulders past the knees
 * and flares back as he walks.
 */
public class ModelAshido<T extends LivingEntity> extends BaseBleachHumanoidModel<T> {
    private final ModelPart mantle;

    public ModelAshido(ModelPart root) {
        super(root);
        this.mantle = root.m_171324_("mantle");
    }

    public static LayerDefinition createBodyLayer() {
        // Starting from the base humanoid mesh means every part the HumanoidModel constructor
        // looks up already exists before the mantle is added.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        // The pivot is at the root origin, the neck; the cube is 10 wide against the 8-wide body
        // and inflated by 0.3 so it covers the torso, and its 20 pixels reach past the hips at 12.
        meshdefinition.m_171576_().m_171599_("mantle", CubeListBuilder.m_171558_().m_171514_(0, 32)
                .m_171488_(-5.0F, 0.0F, -3.0F, 10.0F, 20.0F, 6.0F, new CubeDeformation(0.3F)), PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    protected Iterable<ModelPart> m_5608_() {
        // The humanoid base draws only the parts in this list and in its head list, so a mantle
        // left out here would never render.
        return Iterables.concat(super.m_5608_(), List.of(this.mantle));
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The base pose is set first, and the mantle's pitch is added after it.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Standing still gives 0, so the mantle hangs straight; at a limbSwingAmount of 1 it tilts
        // back 0.4 radians.
        this.mantle.f_104203_ = limbSwingAmount * 0.4F;
    }
}
