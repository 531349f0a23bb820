/*
 * Item that turns into a golem for a bount who can pay the energy. Otherwise using it does
 * nothing, and the stack is returned as is.
 */
package talvetec.bleachreborn.items;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.entities.doll.EntityDollGolem;
import talvetec.bleachreborn.init.ModEntities;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Bount golem doll: a bount pays 50 energy and the doll comes alive as a golem beside them. The
 * item is used up.
 */
public class ItemDoll extends Item {
	public ItemDoll() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		ItemStack doll = pPlayer.m_21120_(pHand);
		pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			// consumeEnergy is checked last, so energy is spent only on the server and only by a
			// bount.
			if (!pLevel.m_5776_() && props.isFaction(BleachFaction.BOUNT) && props.consumeEnergy(50)) {
				EntityDollGolem golem = new EntityDollGolem(ModEntities.DOLL_GOLEM.get(), pLevel);
				// Placed one block east and one block south of the player, at their height.
				golem.m_6034_(pPlayer.m_20185_() + 1, pPlayer.m_20186_(), pPlayer.m_20189_() + 1);
				pLevel.m_7967_(golem);
				// Creative players keep the doll.
				if (!pPlayer.m_150110_().f_35937_) {
					doll.m_41774_(1);
				}
			}
		});
		return InteractionResultHolder.m_19096_(doll);
	}
}
