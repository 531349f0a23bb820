// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) {
        cachedOwner = owner;
        ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable public Entity m_19749_() {
        if (cachedOwner == null && ownerUUID != null)
            for (Entity e : m_9236_().getAllEntities()) if (e.m_20148_().equals(ownerUUID)) cachedOwner = e;
        return cachedOwner;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_216328_(0.0D, 0.0172275D * inaccuracy),
                f_19796_.m_216328_(0.0D, 0.0172275D * inaccuracy), f_19796_.m_216328_(0.0D, 0.0172275D * inaccuracy)).m_82490_(velocity);
        m_20256_(dir);
        double h = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        m_146922_((float) Math.toDegrees(Math.atan2(dir.f_82479_, dir.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(dir.f_82480_, h)));
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        float x = (float) (-Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot)));
        float y = (float) -Math.sin(Math.toRadians(xRot + zOffset));
        float z = (float) (Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot)));
        // The shooter's own motion isn't added, unlike the game.
        shoot(x, y, z, velocity, inaccuracy);
    }

    protected boolean canHitEntity(Entity target) {
        // Owners can never be hit here; the game allows it once the shot leaves them.
        return target != m_19749_() && target.isAlive() && !(target instanceof Projectile);
    }

    protected void moveAndHit() {
        Vec3 motion = m_20184_();
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(motion);
        AABB swept = m_20191_().m_82369_(motion).m_82377_(0.3D, 0.3D, 0.3D);
        // First hittable entity wins, not the nearest as in the game.
        for (Entity e : m_9236_().m_45933_(this, swept)) {
            if (!canHitEntity(e)) continue;
            m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
            m_5790_(new EntityHitResult(e, e.m_20182_()));
            return;
        }
        BlockPos pos = BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_);
        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        // Only the end block is tested, and any non-air block counts, unlike the game's ray trace.
        if (m_9236_().m_8055_(pos).m_60795_()) return;
        double ax = Math.abs(motion.f_82479_), ay = Math.abs(motion.f_82480_), az = Math.abs(motion.f_82481_);
        Direction face = ay >= ax && ay >= az ? (motion.f_82480_ < 0 ? Direction.UP : Direction.DOWN)
                : ax >= az ? (motion.f_82479_ < 0 ? Direction.EAST : Direction.WEST) : (motion.f_82481_ < 0 ? Direction.SOUTH : Direction.NORTH);
        m_8060_(new BlockHitResult(to, face, pos));
    }

    protected void m_5790_(EntityHitResult result) { }
    protected void m_8060_(BlockHitResult result) { }

    @Override protected void m_7380_(CompoundTag tag) { if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner"); }
}
