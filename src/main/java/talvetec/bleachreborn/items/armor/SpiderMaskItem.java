/*
 * Mask that applies effect f_19603_ at amplifier 2 for 40 ticks each tick while the wearer's
 * energy is above zero. It spends one energy each time the "depleteTimer" tag countdown reaches
 * zero, resetting it to 40.
 */
package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SpiderMaskItem extends BaseHollowMaskItem{

    public SpiderMaskItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }
    @Override
    public void maskPassiveEffect(ItemStack stack, Level level, Player player) {
        super.maskPassiveEffect(stack, level, player);
        // The countdown is kept in the worn stack's tag, so each wearer has their own.
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("depleteTimer", tag.m_128451_("depleteTimer") - 1);
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            if(props.getCurrentEnergy() > 0) {
                // Renewed each tick at 40 ticks, so it ends within 40 ticks of energy running out.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 40, 2));
                if(tag.m_128451_("depleteTimer") <= 0) {
                    tag.m_128405_("depleteTimer", 40);
                    // Unlike the Blaze mask, this has no m_5776_ check, so the cost is taken on
                    // every side this hook runs.
                    props.consumeEnergy(1);
                }
            }
        });
    }
}
