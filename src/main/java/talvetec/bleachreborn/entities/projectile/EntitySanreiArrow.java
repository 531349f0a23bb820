package talvetec.bleachreborn.entities.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The Sanrei glove's arrow: an energy arrow that costs four times as much (ItemSanreiBow) and hits
 * two and a half times as hard.
 */
public class EntitySanreiArrow extends EntityEnergyArrow {
    public EntitySanreiArrow(EntityType<? extends EntitySanreiArrow> type, Level level) {
        super(type, level);
    }

    @Override
    public double getBaseDamage() {
        return 5.0D;
    }
}
