/*
 * Mask that applies effect f_19611_ for 220 ticks on every tick while the wearer's energy is above
 * zero. It also spends one energy each time the "depleteTimer" tag countdown reaches zero,
 * resetting it to 40. The capability comes from CapabilityUtils.getProps rather than an optional
 * callback.
 */
package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.util.CapabilityUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlazeMaskItem extends BaseHollowMaskItem{

    public BlazeMaskItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    public void maskPassiveEffect(ItemStack stack, Level level, Player player) {
        super.maskPassiveEffect(stack, level, player);
        // The countdown is kept in the worn stack's tag, so each wearer has their own.
        CompoundTag tag = stack.m_41784_();
        // The countdown runs even at zero energy, so it can go negative; the first tick with
        // energy then spends at once.
        tag.m_128405_("depleteTimer", tag.m_128451_("depleteTimer") - 1);
        ExtendedPlayer props = CapabilityUtils.getProps(player);
        if(props.getCurrentEnergy() > 0) {
            // Renewed each tick at 220 ticks, so the effect runs up to 220 ticks after energy is
            // gone.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0));
            if(tag.m_128451_("depleteTimer") <= 0) {
                tag.m_128405_("depleteTimer", 40);
                // Energy is consumed on the server, whose value is synced to the client.
                if (!level.m_5776_()) {
                    props.consumeEnergy(1);
                }
            }
        }
    }
}
