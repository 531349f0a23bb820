package talvetec.bleachreborn.bleach.skill;

import talvetec.bleachreborn.bleach.types.BleachSkill;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Shinigami kido: bakudo (binding), hado (destruction) and kaido (healing). */
public class ShinigamiKido {

	/** Bakudo 1, Sai: slows the target; a higher level costs less and binds longer. */
	public static class SHI_Bakudo1Defense extends SkillBase {
		public SHI_Bakudo1Defense(int level) { super(BleachSkill.SHI_BAKUDO_1, level); }

		public int getConsumeEnergy() { return 80 / Math.max(1, level); }

		protected void perform(Level world, Player player) {
			LivingEntity target = lookTarget(world, player, 16);
			if (target != null)
				target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60 + 20 * level, 2));
		}
	}

	/** Hado 4, Byakurai: a bolt that hurts the target. */
	public static class SHI_Hado4Attack extends SkillBase {
		private float damage = 10;

		public SHI_Hado4Attack(int level) { super(BleachSkill.SHI_HADO_4, level); }

		public void setAttackSkillDamage(float damage) { this.damage = damage; }

		public int getConsumeEnergy() { return 20; }

		protected void perform(Level world, Player player) {
			LivingEntity target = lookTarget(world, player, 24);
			if (target != null)
				target.m_6469_(world.m_269111_().m_269075_(player), damage + level);
		}
	}

	/** Kaido: heals the user. */
	public static class SHI_Kaido1Heal extends SkillBase {
		public SHI_Kaido1Heal(int level) { super(BleachSkill.SHI_KAIDO_1, level); }

		public int getConsumeEnergy() { return 20; }

		protected void perform(Level world, Player player) {
			player.m_5634_(2 + level);
		}
	}
}
