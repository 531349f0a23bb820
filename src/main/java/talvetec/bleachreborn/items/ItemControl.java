/*
 * Item that opens the gigai control screen on the client and returns the held stack unchanged.
 */
package talvetec.bleachreborn.items;

import talvetec.bleachreborn.cilent.GuiHandler;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Gigai controller: opens the screen that tells the player's gigai to return, follow or stay.
 */
public class ItemControl extends Item {
	public ItemControl() {
		// Holds one per stack.
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		ItemStack stack = pPlayer.m_21120_(pHand);
		// The screen code only exists on a physical client, so both the logical side and the
		// distribution are checked; the server does nothing.
		if (pLevel.m_5776_() && FMLEnvironment.dist == Dist.CLIENT) {
			GuiHandler.openControl(pPlayer);
		}
		return InteractionResultHolder.m_19096_(stack);
	}
}
