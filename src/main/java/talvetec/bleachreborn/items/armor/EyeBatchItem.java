/*
 * Armor that drains energy while worn. Every 40 ticks, while energy is above zero, it consumes a
 * tenth of the wearer's cap, timed by the stack's "depleteTimer" tag.
 */
package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EyeBatchItem extends ArmorItem {

    public EyeBatchItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        // The countdown is kept in the worn stack's tag, so each wearer has their own.
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("depleteTimer", tag.m_128451_("depleteTimer") - 1);
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            // At zero energy the timer keeps falling and only resets when a drain happens.
            if(props.getCurrentEnergy() > 0 && tag.m_128451_("depleteTimer") <= 0) {
                // The tenth is truncated: a cap of 150 takes 15, while a cap of 9 takes 0 but
                // still resets the timer.
                props.consumeEnergy((int) (0.1 * props.getCurrentCap()));
                tag.m_128405_("depleteTimer", 40);
            }
        });
    }
}
