/*
 * Fire bankai hit and release. Hits ignite the target. Releasing after a charge of at least 0.1
 * spends 40 energy to fire three small fireballs from in front of the user, then plays a sound and
 * swings the main hand. The charge comes from the base class's getCharge over the ticks the use
 * was held, and nothing fires unless the Bleach capability is present. The passive renews a
 * 40-tick effect on the holder each time the base calls it.
 */
package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Fire bankai. Hits set the target alight for 8 seconds, a charged release shoots a fan of three
 * small fireballs, and the holder resists fire.
 */
public class BankaiFire extends ItemBankai {

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		target.m_20254_(8);
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player && !level.m_5776_() && getCharge(itemStack, pTimeLeft) >= 0.1F) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				// The fan costs 40 energy; the fireballs fly 10 degrees apart, from the shikai's start point.
				if (props.consumeEnergy(40)) {
					Vec3 look = player.m_20252_(1.0F);
					// Pitch and yaw are converted from degrees to radians by multiplying by
					// pi/180.
					double pitch = player.m_146909_() * 0.017453292519943295D;
					// i runs -1, 0, 1, giving yaws 10 degrees left, straight ahead and 10 degrees
					// right. At pitch 0 and yaw 0 the middle fireball gets velocity (0, 0, 5),
					// along +z.
					for (int i = -1; i <= 1; i++) {
						double yaw = (player.m_146908_() + i * 10.0F) * 0.017453292519943295D;
						SmallFireball fireball = new SmallFireball(level, player, -5.0D * Math.cos(pitch) * Math.sin(yaw), -5.0D * Math.sin(pitch), 5.0D * Math.cos(pitch) * Math.cos(yaw));
						// The fireball spawns 0.8 blocks ahead along the look, horizontally, at
						// half the user's height plus 0.35.
						fireball.m_6034_(player.m_20185_() + look.f_82479_ * 0.8D, player.m_20227_(0.5D) + 0.35D, player.m_20189_() + look.f_82481_ * 0.8D);
						level.m_7967_(fireball);
					}
					level.m_5594_(null, player.m_20183_(), SoundEvents.f_11923_, SoundSource.PLAYERS, 1, 1);
					player.m_6674_(InteractionHand.MAIN_HAND);
				}
			});
		}
	}

	@Override
	public void bankaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, ExtendedPlayer props) {
		player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 40, 0));
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BLOCK;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.FIRE;
	}
}
