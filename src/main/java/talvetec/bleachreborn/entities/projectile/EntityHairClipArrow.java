package talvetec.bleachreborn.entities.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Koten Zanshun, the attack that flies out of Orihime's hair clip: a spirit shot that keeps a
 * straight line and fades like an energy arrow.
 */
public class EntityHairClipArrow extends EntityEnergyArrow {
    public EntityHairClipArrow(EntityType<? extends EntityHairClipArrow> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public double getBaseDamage() {
        return 3.0D;
    }
}
