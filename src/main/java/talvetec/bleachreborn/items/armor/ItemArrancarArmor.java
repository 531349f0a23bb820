/*
 * Fixes faction and amount through the shorter base constructor, leaving the interval at its
 * default and all refill work to the inherited tick.
 */
package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.types.BleachFaction;

import net.minecraft.world.item.ArmorMaterial;

/**
 * Refills 2 energy every 200 ticks for the ARRANCAR faction.
 */
public class ItemArrancarArmor extends BaseBleachArmorItem{
    public ItemArrancarArmor(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, 2, BleachFaction.ARRANCAR, pProperties);
    }

}
