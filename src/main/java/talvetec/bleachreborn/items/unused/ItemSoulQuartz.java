package talvetec.bleachreborn.items.unused;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties and no behaviour of its own.
 */
public class ItemSoulQuartz extends Item
{
    public ItemSoulQuartz()
    {
    	super(new Item.Properties());
    }
}
