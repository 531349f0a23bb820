/*
 * Plain item with default properties and no behaviour of its own.
 */
package talvetec.bleachreborn.items.unused;

import net.minecraft.world.item.Item;

public class ItemHeart extends Item
{
    public ItemHeart()
    {
    	super(new Item.Properties());
    }
}
