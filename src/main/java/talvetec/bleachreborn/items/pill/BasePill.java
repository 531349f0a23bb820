package talvetec.bleachreborn.items.pill;

import talvetec.bleachreborn.items.ItemReiatsu;

/**
 * A reiatsu pill. Each of the seven tiers takes 48 ticks to swallow and gives more energy and
 * soul XP than the tier below it; the higher tiers are also brewing and crafting ingredients.
 */
public class BasePill extends ItemReiatsu {
	public BasePill(int useDuration, int energy, int soulXP) {
		super(useDuration, energy, soulXP);
	}
}
