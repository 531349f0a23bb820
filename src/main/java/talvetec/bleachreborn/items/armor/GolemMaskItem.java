/*
 * Mask with no passive effect of its own; both constructors end at the base item constructor and
 * discard material and type.
 */
package talvetec.bleachreborn.items.armor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class GolemMaskItem extends BaseHollowMaskItem{
    public GolemMaskItem(Properties pProperties) {
        super(pProperties);
    }

    public GolemMaskItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        this(pProperties);
    }
}
