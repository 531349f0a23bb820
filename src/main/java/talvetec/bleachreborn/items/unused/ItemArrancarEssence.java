/*
 * Plain item that is always built with fresh default properties.
 */
package talvetec.bleachreborn.items.unused;

import net.minecraft.world.item.Item;

public class ItemArrancarEssence extends Item {
	public ItemArrancarEssence(Item.Properties properties) {
		super(new Item.Properties());
	}
}
