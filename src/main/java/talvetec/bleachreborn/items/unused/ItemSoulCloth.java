package talvetec.bleachreborn.items.unused;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties and no behaviour of its own.
 */
public class ItemSoulCloth extends Item
{
    public ItemSoulCloth()
    {
    	super(new Item.Properties());
    }
}
