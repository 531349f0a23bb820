/*
 * Ashido keeps BaseHumanMob's goals and changes only the attribute values and the hollow-hunting
 * switch.
 */
package talvetec.bleachreborn.entities.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Ashido, a shinigami: hunts hollows and hollow-side players, like EntityShinigami.
 */
public class EntityAshido extends BaseHumanMob {
    public EntityAshido(EntityType<? extends BaseHumanMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * 150 health and 6 attack, the same pair EntityShinigami uses.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createAttributes(150.0D, 6.0D);
    }

    /**
     * True makes BaseHumanMob add its priority-2 target goal for BaseHollowMob.
     */
    @Override
    protected boolean huntsHollows() {
        return true;
    }
}
