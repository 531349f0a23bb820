/*
 * Turns one use of the gift into a random item from the mod's item registry, on the server only.
 * Each use rebuilds the candidate list from the registry and skips gifts, game-master items and
 * debug items. It then draws one candidate uniformly with the instance's own Random and hands it
 * to the player before the gift stack shrinks by one.
 */
package talvetec.bleachreborn.items;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import talvetec.bleachreborn.init.ModItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

/**
 * A gift handed out on a server: opening it gives one random item of the mod. Gifts and the debug
 * tools are never inside.
 */
public class ItemServerGift extends Item {
	Random rand = new Random();

	public ItemServerGift() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		ItemStack gift = pPlayer.m_21120_(pHand);
		if (!pLevel.m_5776_()) {
			List<Item> contents = new ArrayList<>();
			for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
				if (!(item.get() instanceof ItemServerGift || item.get() instanceof ItemGameMaster || item.get() instanceof DebugItem)) {
					contents.add(item.get());
				}
			}
			ItemStack present = new ItemStack(contents.get(rand.nextInt(contents.size())));
			// If the item cannot be added to the inventory, it is dropped at the player instead.
			if (!pPlayer.m_36356_(present)) {
				pPlayer.m_36176_(present, false);
			}
			gift.m_41774_(1);
		}
		return InteractionResultHolder.m_19096_(gift);
	}
}
