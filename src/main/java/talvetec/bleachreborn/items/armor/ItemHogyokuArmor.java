/*
 * Refills 4 energy per default 200-tick interval to SHINIGAMI wearers, twice what the other
 * faction armors here give.
 */
package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.types.BleachFaction;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class ItemHogyokuArmor extends BaseBleachArmorItem {

    public ItemHogyokuArmor(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        super(pMaterial, pType, 4, BleachFaction.SHINIGAMI, pProperties);
    }
}
