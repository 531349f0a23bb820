package talvetec.bleachreborn.items;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The Hogyoku turns a hollow into an arrancar without the arrancar's capacity requirement. It
 * works only for a player whose Hogyoku use has been unlocked (/bleach set unlock_hogyoku), and
 * it is used up.
 */
public class ItemHogyoku extends Item {
	public ItemHogyoku() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		ItemStack hogyoku = pPlayer.m_21120_(pHand);
		pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			if (!pLevel.m_5776_() && props.getUnlock() && BleachFaction.ARRANCAR.isPreviousEnvolveFaction(props.getFactionEnum())) {
				// With the chance form only the previous faction must fit; the Hogyoku stands in
				// for the rest.
				props.envolveFaction(BleachFaction.ARRANCAR, true);
				if (!pPlayer.m_150110_().f_35937_) {
					hogyoku.m_41774_(1);
				}
				if (pPlayer instanceof ServerPlayer serverPlayer) {
					PacketDispatcher.sendTo(new ClientSyncMessage(pPlayer), serverPlayer);
				}
			}
		});
		return InteractionResultHolder.m_19096_(hogyoku);
	}
}
