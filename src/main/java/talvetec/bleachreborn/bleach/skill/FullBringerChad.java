/*
 * Three SkillBase skills, each fixing an energy cost and a perform body that scales with level.
 * One puts a timed effect on the user, one damages the entity that lookTarget returns for range 8,
 * and one heals the user.
 */
package talvetec.bleachreborn.bleach.skill;

import talvetec.bleachreborn.bleach.types.BleachSkill;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Chad's arms. */
public class FullBringerChad {

	/** Brazo Derecho del Gigante: a guard that lowers the damage taken. */
	public static class FBR_ChadDefense extends SkillBase {
		public FBR_ChadDefense(int level) { super(BleachSkill.FBR_CHAD_DEFENSE, level); }

		public int getConsumeEnergy() { return 20; }

		protected void perform(Level world, Player player) {
			// Example: level 5 lasts 100 + 20 * 5 = 200 ticks at amplifier min(3, 5 / 2) = 2; the
			// amplifier stops rising at level 6.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100 + 20 * level, Math.min(3, level / 2)));
		}
	}

	/** El Directo: a heavy blow at the target. */
	public static class FBR_ChadAttack extends SkillBase {
		public FBR_ChadAttack(int level) { super(BleachSkill.FBR_CHAD_ATTACK, level); }

		public int getConsumeEnergy() { return 30; }

		protected void perform(Level world, Player player) {
			LivingEntity target = lookTarget(world, player, 8);
			// With no target, nothing is hit. Level 2 deals 6 + 3 * 2 = 12.
			if (target != null)
				target.m_6469_(world.m_269111_().m_269075_(player), 6 + 3 * level);
		}
	}

	/** Heals the user. */
	public static class FBR_ChadHeal extends SkillBase {
		public FBR_ChadHeal(int level) { super(BleachSkill.FBR_CHAD_HEALING, level); }

		public int getConsumeEnergy() { return 10; }

		protected void perform(Level world, Player player) {
			// Level 3 restores 1 + 3 = 4.
			player.m_5634_(1 + level);
		}
	}
}
