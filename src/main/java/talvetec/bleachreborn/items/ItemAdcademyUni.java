package talvetec.bleachreborn.items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A folded academy uniform. Using it unpacks the top and the bottom piece into the inventory.
 */
public class ItemAdcademyUni extends Item {
	private final Item top;
	private final Item bottom;

	public ItemAdcademyUni(Item top, Item bottom, Item.Properties properties) {
		super(properties);
		this.top = top;
		this.bottom = bottom;
	}

	public ItemAdcademyUni(Item top, Item bottom) {
		this(top, bottom, new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		ItemStack uniform = pPlayer.m_21120_(pHand);
		if (!pLevel.m_5776_()) {
			// A full inventory drops the pieces at the player's feet.
			if (!pPlayer.m_36356_(new ItemStack(this.top))) {
				pPlayer.m_36176_(new ItemStack(this.top), false);
			}
			if (!pPlayer.m_36356_(new ItemStack(this.bottom))) {
				pPlayer.m_36176_(new ItemStack(this.bottom), false);
			}
			if (!pPlayer.m_150110_().f_35937_) {
				uniform.m_41774_(1);
			}
		}
		return InteractionResultHolder.m_19096_(uniform);
	}
}
