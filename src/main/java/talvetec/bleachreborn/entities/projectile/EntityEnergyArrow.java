package talvetec.bleachreborn.entities.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A quincy arrow of spirit energy: it fades on striking a block and after 5 seconds of flight.
 */
public class EntityEnergyArrow extends BaseArrow {
    public EntityEnergyArrow(EntityType<? extends EntityEnergyArrow> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ > 100) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        this.m_146870_();
    }
}
