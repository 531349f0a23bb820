package talvetec.bleachreborn.models.human;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * A gigai is the body a shinigami leaves behind, so it has the player's own shape: the wide-armed
 * player model with the skin's outer layer (sleeves, trousers, jacket and hat).
 */
public class BaseGigaiModel<T extends LivingEntity> extends PlayerModel<T> {

    public BaseGigaiModel(ModelPart root) {
        super(root, false);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64);
    }
}
