package talvetec.bleachreborn.entities.other;

import talvetec.bleachreborn.entities.human.BaseHumanMob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The spirit of a zanpakuto, a large and very strong fighter that attacks players; it drops a
 * zanpakuto (ModMobLootTables).
 */
public class EntityInnerSpirit extends BaseHumanMob {
    public EntityInnerSpirit(EntityType<? extends BaseHumanMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createAttributes(2500.0D, 35.0D);
    }
}
