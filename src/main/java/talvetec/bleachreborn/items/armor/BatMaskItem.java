package talvetec.bleachreborn.items.armor;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;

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
        // Uses the inherited counter, shared by all wearers of this item.
        this.depleteTimer--;
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(capability -> {
            ExtendedPlayer props = (ExtendedPlayer) capability;
            // The effect only applies while energy is above zero; at zero nothing is refreshed and
            // it runs out.
            if(props.getCurrentEnergy() > 0 ) {
                // 220 ticks outlasts the 40-tick drain interval, so the effect does not lapse
                // between checks.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0));
                if (this.depleteTimer <= 0) {
                    // Drains once every 40 ticks, e.g. 1 energy per 2 seconds at 20 ticks per
                    // second.
                    this.depleteTimer = 40;
                    // Energy is consumed only when this check is true; the timer resets on either
                    // side.
                    if (level.m_5776_()) {
                        props.consumeEnergy(1);
                    }
                }
            }
        });
    }
}
