// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Projectile {
    private Vec3 power = Vec3.f_82478_;
    private int life;

    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }

    public SmallFireball(Level level, LivingEntity shooter, double x, double y, double z) {
        this(EntityType.SMALL_FIREBALL, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length != 0.0D) power = new Vec3(x / length * 0.1D, y / length * 0.1D, z / length * 0.1D);
    }

    @Override protected void m_8097_() { }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().m_5776_()) return;
        if (++life > 200) { m_146870_(); return; }
        m_20256_(m_20184_().m_82549_(power).m_82490_(0.95D));
        moveAndHit();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        Entity owner = m_19749_();
        // The target keeps burning even if the damage is refused; the game restores its fire time.
        target.m_20254_(5);
        target.m_6469_(owner instanceof LivingEntity living ? m_269291_().m_269333_(living) : m_269291_().m_269264_(), 5.0F);
        m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        BlockPos firePos = result.m_82425_().m_121945_(result.m_82434_());
        // This ignores the mob griefing rule that the game checks for mob shooters.
        if (m_9236_().m_46859_(firePos)) m_9236_().m_46597_(firePos, Blocks.f_50083_.m_49966_());
        m_146870_();
    }
}
