/*
 * Plain item with default properties and no behaviour of its own.
 */
package talvetec.bleachreborn.items.unused;

import net.minecraft.world.item.Item;

public class ItemMenosMask extends Item
{
    public ItemMenosMask()
    {
    	super(new Item.Properties());
    }
}
