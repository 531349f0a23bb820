package talvetec.bleachreborn.entities.human;

import talvetec.bleachreborn.init.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Aizen: hunts every player who is not on the hollow side; his health is the aizenHealth config default.
 */
public class EntityAizen extends BaseHumanMob {
    public EntityAizen(EntityType<? extends BaseHumanMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Only builds Aizen; the caller positions him and adds him to the level.
     */
    public static EntityAizen spawn(Level level) {
        return new EntityAizen(ModEntities.AIZEN.get(), level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createAttributes(20.0D, 160.0D);
    }
}
