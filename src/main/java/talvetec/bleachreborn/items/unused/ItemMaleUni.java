/*
 * Academy uniform item that always uses the male academy top and bottom items from ModItems, with
 * the given properties.
 */
package talvetec.bleachreborn.items.unused;

import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.ItemAdcademyUni;

import net.minecraft.world.item.Item;

public class ItemMaleUni extends ItemAdcademyUni {
	public ItemMaleUni(Item top, Item bottom, Item.Properties properties) {
		super(ModItems.MALE_ADCADEMY_TOP.get(), ModItems.MALE_ADCADEMY_BOTTOM.get(), properties);
	}
}
