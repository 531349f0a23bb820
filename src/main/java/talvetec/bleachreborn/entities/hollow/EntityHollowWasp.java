/*
 * Defines a flying hollow mob that steers itself on each server AI step. Each step it looks for
 * the first player within 32 blocks on every axis to target; otherwise it picks a random nearby
 * block to fly toward. It then nudges its velocity and yaw toward the block held in
 * currentFlightTarget. A synced flag byte, saved as "Flags", has its lowest bit read as a resting
 * state that pins the wasp to a block surface during the tick. Successful hits on a player drain
 * bleach energy according to difficulty, and death passes wind, heal and flame points to
 * deathAddPoints.
 */
package talvetec.bleachreborn.entities.hollow;

import java.util.Optional;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.util.ServerUtilities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityHollowWasp extends BaseHollowMob {
    /**
     * Block the wasp flies toward. It is null until first chosen, and it is cleared once it stops
     * being air or lies at or below the minimum build height; by the steering step in m_8024_ it
     * has always been set again.
     */
    private BlockPos currentFlightTarget;

    public EntityHollowWasp(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static EntityHollowWasp spawn(Level level) {
        return new EntityHollowWasp(ModEntities.HOLLOW_WASP.get(), level);
    }

    public static EntityHollowWasp spawn(Level level, @Nullable EntityHollowBait spawnFromBait) {
        EntityHollowWasp e = new EntityHollowWasp(ModEntities.HOLLOW_WASP.get(), level);
        e.setSpawnFromBait(spawnFromBait);

        return e;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Reach is getReachDistance, which is 3 here, plus the target's width squared; a target
        // 0.6 wide gives 3 + 0.36 = 3.36.
        this.f_21345_.m_25352_(1, new BleachMeeleAttackGoal(this, 1, true, true) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return EntityHollowWasp.this.getReachDistance() + (entity.m_20205_() * entity.m_20205_());
            }
        });
    }

    public static AttributeSupplier.Builder createAttributes() {
        final double health = 150;
        final double attackDamage = 8;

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
    public int getMaxSpawnedInChunk() {
        return 1;
    }

    /**
     * Basic melee attack, used when the target is close and vertically overlapping.
     */
    @Override
    protected void attackEntity(Entity target, float distace) {
        // Acts only when the cooldown field f_20913_ is at or below zero, and a hit resets it to
        // 20. The box test requires the target's top to be above the wasp's bottom and the
        // target's bottom to be below the wasp's top, meaning their heights overlap.
        if (f_20913_ <= 0) {
            if (distace < 2.0F && target.m_20191_().f_82292_ > this.m_20191_().f_82289_
                    && target.m_20191_().f_82289_ < this.m_20191_().f_82292_) {
                f_20913_ = 20;
                this.attackEntityAsMob(target);
            }
        }
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        if (super.m_7327_(pEntity)) {
            if (pEntity instanceof Player) {
                Player player = (Player) pEntity;
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(
                        props -> {
                            // Energy drained per successful hit is 5 on NORMAL and 15 on HARD; on
                            // EASY or PEACEFUL consumeEnergy still runs, with 0. A player without
                            // the capability loses nothing, and the hit still returns true.
                            byte energyCost = 0;

                            if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                                energyCost = 5;
                            } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                                energyCost = 15;
                            }
                            props.consumeEnergy(energyCost);
                        }
                );
            }
            return true;
        }
        return false;
    }

    /**
     * Synced byte of flag bits. Only bit 0 is read, as the resting flag, and it starts at 0 in
     * m_8097_.
     */
    private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.m_135353_(EntityHollowWasp.class, EntityDataSerializers.f_135027_);

    public boolean isResting() {
        return (this.f_19804_.m_135370_(DATA_ID_FLAGS) & 1) != 0;
    }

    @Override
    //Damps vertical motion each tick for a hovering flight.
    public void m_8119_() {
        super.m_8119_();
        // Resting zeroes velocity and snaps the y so the top of the box meets the top of the
        // block: at y 64.3 with height 0.5, the new y is 64 + 1 − 0.5 = 64.5.
        if (isResting()) {
            m_20256_(Vec3.f_82478_);
            //While resting, stay pinned to the block surface.
            this.m_20343_(this.m_20185_(), Mth.m_14107_(this.m_20186_()) + 1.0D - this.m_20206_(), this.m_20189_());
        } else {
            // Horizontal speed is kept while vertical speed is multiplied by 0.6, so an upward 0.5
            // drops to 0.3 in one tick.
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));
        }

    }


    @Override
    public void m_8024_() {
        super.m_8024_();
        // Whenever a target is set and differs from f_20888_, the target is switched to f_20888_,
        // which also clears it if that field is null.
        if (this.m_5448_() != null && this.m_5448_() != this.f_20888_) {
            this.m_6710_(this.f_20888_);
        }

        //Checks if there is a player in 32 blocks of self
        if (this.m_5448_() == null) {
            // Only the first player found in the 64-block cube is considered. If that player is
            // creative, an arrancar or lacks the capability, no other player is tried this step.
            Optional<Player> plr = this.m_9236_().m_45976_(
                    Player.class,
                    new AABB(
                            this.m_20185_() - 32,
                            this.m_20186_() - 32,
                            this.m_20189_() - 32,
                            this.m_20185_() + 32,
                            this.m_20186_() + 32,
                            this.m_20189_() + 32
                    )
            ).stream().findFirst();
            plr.ifPresent(
                    (target) -> {
                        target.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(
                                props -> {
                                    //Checks if the player is in creative or part of hollow faction before attacking
                                    if (!(target.m_7500_() || props.isHollowFactionsArrancar()))
                                        this.m_6710_(target);
                                }
                        );
                    }
            );
        }

        //drop the flight target once it is no longer air or lies at the bottom of the world
        if (this.currentFlightTarget != null && (!this.m_9236_().m_46859_(this.currentFlightTarget) || this.currentFlightTarget.m_123342_() <= this.m_9236_().m_141937_())) {
            this.currentFlightTarget = null;
        }
        //fly at the attack target, otherwise pick a new random spot now and then.
        if (this.m_5448_() != null) {
            this.currentFlightTarget = this.m_5448_().m_20183_();
        } else if (this.currentFlightTarget == null || this.f_19796_.m_188503_(30) == 0 || this.currentFlightTarget.m_203195_(this.m_20182_(), 4.0)) {

            //Get the random movement
            BlockPos newTarget = new BlockPos(
                    this.m_20183_().m_123341_() + this.f_19796_.m_188503_(10) - this.f_19796_.m_188503_(10),
                    Mth.m_14045_(this.m_20183_().m_123342_() + this.f_19796_.m_188503_(9) - 2, this.m_9236_().m_141937_(), this.m_9236_().m_151558_()),
                    this.m_20183_().m_123343_() + this.f_19796_.m_188503_(10) - this.f_19796_.m_188503_(10)
            );

            //check if there is a player within the range
            Optional<Player> plr = this.m_9236_().m_45976_(
                    Player.class,
                    new AABB(
                            this.m_20185_() - 32,
                            this.m_20186_() - 32,
                            this.m_20189_() - 32,
                            this.m_20185_() + 32,
                            this.m_20186_() + 32,
                            this.m_20189_() + 32
                    )
            ).stream().findFirst();

            //if the nearby player is a hollow faction arrancar, keep the random spot within 10 blocks of that player
            if (plr.isPresent() && plr.get().getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).isPresent() && plr.get().getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).resolve().get().isHollowFactionsArrancar())
                newTarget = new BlockPos(
                        Mth.m_14045_(this.m_20183_().m_123341_() + this.f_19796_.m_188503_(10) - this.f_19796_.m_188503_(10), plr.get().m_146903_() - 10, plr.get().m_146903_() + 10),
                        Mth.m_14045_(this.m_20183_().m_123342_() + this.f_19796_.m_188503_(9) - 2, plr.get().m_146904_() - 10, plr.get().m_146904_() + 10),
                        Mth.m_14045_(this.m_20183_().m_123343_() + this.f_19796_.m_188503_(10) - this.f_19796_.m_188503_(10), plr.get().m_146907_() - 10, plr.get().m_146907_() + 10)
                );

            this.currentFlightTarget = newTarget;
        }

        // Aims at the block's horizontal centre and 0.6 above its base.
        double dx = this.currentFlightTarget.m_123341_() + 0.5D - this.m_20185_();
        double dy = this.currentFlightTarget.m_123342_() + 0.6D - this.m_20186_();
        double dz = this.currentFlightTarget.m_123343_() + 0.5 - this.m_20189_();

        Vec3 velocity = this.m_20184_();
        // Each axis moves 10% of the way from its current speed toward a goal speed of ±0.5
        // horizontally or ±0.7 vertically, signed toward the block. From rest with the block to
        // the east, x speed gains (0.5 − 0) × 0.1 = 0.05. A zero offset on an axis gives a goal of
        // 0, easing that speed toward a stop.
        Vec3 newVelocity = velocity.m_82520_((Math.signum(dx) * 0.5D - velocity.f_82479_) * 0.1F, (Math.signum(dy) * 0.7F - velocity.f_82480_) * 0.1F, (Math.signum(dz) * 0.5D - velocity.f_82481_) * 0.1F);
        this.m_20256_(newVelocity);
        // Yaw faces the new velocity: atan2 of z over x, in degrees, minus 90. The wrapped delta
        // is added to the current yaw so the turn completes in one step, and f_20902_ is set to
        // 0.5.
        float yaw = (float) (Mth.m_14136_(newVelocity.f_82481_, newVelocity.f_82479_) * (180F / (float) Math.PI)) - 90.0F;
        float yawDelta = Mth.m_14177_(yaw - this.m_146908_());
        this.f_20902_ = 0.5F;
        this.m_146922_(this.m_146908_() + yawDelta);
    }

    @Override
    public int getReachDistance() {
        return 3;
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Restores the flag byte under the same key written in m_7380_, so a wasp saved while
        // resting is resting again after loading.
        this.f_19804_.m_135381_(DATA_ID_FLAGS, pCompound.m_128445_("Flags"));
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128344_("Flags", this.f_19804_.m_135370_(DATA_ID_FLAGS));
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_FLAGS, (byte) 0);
    }

    @Override
    public boolean doesEntityNotTriggerPressurePlate() {
        return true;
    }


    @Override
    public void m_6667_(DamageSource pDamageSource) {
        super.m_6667_(pDamageSource);
        // Runs after the base death handling and grants 2 WIND, 2 HEAL and 1 FLAME, passed with
        // the fixed value 8.
        deathAddPoints(pDamageSource,
                ServerUtilities.intMapPoints(
                        BleachPointType.WIND, 2,
                        BleachPointType.HEAL, 2,
                        BleachPointType.FLAME, 1
                ),
                8
        );
    }
}
