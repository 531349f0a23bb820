/*
 * Dark bankai effects that hook into the ItemBankai base. Each hit puts two timed effects on the
 * target. While the bankai is in the main hand, the base calls the passive, which renews an effect
 * on the holder.
 */
package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Dark bankai. Hits blind and weaken the target, and the holder sees in the dark.
 */
public class BankaiDark extends ItemBankai {

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		// Amplifier 1 is the second effect level, lasting 100 ticks (5 seconds at 20 ticks per
		// second).
		target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 1));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0));
	}

	@Override
	public void bankaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, ExtendedPlayer props) {
		// A fresh 220-tick instance is applied on every passive call, so the effect does not run
		// out while the bankai stays in hand.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0));
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.DARK;
	}
}
