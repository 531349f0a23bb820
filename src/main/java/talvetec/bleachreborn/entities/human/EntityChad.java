/*
 * Chad keeps BaseHumanMob's goals and overrides only the attribute values and the hollow-hunting
 * switch.
 */
package talvetec.bleachreborn.entities.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Chad, a fullbringer: hunts hollows and hollow-side players with heavy blows.
 */
public class EntityChad extends BaseHumanMob {
    public EntityChad(EntityType<? extends BaseHumanMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * 500 health and 30 attack, against 150 and 6 for a shinigami.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return createAttributes(500.0D, 30.0D);
    }

    /**
     * True adds BaseHumanMob's priority-2 target goal for BaseHollowMob.
     */
    @Override
    protected boolean huntsHollows() {
        return true;
    }
}
