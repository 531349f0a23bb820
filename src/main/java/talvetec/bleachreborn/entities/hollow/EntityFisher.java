/*
 * Defines the Fisher hollow. It adds a melee goal whose reach grows with the square of the
 * target's width. Every 1800 ticks it gives itself a timed effect that lasts longer on hard
 * difficulty. Its stats are 200 health, 16 attack and a follow range of 50. It picks one of three
 * laughs as its ambient sound and grants death rewards through deathAddPoints.
 */
package talvetec.bleachreborn.entities.hollow;

import com.google.common.collect.ImmutableMap;

import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.Nullable;

public class EntityFisher extends BaseHollowMob {
    /**
     * Tick counter for the periodic effect. It resets to 0 each time the effect is applied.
     */
    int invis;

    public EntityFisher(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    static public EntityFisher spawn(Level pLevel) {
        return new EntityFisher(ModEntities.HOLLOW_FISHER.get(), pLevel);
    }

    /**
     * The bait may be null. Only a non-null bait enables the first-fall exemption.
     */
    static public EntityFisher spawn(Level level, @Nullable EntityHollowBait spawnFromBait) {
        EntityFisher e = new EntityFisher(ModEntities.HOLLOW_FISHER.get(), level);
        e.setSpawnFromBait(spawnFromBait);
        return e;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new BleachMeeleAttackGoal(this, 1.0F, true, true) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach is 6 plus the target's width squared. A width of 2 gives 6 + 4 = 10.
                return getReachDistance() + entity.m_20205_() * entity.m_20205_();
            }
        });
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        invis++;
        // The length is in seconds and is picked on every tick, so a change in difficulty applies
        // to the next application.
        int length = 10;
        if (this.m_9236_().m_46791_() == Difficulty.HARD) {
            length = 15;
        }
        // 1800 ticks is 90 seconds. The effect lasts 20 × length ticks, which is 200 ticks (10 s)
        // or 300 ticks (15 s) on hard.
        if (invis == 1800) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 20 * length, 0));
            invis = 0;
        }

    }

    public static AttributeSupplier.Builder createAttributes() {
        double health = 200;
        double attackDamage = 16;
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, health) //MAX_HEALTH
                .m_22268_(Attributes.f_22279_, 0.23F) //MOVEMENT_SPEED
                .m_22268_(Attributes.f_22281_, attackDamage) //ATTACK_DAMAGE
                .m_22268_(Attributes.f_22277_, 50);//Range followed
    }

    protected float m_6121_() {
        return 0.6F;
    }

    @Override
    @Nullable
    protected SoundEvent m_7515_() {
        // Each branch rolls again. Laugh 1 has a 40% chance, laugh 2 gets 40% of the remaining 60%
        // (24%), and laugh 3 gets 36%.
        if (this.f_19796_.m_188503_(10) < 4) {
            return ModSounds.FISHER_LAUGH_1.get();
        } else if (this.f_19796_.m_188503_(10) < 4) {
            return ModSounds.FISHER_LAUGH_2.get();
        } else {
            return ModSounds.FISHER_LAUGH_3.get();
        }
    }

    @Override
    public void m_6667_(DamageSource pDamageSource) {
        super.m_6667_(pDamageSource);
        // Shinigami rewards are POISON +5, LIGHT +2 and HEAL −2. Hollow-faction killers get 8 SXP.
        deathAddPoints(pDamageSource, ImmutableMap.of(BleachPointType.POISON.getId(), 5, BleachPointType.LIGHT.getId(), 2, BleachPointType.HEAL.getId(), -2), 8);
    }
    @Override
    public void setLocationAndAngles(double x, double y, double z, float yrot, float xrot) {
        // Position is set first, then yaw and pitch.
        this.m_6034_(x, y, z);
        this.m_19915_(yrot, xrot);
    }


    public boolean m_203441_(FluidState pFluidState) {
            // Reports true only for fluids in the FluidTags.f_13132_ tag.
            return pFluidState.m_205070_(FluidTags.f_13132_);
    }

}
