/*
 * Lightning bankai: hits set the target on fire for 4 seconds. A release after half charge swings
 * the main hand and calls ShikaiLightning.strike with the bankai's larger numbers. The passive
 * gives the holder a 20-tick effect.
 */
package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.items.shikai.ShikaiLightning;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Lightning bankai. Hits burn the target longer, a release from half charge calls the shikai's
 * bolts farther and harder, and the holder runs faster.
 */
public class BankaiLightning extends ItemBankai {

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		target.m_20254_(4);
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		// Unlike the fire and ice releases, this method takes no energy itself. It only checks for
		// a charge of 0.5 and hands its numbers to strike.
		if (pEntityLiving instanceof Player player && !level.m_5776_() && getCharge(itemStack, pTimeLeft) >= 0.5F) {
			player.m_6674_(InteractionHand.MAIN_HAND);
			ShikaiLightning.strike(level, player, 10.0D, 14.0F, 5, 60);
		}
	}

	@Override
	public void bankaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, ExtendedPlayer props) {
		// Amplifier 1 for 20 ticks. Because a new instance is applied on each passive call, the
		// effect lasts only while the bankai stays in the main hand.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1));
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BLOCK;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.LIGHTNING;
	}
}
