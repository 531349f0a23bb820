/*
 * Three SkillBase skills, each with a fixed energy cost and a perform body scaled by level. One
 * heals every player in a box around the user, one damages the entity that lookTarget returns for
 * range 16, and one puts a 200-tick effect on the user.
 */
package talvetec.bleachreborn.bleach.skill;

import talvetec.bleachreborn.bleach.types.BleachSkill;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Orihime's Shun Shun Rikka. */
public class FullBringerOrihime {

	/** Soten Kisshun: heals the user and the players around. */
	public static class FBR_OrihimeHeal extends SkillBase {
		public FBR_OrihimeHeal(int level) { super(BleachSkill.FBR_ORIHIME_HEALING, level); }

		public int getConsumeEnergy() { return 30; }

		protected void perform(Level world, Player player) {
			// The user stands inside the searched box, so the caster is healed along with the
			// others. Level 2 gives 2 + 2 = 4 to each.
			for (Player p : world.m_45976_(Player.class, player.m_20191_().m_82400_(8.0D)))
				p.m_5634_(2 + level);
		}
	}

	/** Koten Zanshun: a cut at the target. */
	public static class FBR_OrihimeAttack extends SkillBase {
		public FBR_OrihimeAttack(int level) { super(BleachSkill.FBR_ORIHIME_ATTACK, level); }

		public int getConsumeEnergy() { return 20; }

		protected void perform(Level world, Player player) {
			LivingEntity target = lookTarget(world, player, 16);
			// With no target, nothing is hit. Level 3 deals 4 + 2 * 3 = 10.
			if (target != null)
				target.m_6469_(world.m_269111_().m_269075_(player), 4 + 2 * level);
		}
	}

	/** Santen Kesshun: a shield that lowers the damage taken. */
	public static class FBR_OrihimeDefense extends SkillBase {
		public FBR_OrihimeDefense(int level) { super(BleachSkill.FBR_ORIHIME_DEFENSE, level); }

		public int getConsumeEnergy() { return 20; }

		protected void perform(Level world, Player player) {
			// The duration is a fixed 200 ticks at any level. The amplifier is min(3, level / 2),
			// so levels 0 and 1 give 0.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, Math.min(3, level / 2)));
		}
	}
}
