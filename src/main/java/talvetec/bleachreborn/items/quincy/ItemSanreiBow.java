package talvetec.bleachreborn.items.quincy;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.entities.projectile.EntitySanreiArrow;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * The bow a Sanrei glove turns into: it shoots Sanrei arrows at 20 energy each and turns back
 * into the glove.
 */
public class ItemSanreiBow extends ItemQuincyBow {

	@Override
	protected Projectile createArrow(Level level, Player player, ExtendedPlayer props) {
		return new EntitySanreiArrow(ModEntities.SANREI_ARROW.get(), level);
	}

	@Override
	protected int getArrowCost() {
		return 20;
	}

	@Override
	protected Item getPendant() {
		return ModItems.SANREI.get();
	}
}
