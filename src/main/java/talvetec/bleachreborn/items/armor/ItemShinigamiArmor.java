/*
 * SHINIGAMI armor refilling 2 energy per default 200-tick interval; it shares its faction with
 * ItemHogyokuArmor but refills half as much.
 */
package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.types.BleachFaction;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class ItemShinigamiArmor extends BaseBleachArmorItem {
    public ItemShinigamiArmor(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        super(pMaterial, pType, 2, BleachFaction.SHINIGAMI, pProperties);
    }
}
