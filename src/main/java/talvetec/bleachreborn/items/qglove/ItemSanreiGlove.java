package talvetec.bleachreborn.items.qglove;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.BleachAttributeItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The Sanrei glove, made from a quincy pendant: used by a quincy with 20 energy it turns into the
 * Sanrei bow, as the pendant turns into the quincy bow.
 */
public class ItemSanreiGlove extends BleachAttributeItem {

	public ItemSanreiGlove() {
		super(new Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
		pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			if (props.getCurrentEnergy() >= 20.0F / props.getCurrentCap() && props.isQuincyCrossUseFaction()) {
				props.consumeEnergy(20);
				pPlayer.m_21008_(pUsedHand, new ItemStack(ModItems.SANREI_BOW.get(), 1));
			}
		});
		return super.m_7203_(pLevel, pPlayer, pUsedHand);
	}
}
