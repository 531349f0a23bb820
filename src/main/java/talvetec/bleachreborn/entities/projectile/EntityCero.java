/*
 * A charged projectile that stays put for its first 39 ticks, then flies under the arrow logic
 * with no gravity. On hitting an entity or a block it damages living things around it and removes
 * itself. Speed and explosion power come only from the shooter constructor. Colour is synced data
 * that clients read through getColor. Power and colour are saved with the entity; the charge
 * counter and start point are not, so a cero loaded from disk begins at 0 and charges again.
 */
package talvetec.bleachreborn.entities.projectile;

import java.awt.Color;

import talvetec.bleachreborn.bleach.types.HollowCeroColorType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A cero: it charges in place for 40 ticks, then flies straight along its aim and bursts on
 * whatever it strikes. The burst hurts every living thing within twice the explosion power in
 * blocks, most at its centre. Each cero takes a random cero colour.
 */
public class EntityCero extends AbstractArrow {
    /**
     * Synced to clients and holding a HollowCeroColorType id; it is 0 until the shooter
     * constructor or the save data sets it.
     */
    private static final EntityDataAccessor<Integer> COLOR = SynchedEntityData.m_135353_(EntityCero.class, EntityDataSerializers.f_135028_);
    private int explosionPower = 1;
    private int chargeTick;
    private Vec3 starting;

    public EntityCero(EntityType<EntityCero> type, Level level) {
        super(type, level);
    }

    public EntityCero(EntityType<EntityCero> type, LivingEntity shooter, double dx, double dy, double dz, Level level, int explosionPower) {
        super(type, shooter, level);
        // Only the direction of (dx, dy, dz) counts: it is normalised and scaled to a speed of 2
        // blocks per tick.
        this.m_20256_(new Vec3(dx, dy, dz).m_82541_().m_82490_(2.0D));
        this.explosionPower = explosionPower;
        this.f_19804_.m_135381_(COLOR, HollowCeroColorType.random().getId());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(COLOR, 0);
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public void m_8119_() {
        // Recorded on the first tick, before any flight, so it is the position the cero charged
        // at.
        if (this.starting == null) {
            this.starting = this.m_20182_();
        }
        // While charging it neither moves nor hits; after 10 seconds of flight it is gone.
        if (++this.chargeTick < 40) {
            return;
        }
        super.m_8119_();
        // chargeTick reaches 241 after 202 ticks of flight (counts 40 to 241), and then the cero
        // is removed.
        if (this.chargeTick > 240) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        this.burst();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        this.burst();
    }

    private void burst() {
        if (!this.m_9236_().m_5776_()) {
            double radius = this.explosionPower * 2.0D;
            Entity owner = this.m_19749_();
            DamageSource source = owner instanceof LivingEntity living ? this.m_269291_().m_269333_(living) : this.m_269291_().m_269264_();
            for (LivingEntity living : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(radius))) {
                // Linear falloff. With power 1 the radius is 2, so a target 1 block away gets
                // closeness 0.5 and 0.5 × 7 × 2 + 1 = 8 damage, and one at the centre gets 15.
                // Entities in the box's corners beyond the radius get closeness ≤ 0 and are
                // skipped, as is the owner.
                double closeness = 1.0D - Math.sqrt(living.m_20280_(this)) / radius;
                if (living != owner && closeness > 0.0D) {
                    living.m_6469_(source, (float) (closeness * 7.0D * radius + 1.0D));
                }
            }
        }
        // Removed on both sides; only the server deals damage.
        this.m_146870_();
    }

    public Color getColor() {
        return HollowCeroColorType.getColorbyId(this.f_19804_.m_135370_(COLOR));
    }

    public int getChargeTick() {
        return chargeTick;
    }

    public Vec3 getStarting() {
        return starting == null ? this.m_20182_() : starting;
    }

    public int getTicksExisted() {
        return this.f_19797_;
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Stored as a single byte, so only powers from -128 to 127 read back unchanged.
        pCompound.m_128344_("ExplosionPower", (byte) this.explosionPower);
        pCompound.m_128405_("Color", this.f_19804_.m_135370_(COLOR));
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.explosionPower = pCompound.m_128445_("ExplosionPower");
        this.f_19804_.m_135381_(COLOR, pCompound.m_128451_("Color"));
    }
}
