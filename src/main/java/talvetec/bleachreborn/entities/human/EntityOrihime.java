/*
 * Orihime uses BaseHumanMob's goals and sets only her attribute values and the hollow-hunting
 * switch.
 */
package talvetec.bleachreborn.entities.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Orihime: hunts hollows and hollow-side players.
 */
public class EntityOrihime extends BaseHumanMob {
    public EntityOrihime(EntityType<? extends BaseHumanMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * 500 health like Chad, with 20 attack instead of his 30.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createAttributes(500.0D, 20.0D);
    }

    /**
     * Returning true adds the priority-2 BaseHollowMob target goal.
     */
    @Override
    protected boolean huntsHollows() {
        return true;
    }
}
