package talvetec.bleachreborn.entities.projectile;

import talvetec.bleachreborn.init.ModEntities;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A poisonous glob spat by a hollow (EntityHollowBlaze): a hit poisons for 5 seconds, and it
 * bursts on any block.
 */
public class EntityGlob extends BaseArrow {
    public EntityGlob(EntityType<EntityGlob> type, Level level) {
        super(type, level);
    }

    public EntityGlob(Level level, LivingEntity shooter) {
        super(ModEntities.GLOB.get(), shooter, level);
    }

    @Override
    protected void doPostHurtEffects(LivingEntity target) {
        target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        this.m_146870_();
    }
}
