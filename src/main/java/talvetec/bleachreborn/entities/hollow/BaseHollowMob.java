/*
 * Base for hollow monsters, setting up their wandering, looking, fleeing and targeting goals.
 * Player targets go through BleachNearestAttackableTargetGoal with arrancar players excluded. The
 * class also sets fixed stats such as armor 4, experience 15 and one spawn per chunk. It plays
 * random scream sounds and scatters block particles on death on the client side. A mob spawned
 * from bait, or any EntityMenosGrande, skips its first fall damage. deathAddPoints rewards the
 * killing player by faction. canSpawn applies a stricter height and chance rule in the HOLLOW_SKY
 * dimension.
 */
package talvetec.bleachreborn.entities.hollow;

import java.util.Map;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.entities.BleachBaseMonster;
import talvetec.bleachreborn.entities.goals.BleachNearestAttackableTargetGoal;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.entities.other.EntityWhole;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModSounds;
import talvetec.bleachreborn.world.dimension.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseHollowMob extends BleachBaseMonster {
    /**
     * Bait this hollow came from, or null. When not null, it marks the mob for the one-time
     * fall-damage exemption.
     */
    EntityHollowBait spawnFromBait;
    /**
     * Set once the fall-damage exemption has been used. It never resets.
     */
    boolean fallOnce = false;

    protected BaseHollowMob(EntityType<? extends BleachBaseMonster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win. Floating comes first, avoiding iron golems at 3 outranks strolling
        // and looking, and subclasses add their attack goal at 1.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.4D));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, IronGolem.class, 6.0F, 0.3F, 0.3F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, EntityWhole.class, 8.0F));

        // Retaliation comes before player hunting, and EntityWhole is hunted last. The player goal
        // skips arrancar players.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new BleachNearestAttackableTargetGoal(this, Player.class, true, true, true));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, EntityWhole.class, false, true));
    }


    @Override
    public int m_213860_() {
        // Fixed experience reward of 15 for every hollow.
        return 15;
    }

    @Override
    public int getMaxSpawnedInChunk() {
        return 1;
    }

    /**
     * EntityFisher uses this as the base of its attack reach.
     */
    public int getReachDistance() {
        return 6;
    }

    /**
     * Armor is fixed at 4 whatever gear is worn.
     */
    public int m_21230_(){
        return getTotalArmorValue();
    }

    public int getTotalArmorValue() {
        return 4;
    }

    @NotNull
    @Override
    public MobType m_6336_() {
        return super.m_6336_();
    }

    protected void attackEntity(Entity target, float distace) {

    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // The inherited attack runs first, so it still happens even if attackEntityAsMob returns
        // false. The hook only changes the reported result.
        return super.m_7327_(pEntity) && attackEntityAsMob(pEntity);
    }

    public boolean attackEntityAsMob(Entity par1Entity) {
        return true;
    }


    @Override
    public boolean m_6779_(LivingEntity pTarget) {
        return super.m_6779_(pTarget);
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return super.m_6469_(pSource, pAmount);
    }

    public boolean attackEntityFrom(DamageSource par1DamageSource, float par2) {
        return false;
    }

    // Hollows spawned from bait and Menos Grande ignore their first fall damage
    @Override
    protected int m_5639_(float pFallDistance, float pDamageMultiplier) {
        // The first fall this method handles uses up the exemption, whatever its distance. Later
        // falls take normal damage.
        if ((spawnFromBait != null || this instanceof EntityMenosGrande) && !fallOnce) {
            setFallOnce();
            return 0;
        }
        return super.m_5639_(pFallDistance, pDamageMultiplier);
    }



    /**
     * Rewards only a player killer. A Shinigami holding a zanpakuto in the main hand, with total
     * zanpakuto points under 400, gets each map entry added as attribute points. A hollow-faction
     * killer gets baseSXPAdded. These two checks are independent.
     */
    protected void deathAddPoints(DamageSource damageSource, Map<Integer, Integer> pointsMap, int baseSXPAdded) {
        if (damageSource.m_7639_() != null && damageSource.m_7639_() instanceof Player player) {
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                if (props.isFaction(BleachFaction.SHINIGAMI) && player.m_21205_() != null && player.m_21205_().m_41720_().equals(ModItems.ZANPAKUTO.get()) && props.getTotalZanpakutoPoints() < 400) {
                    for (Map.Entry<Integer, Integer> entry : pointsMap.entrySet()) {
                        props.addAttributePoints(entry.getKey(), entry.getValue());
                    }
                }
                if (props.isFaction(BleachFaction.HOLLOW)) {
                    props.addSXP(baseSXPAdded);
                }
            });
        }
    }

    @Nullable
    protected SoundEvent m_7515_() {
        // nextInt(100) gives 0 to 99, so the scream plays on 75 of 100 rolls. Otherwise the sound
        // is null.
        if (this.f_19796_.m_188503_(100) >= 25) {
            return ModSounds.HOLLOW_SCREAM.get();
        }
        return null;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        // Same 75% chance as the ambient scream.
        if (this.f_19796_.m_188503_(100) >= 25) {
            return ModSounds.HOLLOW_SCREAM.get();
        }
        return null;
    }

    @Override
    protected void m_6153_() {
        super.m_6153_();

        // Particles spawn only on the client.
        if (this.m_9236_().m_5776_()) {
            BlockPos pos = this.m_20183_();
            // The count is the bounding-box width cut down to an int by the loop. A width of 1.5
            // gives 2 particles.
            for (int i = 0; i < this.m_20191_().m_82362_(); ++i) {
                float angle = this.f_19796_.m_188501_() * ((float) Math.PI * 2F);
                // Taking the square root of the random value spreads points evenly over a disk of
                // radius 0.6 times the width. Without it, particles would cluster near the centre.
                float radius = (float) (Mth.m_14116_(this.f_19796_.m_188501_()) * this.m_20191_().m_82362_() * 0.6D);
                double x = this.m_20185_() + Mth.m_14089_(angle) * radius;
                // The height is the block Y plus the box height plus up to 0.3, so particles start
                // just above the body.
                double y = pos.m_123342_() + this.m_20191_().m_82376_() + this.f_19796_.m_188501_() * 0.3F;
                double z = this.m_20189_() + Mth.m_14031_(angle) * radius;
                this.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50574_.m_49966_()), x, y, z, 0.F, 0.F, 0.F);
            }
        }
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return ModSounds.HOLLOW_SCREAM.get();
    }

    public EntityHollowBait getBaitSpawned(){
        return spawnFromBait;
    }

    public void setSpawnFromBait(EntityHollowBait spawnFromBait) {
        this.spawnFromBait = spawnFromBait;
    }

    public boolean isSpawnFromBait(){
        return spawnFromBait != null;
    }

    public void setFallOnce() {
        fallOnce = true;
    }

    @Override
    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        return super.m_5545_(pLevel, pSpawnReason);
    }

    static public boolean canSpawn(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Spawning needs non-peaceful difficulty and the inherited mob spawn check in every
        // dimension.
        boolean allowed = pLevel.m_46791_() != Difficulty.PEACEFUL && m_217057_(pType, pLevel, pSpawnType, pPos, pRandom);
        if (pLevel.m_6042_().f_63837_().equals(ModDimensions.HOLLOW_SKY)) {
            // In HOLLOW_SKY, only positions above Y 105 qualify. The roll must also hit 1 out of 0
            // to 19, a 1-in-20 chance.
            return allowed && pPos.m_123342_() > 105 && pRandom.m_188503_(20) == 1;
        }
        return allowed && m_219009_(pLevel, pPos, pRandom);
    }
}
