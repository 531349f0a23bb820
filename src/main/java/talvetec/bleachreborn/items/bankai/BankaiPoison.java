/*
 * Poison bankai: hits poison the target for 200 ticks at amplifier 2. A release after a charge of
 * 0.1 swings the main hand and calls ShikaiPoison.poisonCloud with the bankai's values. Each
 * passive call removes poison from the holder.
 */
package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.items.shikai.ShikaiPoison;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Poison bankai. Hits poison harder and longer, the charged release spreads the shikai's cloud
 * twice as far, and the holder shakes off poison.
 */
public class BankaiPoison extends ItemBankai {

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		// Amplifier 2 is the third poison level, lasting 10 seconds.
		target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 2));
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player && getCharge(itemStack, pTimeLeft) >= 0.1F) {
			player.m_6674_(InteractionHand.MAIN_HAND);
			ShikaiPoison.poisonCloud(level, player, 6.0D, 200, 1, 30);
		}
	}

	@Override
	public void bankaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, ExtendedPlayer props) {
		// Because the removal runs on every passive call, poison cannot stay on the holder while
		// the bankai is in the main hand.
		player.m_21195_(MobEffects.f_19614_);
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BOW;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.POISON;
	}
}
