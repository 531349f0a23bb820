package talvetec.bleachreborn.items.quincy;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.entities.projectile.EntityEnergyArrow;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * The web bow a quincy pentacle turns into: each release shoots a fan of three energy arrows, two
 * more with Energy Arrow Multis learned, at 10 energy an arrow.
 */
public class ItemQuincyWebBow extends ItemQuincyBow {

	@Override
	protected Projectile createArrow(Level level, Player player, ExtendedPlayer props) {
		return new EntityEnergyArrow(ModEntities.ENERGY_ARROW.get(), level);
	}

	@Override
	protected int getArrowCount(ExtendedPlayer props) {
		return 3 + 2 * props.getSkillLevel(BleachSkill.QCY_MULTI_ENERGY);
	}

	@Override
	protected int getArrowCost() {
		return 10;
	}

	@Override
	protected Item getPendant() {
		return ModItems.QUINCY_PENDANT_2.get();
	}
}
