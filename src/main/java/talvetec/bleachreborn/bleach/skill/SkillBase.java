package talvetec.bleachreborn.bleach.skill;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachSkill;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * One use of a skill at the user's skill level, built by BleachSkillUse. The skill works (on the
 * server) only when BleachSkillUse's checks passed and the skill is not cooling down; then its
 * cooldown starts.
 */
public abstract class SkillBase {
	protected BleachSkill skill;
	protected final int level;

	protected SkillBase(BleachSkill skill, int level) {
		this.skill = skill;
		this.level = level;
	}

	/** The absolute energy one use costs. */
	public abstract int getConsumeEnergy();

	protected abstract void perform(Level world, Player player);

	public boolean use(Level world, Player player, boolean canUse) {
		ExtendedPlayer props = ExtendedPlayer.get(player);
		if (!canUse || isCoolingDown(player))
			return false;
		if (!world.m_5776_())
			perform(world, player);
		props.setCooldownSkill(skill);
		return true;
	}

	/** True while this skill cools down; BleachSkillUse checks it before it spends energy. */
	public boolean isCoolingDown(Player player) {
		return ExtendedPlayer.get(player).isSkillActivate(skill);
	}

	/** The first living entity other than the player along its look, up to range blocks away. */
	@Nullable
	protected static LivingEntity lookTarget(Level world, Player player, int range) {
		Vec3 eye = player.m_20299_(1.0F);
		Vec3 look = player.m_20252_(1.0F);
		for (int i = 1; i <= range; i++) {
			Vec3 p = eye.m_82549_(look.m_82490_(i));
			for (LivingEntity e : world.m_45976_(LivingEntity.class, new AABB(p.f_82479_ - 1, p.f_82480_ - 1, p.f_82481_ - 1, p.f_82479_ + 1, p.f_82480_ + 1, p.f_82481_ + 1))) {
				if (e != player)
					return e;
			}
		}
		return null;
	}
}
