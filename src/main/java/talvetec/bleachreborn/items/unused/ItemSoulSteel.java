package talvetec.bleachreborn.items.unused;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemSoulSteel extends Item
{
	public final int itemUseDuration;
	
    public ItemSoulSteel()
    {
    	super(new Item.Properties());
        // Fixed at 32 ticks and final, so every stack takes the same time to use.
        this.itemUseDuration = 32;
    }
    
	/**
	 * How long it takes to use or consume an item.
	 */
	public int m_8105_(ItemStack pStack)
	{
		return this.itemUseDuration;
	}
}
