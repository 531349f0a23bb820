/*
 * Academy uniform item that always uses the female academy top and bottom items from ModItems,
 * with the given properties.
 */
package talvetec.bleachreborn.items.unused;

import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.ItemAdcademyUni;

import net.minecraft.world.item.Item;

public class ItemFemaleUni extends ItemAdcademyUni {
	public ItemFemaleUni(Item top, Item bottom, Item.Properties properties) {
		super(ModItems.FEMALE_ADCADEMY_TOP.get(), ModItems.FEMALE_ADCADEMY_BOTTOM.get(), properties);
	}
}
