/*
 * Mask without a passive effect; both constructors reach the base item constructor, and material
 * and type are not kept.
 */
package talvetec.bleachreborn.items.armor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class SnakeMaskItem extends BaseHollowMaskItem{
    public SnakeMaskItem(Properties pProperties) {
        super(pProperties);
    }

    public SnakeMaskItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        this(pProperties);
    }
}
