/*
 * Defines a climbing spider-type hollow mob. On each server tick it copies f_19862_ into a
 * climbing bit held in synced data, which m_6147_ reports. When it has a target, the same tick
 * calls attackEntity, which sometimes leaps at medium range. Its melee goal can drop the target
 * when m_213856_ is high, and successful hits apply an effect whose length depends on difficulty.
 * The flags byte is saved under SpiderFlags.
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
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityHollowSpider extends BaseHollowMob {

    /**
     * Bit 0 marks climbing; setClimbing changes only that bit and keeps the rest.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(EntityHollowSpider.class, EntityDataSerializers.f_135027_);

    public EntityHollowSpider(EntityType<? extends BaseHollowMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static EntityHollowSpider spawn(Level level) {
        return new EntityHollowSpider(ModEntities.HOLLOW_SPIDER.get(), level);
    }

    public static EntityHollowSpider spawn(Level level, @Nullable EntityHollowBait spawnFromBait) {
        EntityHollowSpider spider = new EntityHollowSpider(ModEntities.HOLLOW_SPIDER.get(), level);
        spider.setSpawnFromBait(spawnFromBait);
        return spider;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // While m_213856_ is at least 0.5, each m_8045_ check has a 1 in 100 chance to clear the
        // target and stop. The goal also only starts when m_20160_ is false.
        f_21345_.m_25352_(2, new BleachMeeleAttackGoal(this, 1.0F, true, true) {
            @Override
            public boolean m_8045_() {
                float brightness = this.f_25540_.m_213856_();
                if (brightness >= 0.5F && this.f_25540_.m_217043_().m_188503_(100) == 0) {
                    this.f_25540_.m_6710_(null);
                    return false;
                } else {
                    return super.m_8045_();
                }
            }

            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !this.f_25540_.m_20160_();
            }
        });
    }

    /**
     * Pairs with the climbing bit that m_8119_ updates and m_6147_ reports.
     */
    protected PathNavigation m_6037_(Level pLevel) {
        return new WallClimberNavigation(this, pLevel);
    }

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
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // A tag without SpiderFlags reads as 0, which clears the climbing bit.
        this.f_19804_.m_135381_(DATA_FLAGS_ID, pCompound.m_128445_("SpiderFlags"));
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128344_("SpiderFlags", this.f_19804_.m_135370_(DATA_FLAGS_ID));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the server writes the flag, and the synced data carries it to clients; with a
        // target set, attackEntity also runs every tick with the current distance.
        if (!this.m_9236_().f_46443_) {
            this.setClimbing(this.f_19862_);
            if (this.m_5448_() != null) this.attackEntity(this.m_5448_(), this.m_20270_(this.m_5448_()));
        }
    }


    public boolean m_6147_() {
        return this.isClimbing();
    }

    public boolean isClimbing() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    public void setClimbing(boolean pClimbing) {
        byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (pClimbing) {
            flags = (byte)(flags | 1);
        } else {
            // -2 is 0b11111110, so only bit 0 is cleared; flags 3 become 2.
            flags = (byte)(flags & -2);
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, flags);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // NORMAL gives 10 seconds (200 ticks) and HARD 15 (300 ticks); other difficulties add
        // nothing. The return value always matches super's.
        if (super.m_7327_(pEntity)) {
            if (pEntity instanceof LivingEntity) {
                byte duration = 0;
                if (this.m_9236_().m_46791_() == Difficulty.NORMAL) {
                    duration = 10;
                } else if (this.m_9236_().m_46791_() == Difficulty.HARD) {
                    duration = 15;
                }

                if (duration > 0) {
                    ((LivingEntity) pEntity).m_7292_(new MobEffectInstance(MobEffects.f_19604_, duration * 20, 0));
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void attackEntity(Entity entity, float distance) {
        // occasionally leap at targets at medium range
        if (distance > 2.0F && distance < 6.0F && this.f_19796_.m_188503_(10) == 0) {
            if (this.m_20096_()) {
                double dx = entity.m_20185_() - this.m_20185_();
                double dz = entity.m_20189_() - this.m_20189_();
                // horizontalDistance is never zero here, because the distance check rules out
                // targets directly above or below.
                float horizontalDistance = (float) Math.sqrt(dx * dx + dz * dz);
                Vec3 delta = this.m_20184_();

                // Horizontal speed is the unit direction times 0.4 plus 0.4 of the current
                // velocity, and vertical speed becomes 0.7. With dx 3 and dz 4 the distance is 5,
                // giving an x push of 0.24 plus 0.4 times the old x velocity.
                this.m_20334_((dx / horizontalDistance) * 0.5 * 0.8f + delta.f_82479_ * 0.40000000298023225, 0.7f, (dz / horizontalDistance) * 0.5d * 0.8f + delta.f_82481_ * 0.40000000298023225);
            }

        } else {
            super.attackEntity(entity, distance);
        }
    }

    @Override
    public double m_20188_() {
        // Returns position y plus m_20192_, lowered by 0.3.
        return this.m_20182_().f_82480_ + this.m_20192_() - 0.3;
    }

    @Override
    public void onDeath(DamageSource damageSource) {
        super.onDeath(damageSource);

        // Runs after super.onDeath: EARTH gains 4, HEAL 3, and WIND loses 2.
        deathAddPoints(damageSource, ServerUtilities.intMapPoints(BleachPointType.EARTH, 4, BleachPointType.HEAL, 3,
                  BleachPointType.WIND, -2), 8);
    }


}
