package talvetec.bleachreborn.entities.other;

import talvetec.bleachreborn.entities.human.BaseHumanMob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * A soul that looks like a Whole (it spawns wearing a soul chain, MobSpawnPostEvents) but spawns
 * under the monster rule and attacks players like the other humans. It drops nothing.
 */
public class EntityDecoy extends BaseHumanMob {
    public EntityDecoy(EntityType<? extends BaseHumanMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createAttributes(40.0D, 4.0D);
    }
}
