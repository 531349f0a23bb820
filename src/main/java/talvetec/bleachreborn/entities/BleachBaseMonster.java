/*
 * Extends the base mob with an angry flag, set when the mob takes damage of one particular damage
 * type, and with leash handling that keeps the mob near its holder. In this class the walk-target
 * score is 0 for every position, so the spawn check built on it passes. The leash tick pulls,
 * paths back or releases the mob depending on distance. Hooks m_213814_, m_5823_ and m_7880_ let
 * subclasses decide whether the mob walks back, how fast it goes and what it does with the
 * distance.
 */
package talvetec.bleachreborn.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.phys.Vec3;

public class BleachBaseMonster    extends BleachBaseMob {
    // When set, the attack goals apply regardless of the target's faction
    protected boolean angry;

    protected BleachBaseMonster(EntityType<? extends BleachBaseMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public boolean isAngry()
    {
        return angry;
    }
    protected void setAngry(boolean setAngry)
    {
        angry = setAngry;
    }


    /**
     * Same value that m_5610_ returns for every position.
     */
    protected static final float DEFAULT_WALK_TARGET_VALUE = 0.0F;

    public float m_21692_(BlockPos pPos) {
        // Scores the position against the mob's own level through m_5610_, so overriding m_5610_
        // changes both methods.
        return this.m_5610_(pPos, this.m_9236_());
    }

    public float m_5610_(BlockPos pPos, LevelReader pLevel) {
        return 0.0F;
    }

    public boolean m_5545_(LevelAccessor pLevel, MobSpawnType pSpawnReason) {
        // Passes when the score at the mob's current block is 0 or more; with the base score of 0,
        // the check 0 >= 0 holds everywhere.
        return this.m_5610_(this.m_20183_(), pLevel) >= 0.0F;
    }

    public boolean m_21691_() {
        return !this.m_21573_().m_26571_();
    }

    // Keeps the mob near its leash holder, dropping the leash when it gets too far away
    @Override
    protected void m_6119_() {
        super.m_6119_();
        Entity leashHolder = this.m_21524_();
        // Nothing happens without a holder, or when the holder's level is a different object,
        // compared by reference.
        if (leashHolder != null && leashHolder.m_9236_() == this.m_9236_()) {
            this.m_21446_(leashHolder.m_20183_(), 5);
            float distance = this.m_20270_(leashHolder);
            this.m_7880_(distance);
            // Branches are checked farthest first: beyond 10 the leash is released and the MOVE
            // goal flag is disabled; between 6 and 10 the mob is pulled; at 6 or less it paths
            // back if m_213814_ allows.
            if (distance > 10.0F) {
                this.m_21455_(true, true);
                this.f_21345_.m_25355_(Goal.Flag.MOVE);
            } else if (distance > 6.0F) {
                // Dividing by distance makes (dx, dy, dz) a unit vector towards the holder; for
                // example, a holder 8 blocks due east gives (1, 0, 0) and a pull of 0.4 on x.
                double dx = (leashHolder.m_20185_() - this.m_20185_()) / distance;
                double dy = (leashHolder.m_20186_() - this.m_20186_()) / distance;
                double dz = (leashHolder.m_20189_() - this.m_20189_()) / distance;
                // The pull scales with the square of each component but keeps its sign. For
                // example, dx = 0.5 adds 0.1 and dx = -0.5 adds -0.1.
                this.m_20256_(this.m_20184_().m_82520_(Math.copySign(dx * dx * 0.4D, dx), Math.copySign(dy * dy * 0.4D, dy), Math.copySign(dz * dz * 0.4D, dz)));
                this.m_245125_();
            } else if (m_213814_()) {
                // Re-enables MOVE, which the far branch disables.
                this.f_21345_.m_25374_(Goal.Flag.MOVE);
				float stopDistance = 2.0F;
				// Aims for a point 2 blocks short of the holder along the line to it. At distance
				// 5 the target is 3 blocks ahead, and within 2 blocks the max with 0 keeps the
				// target at the mob itself.
				Vec3 vec3 = (new Vec3(leashHolder.m_20185_() - this.m_20185_(), leashHolder.m_20186_() - this.m_20186_(), leashHolder.m_20189_() - this.m_20189_())).m_82541_().m_82490_(Math.max(distance - stopDistance, 0.0F));
                // Speed comes from m_5823_, 1.0 unless a subclass overrides it.
                this.m_21573_().m_26519_(this.m_20185_() + vec3.f_82479_, this.m_20186_() + vec3.f_82480_, this.m_20189_() + vec3.f_82481_, m_5823_());
            }
        }

    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
		// The flag is set before the damage is passed on, whatever the superclass then returns.
		if (pSource.m_276093_(DamageTypes.f_268464_)) {
			setAngry(true);
		}
        return super.m_6469_(pSource, pAmount);
    }

    /** Determines if this mob should walk back towards its leash holder when it is close. */
    protected boolean m_213814_() {
        return true;
    }

    protected double m_5823_() {
        return 1.0D;
    }

    /**
     * Hook that receives the holder distance on each leash tick; it does nothing here.
     */
    protected void m_7880_(float pDistance) { }

    @Override
    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch)
	{
		// Sets the position, then yaw, then pitch, the same steps as the inherited version.
		this.m_6034_(x, y, z);
		this.m_146922_(yaw);
		this.m_146926_(pitch);
	}

	@Override
	public void setLocationAndAngles(BlockPos pos, float yaw, float pitch)
	{
		// Resolves to this class's double overload, with coordinates as whole-number doubles.
		setLocationAndAngles(pos.m_123341_(),pos.m_123342_(), pos.m_123343_(), yaw, pitch);
	}
}
