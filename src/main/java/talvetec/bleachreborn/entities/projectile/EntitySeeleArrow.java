package talvetec.bleachreborn.entities.projectile;

import talvetec.bleachreborn.items.quincy.BaseSeeleschneider;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A Seele Schneider shot from the bow (ItemQuincyBow): a blade that hits twice as hard as an arrow
 * and, striking a block, falls back as the active seele it was.
 */
public class EntitySeeleArrow extends BaseArrow {
    public EntitySeeleArrow(EntityType<? extends EntitySeeleArrow> type, Level level) {
        super(type, level);
    }

    @Override
    public double getBaseDamage() {
        return 4.0D;
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        this.m_5552_(new ItemStack(BaseSeeleschneider.getSeeleItem(true)), 0.1F);
        this.m_146870_();
    }
}
