package talvetec.bleachreborn.items;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.entities.other.EntityGigai;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Gigai and substitute badge: a shinigami whose soul is still in the body leaves it, and a gigai
 * stays behind in the body's place. The item is kept.
 */
public class ItemGigai extends Item {
	public ItemGigai() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			if (props.isShinigamiFactions() && !props.isDisconnected()) {
				// Duration -1 keeps the effect until the soul returns, as the soul candy does.
				pPlayer.m_7292_(new MobEffectInstance(ModEffects.SOUL_DISCONNECT.get(), -1, 0, true, false));
				if (!pLevel.m_5776_()) {
					EntityGigai gigai = EntityGigai.spawn(pLevel, pPlayer, pHand);
					pLevel.m_7967_(gigai);
				}
				if (pPlayer instanceof ServerPlayer serverPlayer) {
					PacketDispatcher.sendTo(new ClientSyncMessage(pPlayer), serverPlayer);
				}
			}
		});
		return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pHand));
	}
}
