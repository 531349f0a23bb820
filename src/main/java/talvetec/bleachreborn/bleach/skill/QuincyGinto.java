package talvetec.bleachreborn.bleach.skill;

import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.entities.other.EntitySeelePlaced;
import talvetec.bleachreborn.items.quincy.ItemGinto;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Quincy techniques fed by ginto and seele. */
public class QuincyGinto {

	/** Heizen: spends reiatsu stored in the held ginto to strike every living thing around. */
	public static class QCY_GintoHeizen extends SkillBase {
		public QCY_GintoHeizen(int level) { super(BleachSkill.QCY_HEIZEN, level); }

		/** Reiatsu taken from the ginto; the player's own energy is not used. */
		public int getConsumeEnergy() { return 100; }

		protected void perform(Level world, Player player) {
			ItemStack held = player.m_21205_();
			if (!(held.m_41720_() instanceof ItemGinto ginto))
				return;
			ginto.setReiatsuStored(held, ginto.getReiatsuStored(held) - getConsumeEnergy());
			for (LivingEntity e : world.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(3 + level))) {
				if (e != player)
					e.m_6469_(world.m_269111_().m_269075_(player), 4 + 2 * level);
			}
		}
	}

	/** Sprenger: a pentagon of five seele around the user, wider with the level. */
	public static class QCY_GintoSprenger extends SkillBase {
		public QCY_GintoSprenger(int level) { super(BleachSkill.QCY_SPRENGER, level); }

		public int getConsumeEnergy() { return 50; }

		protected void perform(Level world, Player player) {
			EntitySeelePlaced.spawnPentagon(world, player, -(3 + level));
		}
	}
}
