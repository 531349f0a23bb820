/*
 * Defines a golem-type hollow mob. The static spawn methods build it, optionally linked to a bait.
 * m_8099_ adds a melee goal whose range grows with target size. On each successful hit, m_7327_
 * deals extra 2.0 damage, applies a randomized push and calls m_20254_, and onDeath hands out
 * element points. A RENDER_SIZE integer lives in the synced entity data, starts at 0, and is
 * written to and read from NBT under render_size.
 */
package talvetec.bleachreborn.entities.hollow;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.entities.goals.BleachMeeleAttackGoal;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.util.ServerUtilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public class EntityHollowGolem extends BaseHollowMob {

    float scale;

    /**
     * Shared by every golem; each entity's own value lives in f_19804_, so setRenderSize and
     * getRenderSize always go through the synced data rather than a field.
     */
    public static final EntityDataAccessor<Integer> RENDER_SIZE = SynchedEntityData.m_135353_(EntityHollowGolem.class, EntityDataSerializers.f_135028_);


    public EntityHollowGolem(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static EntityHollowGolem spawn(Level level) {
        return new EntityHollowGolem(ModEntities.HOLLOW_GOLEM.get(), level);
    }

    /**
     * spawnFromBait may be null and is passed to setSpawnFromBait as is; this method only
     * constructs the golem, and nothing here adds it to the level.
     */
    public static EntityHollowGolem spawn(Level level, @Nullable EntityHollowBait spawnFromBait) {
        EntityHollowGolem golem = new EntityHollowGolem(ModEntities.HOLLOW_GOLEM.get(), level);
        golem.setSpawnFromBait(spawnFromBait);
        return golem;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The goal's range is getReachDistance plus the square of the target's m_20205_, so a
        // target whose m_20205_ is 0.6 gives 3 + 0.36 = 3.36.
        f_21345_.m_25352_(1, new BleachMeeleAttackGoal(this, 1.0f, true, true) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return EntityHollowGolem.this.getReachDistance() + (double)(entity.m_20205_() * entity.m_20205_());
            }
        });
    }

    @Override
    public int getReachDistance() {
        return 3;
    }

    public boolean m_5825_() {
        return true;
    }

    /**
     * Health 150 and attack damage 12, with f_22279_ at 0.23, f_22277_ at 50 and the Forge entity
     * reach at 1.
     */
    public static AttributeSupplier.Builder createAttributes() {
        double health = 150d;
        double attackDamage = 12d;
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, health)
                .m_22268_(Attributes.f_22279_, 0.23000000417232513D)
                .m_22268_(Attributes.f_22281_, attackDamage)
                .m_22268_(Attributes.f_22277_, 50d)
                .m_22268_(ForgeMod.ENTITY_REACH.get(), 1d);
    }

    @Override
    public int getMaxSpawnedInChunk() {
        return 1;
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Only this first 2.0 damage call decides whether the extra effects run; velocity is
        // captured before the second call, so both push branches scale that earlier snapshot.
        boolean hit = pEntity.m_6469_(this.m_269291_().m_269333_(this), 2.0F);
        Vec3 delta = pEntity.m_20184_();
        if (hit) {
            pEntity.m_6469_(this.m_269291_().m_269333_(this), 2.0F);
            boolean attack = true;
            // m_188503_(3) yields 0, 1 or 2, so one hit in three skips the light push; the strong
            // push is also used whenever m_6097_ is false.
            if (this.f_19796_.m_188503_(3) == 1) {
                attack = false;
            }
            if (attack && this.m_6097_()) {
                pEntity.m_20334_(delta.f_82479_, delta.f_82480_ + 0.07F, delta.f_82481_);
            } else {
                // Horizontal velocity is multiplied by 1.28 × 0.6 = 0.768 and 0.3 is added upward;
                // an x velocity of 0.5 becomes 0.384.
                pEntity.m_20334_(delta.f_82479_*1.28*0.6F, delta.f_82480_ + 0.3F, delta.f_82481_*1.28*0.6F);
            }
            pEntity.m_20254_(5);
        }
        // super.m_7327_ runs whether or not the extra damage landed, and its result alone is
        // returned.
        return super.m_7327_(pEntity);
    }

    @Override
    public void onDeath(DamageSource damageSource) {

        super.onDeath(damageSource);

        // Runs after super.onDeath: FLAME gains 5, EARTH 1, and ICE loses 1.
        deathAddPoints(damageSource, ServerUtilities.intMapPoints(BleachPointType.FLAME, 5, BleachPointType.EARTH, 1,
                  BleachPointType.ICE, -1), 8);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Gives RENDER_SIZE its starting value of 0, which getRenderSize returns until
        // setRenderSize or loading replaces it.
        f_19804_.m_135372_(RENDER_SIZE, 0);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128405_("render_size", getRenderSize());
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // A compound without render_size reads as 0, the same as the starting value.
        setRenderSize(pCompound.m_128451_("render_size"));
    }

    public void setRenderSize(int renderSize) {
        f_19804_.m_135381_(RENDER_SIZE, renderSize);
    }

    public int getRenderSize() {
        return f_19804_.m_135370_(RENDER_SIZE);
    }

}
