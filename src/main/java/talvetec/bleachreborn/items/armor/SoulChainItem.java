/*
 * Armor that works while the wearer's energy is above zero. It applies effect f_19597_ for 40
 * ticks each tick, spends 5 energy every 40 ticks, and steps a chain counter in the capability.
 * Whenever getChainTimer reads below zero, the count rises by one and the chain timer is set to
 * 20. Its equipment slot comes from f_265916_ instead of a fixed value.
 */
package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SoulChainItem extends ArmorItem {
    public SoulChainItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        // The countdown is kept in the worn stack's tag, so each wearer has their own.
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("depleteTimer", tag.m_128451_("depleteTimer") - 1);
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            if(props.getCurrentEnergy() > 0) {
                // Renewed every tick at 40 ticks, so the effect ends within 40 ticks of energy
                // running out.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0));
                if(tag.m_128451_("depleteTimer") <= 0) {
                    tag.m_128405_("depleteTimer", 40);
                    // Energy is consumed on the server, whose value is synced to the client; the
                    // timer resets regardless.
                    if(!level.m_5776_()) {
                        props.consumeEnergy(5);
                    }
                }
                // Unlike the energy cost, this is not gated by m_5776_. For example, a chain timer
                // of -1 raises a count of 3 to 4 and sets the timer to 20.
                if(props.getChainTimer() < 0) {
                    props.setChainCount(props.getChainCount() + 1);
                    props.setChainTimer(20);
                }
            }
        });
    }

    @Override
    public EquipmentSlot m_40402_() {
        return f_265916_.m_266308_();
    }
}
