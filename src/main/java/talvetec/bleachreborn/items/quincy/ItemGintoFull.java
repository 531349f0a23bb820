package talvetec.bleachreborn.items.quincy;

import talvetec.bleachreborn.init.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A ginto filled to the limit. A stack without a tag is read as holding maxStore reiatsu, so it
 * feeds Heizen at once.
 */
public class ItemGintoFull extends ItemGinto {

	public ItemGintoFull() {
		super(new Item.Properties(), maxStore);
	}

	/**
	 * A full-ginto stack holding energy, the same tags as ItemGinto.get.
	 */
	public static ItemStack get(int energy) {
		ItemStack stack = ModItems.GINTO_FULL.get().m_7968_();
		CompoundTag tag = stack.m_41784_();
		tag.m_128405_("reiatsuStore", energy);
		tag.m_128405_("reiatsuMax", maxStore);
		return stack;
	}
}
