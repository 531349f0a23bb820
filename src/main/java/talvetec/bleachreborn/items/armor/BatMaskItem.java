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

public class BatMaskItem extends BaseHollowMaskItem{
    public BatMaskItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    public void maskPassiveEffect(ItemStack stack, Level level, Player player) {
        super.maskPassiveEffect(stack, level, player);
        // The countdown is kept in the worn stack's tag, so each wearer has their own.
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("depleteTimer", tag.m_128451_("depleteTimer") - 1);
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            // The effect only applies while energy is above zero; at zero nothing is refreshed and
            // it runs out.
            if(props.getCurrentEnergy() > 0 ) {
                // 220 ticks outlasts the 40-tick drain interval, so the effect does not lapse
                // between checks.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0));
                if (tag.m_128451_("depleteTimer") <= 0) {
                    // Drains once every 40 ticks, e.g. 1 energy per 2 seconds at 20 ticks per
                    // second.
                    tag.m_128405_("depleteTimer", 40);
                    // Energy is consumed on the server, whose value is synced to the client; the
                    // timer resets on either side.
                    if (!level.m_5776_()) {
                        props.consumeEnergy(1);
                    }
                }
            }
        });
    }
}
