// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Projectile {
    /** Critical (1) and no-physics (2) flags, read each tick. */
    private static final EntityDataAccessor<Byte> ID_FLAGS = SynchedEntityData.m_135353_(AbstractArrow.class, EntityDataSerializers.f_135027_);
    private double baseDamage = 2.0D;
    /** inGround */
    protected boolean f_36703_;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    @Override protected void m_8097_() { f_19804_.m_135372_(ID_FLAGS, (byte) 0); }

    /** getPickupItem */
    protected abstract ItemStack m_7941_();

    /** tickDespawn: a stuck arrow is gone after a minute. */
    protected void m_6901_() {
        if (++life >= 1200) m_146870_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        boolean noPhysics = (f_19804_.m_135370_(ID_FLAGS) & 2) != 0;
        // Unlike the game, a stuck arrow never falls when its block is removed.
        if (f_36703_ && !noPhysics) {
            m_6901_();
            return;
        }
        moveAndHit();
        if (m_213877_() || f_36703_) return;
        // Water drag is ignored here: the game slows arrows more in water.
        m_20256_(m_20184_().m_82490_(0.99D));
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0.0D, -0.05D, 0.0D));
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        // Critical arrows get no random bonus here, unlike the game.
        int damage = (int) Math.ceil(Math.sqrt(m_20184_().m_82556_()) * baseDamage);
        Entity owner = m_19749_();
        if (target.m_6469_(new DamageSource(DamageTypes.f_268612_, this, owner == null ? this : owner), damage)) m_146870_();
        else m_20256_(m_20184_().m_82490_(-0.1D));
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        f_36703_ = true;
        m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
    }

    @Override protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("damage", baseDamage);
        // The despawn counter isn't saved here, unlike the game, so reloading restarts it.
        tag.m_128379_("inGround", f_36703_);
    }

    @Override protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("damage")) baseDamage = tag.m_128459_("damage");
        f_36703_ = tag.m_128471_("inGround");
    }
}
