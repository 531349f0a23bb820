/*
 * Defines a heavy hollow mob that fights with a melee goal whose reach widens for broad targets,
 * takes its base stats from createAttributes, and is scaled up at spawn time on normal or hard
 * difficulty. After a successful hit on a living target it applies a timed mob effect whose length
 * depends on difficulty. On death it passes a fixed point map to deathAddPoints. The spawn
 * factories build instances with the registered type, and one of them also records the bait that
 * led to the spawn.
 */
package talvetec.bleachreborn.entities.hollow;

import talvetec.bleachreborn.ConfigHandler;
import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.util.ServerUtilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class EntityHollowStalker extends BaseHollowMob {
    public EntityHollowStalker(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static EntityHollowStalker spawn(Level level) {
        return new EntityHollowStalker(ModEntities.HOLLOW_STALKER.get(), level);
    }

    /**
     * Same as the one-argument factory, but also hands the bait, which may be null, to
     * setSpawnFromBait.
     */
    public static EntityHollowStalker spawn(Level level, @Nullable EntityHollowBait spawnFromBait) {
        EntityHollowStalker e = new EntityHollowStalker(ModEntities.HOLLOW_STALKER.get(), level);
        e.setSpawnFromBait(spawnFromBait);

        return e;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BleachMeeleAttackGoal(this, 1, true, true) {
            //reach grows with the square of the target's width
            @Override
            protected double m_6639_(LivingEntity entity) {
                return EntityHollowStalker.this.getReachDistance() + (entity.m_20205_() * entity.m_20205_());
            }
        });
    }


    /**
     * Base values: health 150 and attack damage 16 go to the first and third attributes, and the
     * other two get fixed values of 0.23 and 50; the spawn hook below may multiply health and
     * damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        final double health = 150;
        final double attackDamage = 16;

        return Mob.m_21552_().m_22268_(
                Attributes.f_22276_,
                health).m_22268_(
                Attributes.f_22279_,
                0.23000000417232513D).m_22268_(
                Attributes.f_22281_,
                attackDamage).m_22268_(
                Attributes.f_22277_,
                50);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty,
                                  MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Only NORMAL and HARD add the modifiers; EASY and PEACEFUL keep the base stats.
        // MULTIPLY_TOTAL scales by one plus the amount, so the attack modifier of 6 turns 16
        // damage into 16 × 7 = 112, and health becomes 150 × (1 + ConfigHandler.stalkerHealth).
        if (pDifficulty.m_19048_().equals(Difficulty.NORMAL) || pDifficulty.m_19048_().equals(Difficulty.HARD)) {
            this.m_21051_(Attributes.f_22276_).m_22125_(new AttributeModifier("Hard Health",
                    ConfigHandler.stalkerHealth, AttributeModifier.Operation.MULTIPLY_TOTAL));
            this.m_21051_(Attributes.f_22281_).m_22125_(new AttributeModifier("Hard Attack",
                    6, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    @Override
    public boolean attackEntityAsMob(Entity par1Entity) {
        if (super.attackEntityAsMob(par1Entity)) {
            if (par1Entity instanceof LivingEntity) {
                // Duration in seconds is 7 on NORMAL, 15 on HARD and 0 otherwise, so EASY and
                // PEACEFUL skip the effect. It is turned into ticks at 20 per second (15 becomes
                // 300) and applied at amplifier 0.
                byte effectSeconds = 0;

                if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                    effectSeconds = 7;
                } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                    effectSeconds = 15;
                }

                if (effectSeconds > 0) {
                    ((LivingEntity) par1Entity).m_7292_(new MobEffectInstance(MobEffects.f_19613_, effectSeconds * 20, 0));
                }
            }
            // A successful hit reports true even when the target is not living and receives no
            // effect.
            return true;
        }
        return false;
    }

    @Override
    public void onDeath(DamageSource par1DamageSource) {
        super.onDeath(par1DamageSource);
        // Runs after the base death handling; the map grants 5 DARK and 2 EARTH and takes away 2
        // LIGHT, and it is passed with the fixed value 8.
        deathAddPoints(par1DamageSource,
                ServerUtilities.intMapPoints(
                        BleachPointType.DARK, 5,
                        BleachPointType.EARTH, 2,
                        BleachPointType.LIGHT, -2
                ),
                8
        );
    }
}
