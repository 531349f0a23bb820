/*
 * Defines a light-typed shikai item whose only active ability is a fully charged use. Releasing
 * after at least 20 ticks applies a 600-tick effect at amplifier 2 to the user for 20 energy. It
 * refuses book enchanting, and its five-argument onUpdate forwards with the LIGHT id.
 */
package talvetec.bleachreborn.items.shikai;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ShikaiLight extends ItemShikai {
    public ShikaiLight(){
        super();
    }

    public float m_43299_()
    {
        return this.weaponDamage;
    }

    public UseAnim m_6164_(ItemStack pStack) { return UseAnim.BOW; }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player player) {
            int useTicks = this.m_8105_(itemStack) - pTimeLeft;
            float power = useTicks / 20.0F;
            // This is the same curve as ShikaiIce. 19 ticks give about 0.93 and 20 ticks exactly
            // 1.0, so releases of about 3 to 19 ticks pass the 0.1 check yet do nothing.
            power = (power * power + power * 2.0F) / 3.0F;
            if (power >= 0.1D) {
                // Capping at 1 makes any hold of 20 ticks or more count as full power for the
                // equality test below.
                if (power > 1.0F) {
                    power = 1.0F;
                }

                if (power == 1.0F) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 600, 2));
                    player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER, null).ifPresent(props -> {
                        props.consumeEnergy(20);
                    });
                }
            }
        }
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    /**
     * Forwards to the shared update with the light type.
     */
    public void onUpdate(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        this.onUpdate(stack, level, entity, slot, selected,BleachZanpakutoType.LIGHT.getId());
    }

    @Override
    public BleachZanpakutoType getType() {
        return BleachZanpakutoType.LIGHT;
    }
}
