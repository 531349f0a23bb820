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

/**
 * Applies a 220-tick effect while energy is above zero and drains 1 energy every 40 ticks.
 */
public class StalkerMaskItem extends BaseHollowMaskItem{
    public StalkerMaskItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Material and type are ignored; only the properties are forwarded.
     */
    public StalkerMaskItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        this(pProperties);
    }

    @Override
    public void maskPassiveEffect(ItemStack stack, Level level, Player player) {
        super.maskPassiveEffect(stack, level, player);
        // The countdown is kept in the worn stack's tag, so each wearer has their own.
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("depleteTimer", tag.m_128451_("depleteTimer") - 1);
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            if(props.getCurrentEnergy() > 0) {
                // 220 ticks outlasts the 40-tick drain cycle, so the effect never gaps while
                // energy lasts.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 220, 0));
                if(tag.m_128451_("depleteTimer") <= 0) {
                    tag.m_128405_("depleteTimer", 40);
                    // Energy is consumed on the server, whose value is synced to the client; the
                    // timer resets on both sides.
                    if(!level.m_5776_()) {
                        props.consumeEnergy(1);
                    }
                }
            }
        });
    }
}
