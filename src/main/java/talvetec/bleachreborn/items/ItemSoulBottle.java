package talvetec.bleachreborn.items;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ClientSyncMessage;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A bount's soul bottle: use drains the souls around into the bount's energy. Each level of
 * Drain Boost widens the area by 2 blocks, takes one more target and draws 5 more energy from
 * each. It then rests for 40 ticks.
 */
public class ItemSoulBottle extends Item {
	public ItemSoulBottle() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			if (!pLevel.m_5776_() && props.isFaction(BleachFaction.BOUNT)) {
				int boost = props.getSkillLevel(BleachSkill.BNT_DRAIN_BOOST);
				int targets = 1 + boost;
				for (LivingEntity entity : pLevel.m_45976_(LivingEntity.class, pPlayer.m_20191_().m_82400_(4.0D + 2 * boost))) {
					if (entity != pPlayer && targets > 0) {
						entity.m_6469_(pLevel.m_269111_().m_269075_(pPlayer), 2.0F);
						props.replenishEnergy(5 + 5 * boost);
						targets--;
					}
				}
				pPlayer.m_36335_().m_41524_(this, 40);
				if (pPlayer instanceof ServerPlayer serverPlayer) {
					PacketDispatcher.sendTo(new ClientSyncMessage(pPlayer), serverPlayer);
				}
			}
		});
		return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pHand));
	}
}
