/*
 * Reiatsu item constructed with 56, 1000 and 700, and a use duration of 56.
 */
package talvetec.bleachreborn.items.unused;

import talvetec.bleachreborn.items.ItemReiatsu;

public class ItemRefinedReiatsu extends ItemReiatsu
{
	public ItemRefinedReiatsu() {
		super(56, 1000, 700);
		
		this.itemUseDuration = 56;
	}
}
