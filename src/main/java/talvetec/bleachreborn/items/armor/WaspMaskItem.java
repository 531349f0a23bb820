/*
 * Mask that keeps the inherited empty passive hook; its constructors pass only properties on,
 * discarding material and type.
 */
package talvetec.bleachreborn.items.armor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class WaspMaskItem extends BaseHollowMaskItem{
    public WaspMaskItem(Properties pProperties) {
        super(pProperties);
    }

    public WaspMaskItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        this(pProperties);
    }
}
