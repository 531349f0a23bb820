package talvetec.bleachreborn.entities.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Getsuga Tensho, the lunar shikai's crescent (ShikaiLunar): it keeps a straight line, hits three
 * times as hard as an arrow and fades like an energy arrow.
 */
public class EntityGetsuga extends EntityEnergyArrow {
    public EntityGetsuga(EntityType<? extends EntityGetsuga> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public double getBaseDamage() {
        return 6.0D;
    }
}
