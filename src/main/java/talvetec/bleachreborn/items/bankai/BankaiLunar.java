/*
 * Lunar bankai: a release after half charge swings the main hand and calls ShikaiLunar.getsuga
 * with the bankai's values. Each passive call gives the holder two effects: a 220-tick one, and a
 * 20-tick one at amplifier 1. It has no hit hook of its own.
 */
package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.items.shikai.ShikaiLunar;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Lunar bankai. The Getsuga Tensho leaves from half charge and flies faster than the shikai's, and
 * the holder sees in the dark and runs faster.
 */
public class BankaiLunar extends ItemBankai {

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player && !level.m_5776_() && getCharge(itemStack, pTimeLeft) >= 0.5F) {
			player.m_6674_(InteractionHand.MAIN_HAND);
			// This method spends no energy itself; what 3.0F and 30 produce is decided inside
			// getsuga.
			ShikaiLunar.getsuga(level, player, 3.0F, 30);
		}
	}

	@Override
	public void bankaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, ExtendedPlayer props) {
		player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0));
		player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1));
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BLOCK;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.LUNAR;
	}
}
