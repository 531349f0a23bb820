/*
 * Defines a snake-type hollow mob with bait-aware spawn factories, fixed attributes and a melee
 * goal whose range grows with target size. A successful hit through attackEntityAsMob applies a
 * timed effect whose length depends on difficulty. On death, the killer's side gains POISON and
 * DARK points and loses HEAL points.
 */
package talvetec.bleachreborn.entities.hollow;

import java.util.Random;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.util.ServerUtilities;

import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class EntityHollowSnake extends BaseHollowMob {

    public EntityHollowSnake(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static EntityHollowSnake spawn(Level level) {
        return new EntityHollowSnake(ModEntities.HOLLOW_SNAKE.get(), level);
    }

    public static EntityHollowSnake spawn(Level level, @Nullable EntityHollowBait spawnFromBait) {
        EntityHollowSnake snake = new EntityHollowSnake(ModEntities.HOLLOW_SNAKE.get(), level);
        snake.setSpawnFromBait(spawnFromBait);
        return snake;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The range is getReachDistance plus the square of the target's m_20205_.
        f_21345_.m_25352_(1, new BleachMeeleAttackGoal(this, 1.0F, true, true) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return EntityHollowSnake.this.getReachDistance() + (double)(entity.m_20205_() * entity.m_20205_());
            }
        });
    }


    protected boolean isAIEnabled() {
        return true;
    }

    /**
     * Health 150 and attack damage 16, with f_22279_ at 0.23 and f_22277_ at 50.
     */
    public static AttributeSupplier.Builder createAttributes() {
        double health = 150d;
        double attackDamage = 16d;
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, health)
                .m_22268_(Attributes.f_22279_, 0.23000000417232513D)
                .m_22268_(Attributes.f_22281_, attackDamage)
                .m_22268_(Attributes.f_22277_, 50d);
    }

    @Override
    public boolean attackEntityAsMob(Entity entity) {
        // The effect is added only when super reports a hit and the target is a LivingEntity; the
        // return value always matches super's.
        if (super.attackEntityAsMob(entity)) {
            if (entity instanceof LivingEntity) {
                byte duration = 0;
                // NORMAL gives 7 seconds and HARD 15; every other difficulty leaves 0 and skips
                // the effect. Seconds become ticks at 20 each, so 7 gives 140 and 15 gives 300, at
                // amplifier 0.
                if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                    duration = 7;
                } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                    duration = 15;
                }

                if (duration > 0) {
                    ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19614_, duration * 20, 0));
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDeath(DamageSource damageSource) {
        super.onDeath(damageSource);

        // Runs after super.onDeath: POISON gains 4, DARK 3, and HEAL loses 2.
        deathAddPoints(damageSource, ServerUtilities.intMapPoints(BleachPointType.POISON, 4, BleachPointType.DARK, 3,
                  BleachPointType.HEAL, -2), 8);
    }

    private static Random rand = new Random();


}
