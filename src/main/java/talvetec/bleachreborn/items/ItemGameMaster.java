/*
 * Item that acts only for a server-side player. It sends the holder's capability stats as a chat
 * message and, when crouching, first resets their energy.
 */
package talvetec.bleachreborn.items;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Debug tool: use prints the holder's bleach stats in chat, crouch-use refills their energy.
 */
public class ItemGameMaster extends Item {
	public ItemGameMaster() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		// Only a ServerPlayer can receive the sync packet, so the client-side call does nothing.
		if (pPlayer instanceof ServerPlayer serverPlayer) {
			pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				if (pPlayer.m_6144_()) {
					// Energy is set to 1.0 and synced before the stats are sent, so the printed
					// stats already show the new value.
					props.setCurrentEnergy(1.0F);
					PacketDispatcher.sendTo(new ClientSyncMessage(pPlayer), serverPlayer);
				}
				// Sent on every use, crouched or not.
				pPlayer.m_213846_(Component.m_237113_(props.getStats()));
			});
		}
		return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pHand));
	}
}
