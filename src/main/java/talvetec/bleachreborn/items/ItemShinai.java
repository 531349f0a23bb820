package talvetec.bleachreborn.items;

import net.minecraft.world.item.Tier;

/**
 * The academy's bamboo practice sword. It hits like a plain sword of its tier, with the
 * shinigami clothing bonuses and the soul XP of every Bleach weapon.
 */
public class ItemShinai extends BleachWeaponItem {
	public ItemShinai(Tier tier) {
		super(tier, 3 + (int) tier.m_6631_(), -2.4F);
	}
}
