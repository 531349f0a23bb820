/*
 * Mask with no passive effect of its own; both constructors pass only properties to the base and
 * drop material and type.
 */
package talvetec.bleachreborn.items.armor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class WolfMaskItem extends BaseHollowMaskItem{
    public WolfMaskItem(Properties pProperties) {
        super(pProperties);
    }

    public WolfMaskItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        this(pProperties);
    }
}
