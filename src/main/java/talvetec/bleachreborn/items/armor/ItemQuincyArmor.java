/*
 * QUINCY armor refilling 2 energy per default interval; its properties pass through m_41503_(0)
 * before the base constructor's own m_41503_(-1) call.
 */
package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.types.BleachFaction;

import net.minecraft.world.item.ArmorMaterial;

public class ItemQuincyArmor extends BaseBleachArmorItem {
    public ItemQuincyArmor(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, 2, BleachFaction.QUINCY, pProperties.m_41503_(0));
    }
}
