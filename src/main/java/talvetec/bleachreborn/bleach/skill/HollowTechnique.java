package talvetec.bleachreborn.bleach.skill;

import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.init.ModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Hollow techniques. */
public class HollowTechnique {

	/** A blast fired along the look: a cero (type 0) or, from a spitter head, a glob (type 1). */
	public static class HLW_BlastAttack extends SkillBase {
		private int typeInt;

		public HLW_BlastAttack(int level) { super(BleachSkill.HLW_CERO, level); }

		/** Type 1 is the glob, with its own cooldown. */
		public void setTypeInt(int typeInt) {
			this.typeInt = typeInt;
			this.skill = typeInt == 1 ? BleachSkill.HLW_GLOB : BleachSkill.HLW_CERO;
		}

		public int getConsumeEnergy() { return typeInt == 1 ? 10 : 50; }

		protected void perform(Level world, Player player) {
			EntityType<?> type = typeInt == 1 ? ModEntities.GLOB.get() : ModEntities.CERO.get();
			Entity blast = type.m_20615_(world);
			if (blast == null)
				return;
			if (blast instanceof Projectile projectile)
				projectile.m_5602_(player);
			Vec3 look = player.m_20252_(1.0F);
			blast.m_146884_(player.m_20299_(1.0F).m_82549_(look));
			blast.m_20256_(look.m_82490_(1.5D));
			world.m_7967_(blast);
		}
	}
}
