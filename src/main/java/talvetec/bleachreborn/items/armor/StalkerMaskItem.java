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

    /**
     * Shadows the parent counter; one value is shared by every wearer.
     */
    int depleteTimer;

    @Override
    public void maskPassiveEffect(ItemStack stack, Level level, Player player) {
        super.maskPassiveEffect(stack, level, player);
        this.depleteTimer--;
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(capability -> {
            ExtendedPlayer props = (ExtendedPlayer) capability;
            if(props.getCurrentEnergy() > 0) {
                // 220 ticks outlasts the 40-tick drain cycle, so the effect never gaps while
                // energy lasts.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 220, 0));
                if(this.depleteTimer <= 0) {
                    this.depleteTimer = 40;
                    // Consumption happens only when this check holds; the timer resets on both
                    // sides.
                    if(level.m_5776_()) {
                        props.consumeEnergy(1);
                    }
                }
            }
        });
    }
}
