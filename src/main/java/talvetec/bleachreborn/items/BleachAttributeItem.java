/*
 * A plain Item subclass that holds float damage and boost fields; its constructor only passes the
 * properties on to Item.
 */
package talvetec.bleachreborn.items;

import net.minecraft.world.item.Item;

public class BleachAttributeItem extends Item{
	private float weaponDamage;
	public float damageBoost;
	public float robeboost;
	public float pantboost;
	public float sandalboost;

	
	public BleachAttributeItem(Properties pProperties) {
		super(pProperties);
	}

}
