package talvetec.bleachreborn.items;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.ForgeSpawnEggItem;

/**
 * Spawn egg of one of the mod's mobs. The type is a registry supplier, read when the egg is used,
 * because the items are registered before the entity types.
 */
public class BleachSpawnEggItem extends ForgeSpawnEggItem {
	public BleachSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
		super(type, backgroundColor, highlightColor, props);
	}
}
