/*
 * Plain item with default properties and no behaviour of its own.
 */
package talvetec.bleachreborn.items.unused;

import net.minecraft.world.item.Item;

public class ItemMaskShard extends Item
{
    public ItemMaskShard()
    {
    	super(new Item.Properties());
    }
}
