/*
 * Defines a large hollow mob that shoots EntityCero projectiles at its target, keeps NeutralMob
 * anger state, and runs a 200-tick death sequence of particles and experience orbs before removing
 * itself. MenosLookGoal turns the body toward the target or the direction of travel, and
 * MenosShootlGoal counts chargeTime up to launch a cero whose strength comes from
 * getExplosionPower, a value kept in the saved tag. When it dies, a ServerPlayer credited by the
 * damage source is rewarded through the BLEACH_PLAYER capability according to faction. In the
 * hollow dimension the mob also moves downward each tick while at or above y 90.
 */
package talvetec.bleachreborn.entities.hollow;

import java.util.EnumSet;
import java.util.UUID;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.entities.other.EntityWhole;
import talvetec.bleachreborn.entities.projectile.EntityCero;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.world.dimension.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class EntityMenosGrande extends BaseHollowMob implements NeutralMob {

    /**
     * Counted up once per call of m_6153_; particles stop after 200, orbs start after 150, and the
     * entity is removed exactly at 200.
     */
    public int deathTicks = 0;
    private int ceroCooldown = 100;
    /**
     * Starts at 60 and is advanced by m_8119_ each tick; with this start it reaches 200 after 140
     * ticks and then wraps to -200.
     */
    private int ceroCharging = 60;
    @Nullable
    private UUID persistentAngerTarget;
    private int remainingPersistentAngerTime;
    /**
     * Range that m_6825_ samples from when it sets a new anger time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Passed to every cero this mob fires; saved as a single byte, so only values from -128 to 127
     * survive a save and load.
     */
    private int explosionPower = 2;

    public EntityMenosGrande(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static EntityMenosGrande spawn(Level level) {
        return new EntityMenosGrande(ModEntities.HOLLOW_MENOS.get(), level);
    }

    public static EntityMenosGrande spawn(Level level, @Nullable EntityHollowBait spawnFromBait) {
        EntityMenosGrande e = new EntityMenosGrande(ModEntities.HOLLOW_MENOS.get(), level);
        e.setSpawnFromBait(spawnFromBait);
        return e;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win in the goal selector, so floating at 0 comes first and random looking
        // at 10 comes last.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(7, new MenosShootlGoal(this));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.4));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, IronGolem.class, 6.0F, 0.3F, 0.3F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(7, new EntityMenosGrande.MenosLookGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, EntityWhole.class, 8.0F));
        // Retaliation against whatever hurt it has priority over searching for players; the player
        // search is filtered by this mob's own m_21674_ check.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, true, this::m_21674_));
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128344_("ExplosionPower", (byte) this.explosionPower);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // The value is read only when the key exists with a matching tag type; otherwise the
        // default of 2 or the current value stays.
        if (pCompound.m_128425_("ExplosionPower", 99)) {
            this.explosionPower = pCompound.m_128445_("ExplosionPower");
        }
    }

    public int getExplosionPower() {
        return this.explosionPower;
    }

    public float m_20236_(Pose pPose) {
        // Eye height is the gap between two coordinates of m_20191_() less 1.0, so it follows the
        // current box size rather than a fixed number.
        return (float) (this.m_20191_().f_82292_ - this.m_20191_().f_82289_ - 1.0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        double health = 250.0;
        double attackDamage = 32.0;
        // The resulting values are 250 health, 0.23 speed, 32 attack damage, 85 for the fourth
        // attribute and 25 for the fifth.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22279_, 0.23F).m_22268_(Attributes.f_22281_, attackDamage).m_22268_(Attributes.f_22277_, 85.0).m_22268_(Attributes.f_22278_, 25.0);
    }

    public float m_6100_() {
        return super.m_6100_() * 0.8F;
    }

    protected float m_6121_() {
        return 3.0F;
    }

    public int getMaxSpawnedInChunk() {
        return 16;
    }

    protected void m_6153_() {
        this.deathTicks++;
        int floorY = (int) Math.floor(this.m_20186_());
        int floorX = (int) Math.floor(this.m_20185_());
        int floorZ = (int) Math.floor(this.m_20189_());

        if (deathTicks <= 200) {
            for (int dx = -3; dx <= 3; dx++) {
                for (int dz = -3; dz <= 3; dz++) {
                    for (int dy = -1; dy <= 20; dy++) {
                        // Each of 7 by 7 by 22 = 1078 cells has a 1 in 1500 chance per tick, so on
                        // average about 0.72 particles appear each tick.
                        if (this.f_19796_.m_188503_(1500) == 0) {
                            int particleX = floorX + dx;
                            int particleY = floorY + dy;
                            int particleZ = floorZ + dz;

                            m_9236_().m_7106_(ParticleTypes.f_123813_, particleX, particleY, particleZ, 0.0, 0.0, 0.0);
                        }
                    }
                }
            }
        }
        // Read on every tick, but only the final drop at tick 200 checks it.
        boolean doMobLoot = m_9236_().m_46469_().m_46207_(GameRules.f_46135_);
        if (this.m_9236_() instanceof ServerLevel) {

            // This drop runs on ticks 155, 160 and so on up to 200, which is 10 drops, and it does
            // not check doMobLoot.
            if (deathTicks > 150 && deathTicks % 5 == 0) {
                int xpBase = 10;
                // 10 times 0.2 floors to 2, which the Forge event may change before the orb is
                // spawned 10 blocks above the mob.
                int award = net.minecraftforge.event.ForgeEventFactory.getExperienceDrop(this, this.f_20888_, Mth.m_14143_((float) xpBase * 0.2F));
                ExperienceOrb.m_147082_((ServerLevel) this.m_9236_(), this.m_20182_().m_82520_(0.0, 10.0, 0.0), award);
            }

            if (deathTicks == 1) {

            }

            // On tick 200 the periodic drop above has already run, so a second orb is added here
            // when doMobLoot is true.
            if (this.deathTicks == 200) {
                int xpBase = 10;
                if (doMobLoot) {
                    int award = net.minecraftforge.event.ForgeEventFactory.getExperienceDrop(this, this.f_20888_, Mth.m_14143_((float) xpBase * 0.2F));
                    ExperienceOrb.m_147082_((ServerLevel) this.m_9236_(), this.m_20182_().m_82520_(0.0, 10.0, 0.0), award);
                }

                // Removal comes only after the last orb, so every drop is spawned while the entity
                // still exists.
                this.m_142687_(Entity.RemovalReason.KILLED);
                this.m_146850_(GameEvent.f_223707_);
            }
        }

    }

    public void m_6667_(DamageSource pDamageSource) {
        // Rewards apply only when the entity credited by the damage source is a ServerPlayer with
        // the capability present.
        if (pDamageSource.m_7639_() instanceof ServerPlayer player) {
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                if (props.isFaction(BleachFaction.HOLLOW)) {
                    props.addSXP(10.0F);
                }


                // The shinigami reward also needs f_20888_ set and its main-hand item to be
                // ZANPAKUTO, and it is checked separately from the hollow reward.
                if (props.getFactionEnum().equals(BleachFaction.SHINIGAMI) && this.f_20888_ != null && this.f_20888_.m_21205_() != null && this.f_20888_.m_21205_().m_41720_().equals(ModItems.ZANPAKUTO.get())) {
                    // The limit is tested once before the loop, so a player just under 376 still
                    // gets all 25 points and can pass it.
                    if (props.getTotalZanpakutoPoints() < 376) {
                        for (int i = 0; i < 25; i++) {
                            // m_188503_(8) yields 0 to 7, so the index given to addAttributePoints
                            // is 1 to 8, with one point each roll.
                            props.addAttributePoints(this.f_19796_.m_188503_(8) + 1, 1);
                        }
                    }

                }


            });

        }

        // Rewards are given before the superclass death handling runs.
        super.m_6667_(pDamageSource);
    }

    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Damage counts only when the source is one of the two listed damage types, has a known
        // source position and that position is below y 101; anything else is refused before the
        // superclass applies it.
        boolean allowedSource = (pSource.m_276093_(DamageTypes.f_268612_) || pSource.m_276093_(DamageTypes.f_268671_)) && pSource.m_7270_() != null && pSource.m_7270_().f_82480_ < 101.0;
        return allowedSource && super.m_6469_(pSource, pAmount);

    }

    public void m_8119_() {
        super.m_8119_();

        // In the hollow dimension the menos sinks down until it reaches y 90
        if (m_9236_().m_46472_().equals(ModDimensions.HOLLOW_LEVEL_KEY)) {
            // The downward move is skipped when m_20068_() is true, and it sets movement to -0.5
            // on y each tick instead of adding to it.
            if (!(this.m_20182_().f_82480_ < 90.0) && !this.m_20068_()) {
                this.m_246847_(0.0, -0.5f, 0.0);
            }
        }
        // The counter climbs from -200 to 200 and then jumps back, so after the first wrap each
        // cycle lasts 400 ticks.
        if (this.getChargingProgress() < 200) {
            ceroCharging++;
        } else {
            ceroCharging = -200;
        }
    }

    public int getChargingCoolDown() {
        return ceroCooldown;
    }

    public int getChargingProgress() {
        return ceroCharging;
    }

    public static boolean canSpawnMenos(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Spawning needs a difficulty other than peaceful, the shared m_217057_ check, and a block
        // y of 107 or lower.
        return pLevel.m_46791_() != Difficulty.PEACEFUL && m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && pPos.m_123342_() <= 107;
    }


    private void setCharging(boolean b) {
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    public void m_6825_() {
        // Picks a fresh random anger duration from PERSISTENT_ANGER_TIME and stores it through
        // m_7870_.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    static class MenosLookGoal extends Goal {
        private final EntityMenosGrande menos;

        public MenosLookGoal(EntityMenosGrande menos) {
            this.menos = menos;
            this.m_7021_(EnumSet.of(Flag.LOOK));
        }

        /**
         * Always eligible and never asks to stop, so it stays active unless a higher-priority goal
         * takes the LOOK flag.
         */
        public boolean m_8036_() {
            return true;
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            if (this.menos.m_5448_() == null) {
                Vec3 motion = this.menos.m_20184_();
                double dx = motion.f_82479_;
                double dz = motion.f_82481_;
                // Mth.m_14136_ returns radians and 57.295776 is 180 divided by pi; for example
                // motion dx 1, dz 0 gives atan2 of pi/2, so yaw becomes -90 degrees.
                this.menos.m_146922_(-((float) Mth.m_14136_(dx, dz)) * 57.295776F);
                // Body rotation is copied from the yaw so that the body faces the same way as the
                // head.
                this.menos.f_20883_ = this.menos.m_146908_();
            } else {
                LivingEntity target = this.menos.m_5448_();
                // 4096 is 64 squared; beyond that the yaw is left unchanged rather than falling
                // back to facing the direction of movement.
                if (target.m_20280_(this.menos) < 4096.0) {
                    double dx = target.m_20185_() - this.menos.m_20185_();
                    double dz = target.m_20189_() - this.menos.m_20189_();
                    this.menos.m_146922_(-((float) Mth.m_14136_(dx, dz)) * 57.295776F);
                    this.menos.f_20883_ = this.menos.m_146908_();
                }
            }

        }
    }

    private static class MenosShootlGoal extends Goal {
        private final EntityMenosGrande menos;
        public int chargeTime;

        public MenosShootlGoal(EntityMenosGrande menos) {
            this.menos = menos;
        }

        public boolean m_8036_() {
            // Runs only while a target exists; m_8056_ resets chargeTime to 0 each time the goal
            // starts.
            return this.menos.m_5448_() != null;
        }

        public void m_8056_() {
            this.chargeTime = 0;
        }

        public void m_8041_() {
            this.menos.setCharging(false);
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            LivingEntity target = this.menos.m_5448_();
            if (target != null) {
                // Charging advances only while the target is within the 4096 limit and m_142582_
                // passes; otherwise any positive charge drains by one per tick.
                if (target.m_20280_(this.menos) < 4096.0 && this.menos.m_142582_(target)) {
                    Level level = this.menos.m_9236_();
                    ++this.chargeTime;
                    // The warning event plays once, halfway to the shot, unless the mob is silent.
                    if (this.chargeTime == 10 && !this.menos.m_20067_()) {
                        level.m_5898_(null, 1015, this.menos.m_20183_(), 0);
                    }

                    if (this.chargeTime == 20) {
                        Vec3 look = this.menos.m_20252_(1.0F);
                        double dx = target.m_20185_() - (this.menos.m_20185_() + look.f_82479_ * 4.0);
                        // The aim starts 4 blocks ahead along the look vector and 6.75 above
                        // mid-height, close to the point where the cero is placed 7 above
                        // mid-height.
                        double dy = target.m_20227_(0.5) - (6.75 + this.menos.m_20227_(0.5));
                        double dz = target.m_20189_() - (this.menos.m_20189_() + look.f_82481_ * 4.0);
                        if (!this.menos.m_20067_()) {
                            level.m_5898_(null, 1016, this.menos.m_20183_(), 0);
                        }

                        this.menos.m_21563_().m_24946_(target.m_20185_(), target.m_20188_(), target.m_20189_());
                        EntityCero cero = new EntityCero(ModEntities.CERO.get(), this.menos, dx, dy, dz, level, this.menos.getExplosionPower());
                        cero.m_6034_(this.menos.m_20185_() + look.f_82479_ * 2.0, this.menos.m_20227_(0.5) + 7.0, cero.m_20189_() + look.f_82481_ * 2.0);
                        level.m_7967_(cero);
                        // Setting -40 means the next shot needs 60 more ticks of charging instead
                        // of 20 after the first.
                        this.chargeTime = -40;
                    }
                } else if (this.chargeTime > 0) {
                    --this.chargeTime;
                }

                // Charging counts as true only between 11 and 20, so the negative cooldown after a
                // shot reads as not charging.
                this.menos.setCharging(this.chargeTime > 10);
            }
        }
    }
}
