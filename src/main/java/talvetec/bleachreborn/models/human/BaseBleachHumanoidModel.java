package talvetec.bleachreborn.models.human;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * The humanoid body the mod's people share (Aizen, Chad, Grimmjow, shinigami, Orihime, decoy,
 * inner spirit, Whole, dummy): head with hat layer, body, two arms and two legs on a 64x64 skin,
 * moved as any humanoid.
 */
public class BaseBleachHumanoidModel<T extends LivingEntity> extends HumanoidModel<T> {

    public BaseBleachHumanoidModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);
    }
}
