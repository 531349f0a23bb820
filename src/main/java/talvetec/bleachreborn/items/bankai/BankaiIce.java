/*
 * Ice bankai: hits give Slowness. A release charged past 1.0 while the block under the user is not
 * air spends 80 energy. It damages and slows every other living entity within reach, then sends a
 * ring of particles of ParticleMessage type 8 to all clients at that reach. Power is capped at 3,
 * so reach is 6 plus its integer part.
 */
package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ParticleMessage;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Ice bankai. Hits slow any target, and a charged release on solid ground freezes everything
 * around the user: damage, long slowness and an ice ring.
 */
public class BankaiIce extends ItemBankai {

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player && !level.m_5776_()) {
			float power = Math.min(getCharge(itemStack, pTimeLeft), 3.0F);
			// Past full charge and not in mid-air: a reach of 7 to 9 blocks, 10 damage and Slowness V for 80 energy.
			if (power > 1.0F && !level.m_8055_(player.m_20183_().m_7495_()).m_60795_()) {
				player.m_6674_(InteractionHand.MAIN_HAND);
				// The int cast truncates, so power 1.5 gives reach 7 and power 3.0 gives reach 9.
				int reach = 6 + (int) power;
				player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
					if (props.consumeEnergy(80)) {
						for (LivingEntity entity : level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(reach))) {
							if (entity != player) {
								entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2000, 4, true, true));
								entity.m_6469_(player.m_269291_().m_269264_(), 10.0F);
							}
						}
						for (int i = -reach; i <= reach; i++) {
							for (int k = -reach; k <= reach; k++) {
								// Cells whose rounded distance from the user equals reach form the
								// ring. For reach 7, (7,0) and (5,5) qualify, since sqrt(50) ≈
								// 7.07 rounds to 7, while (4,5) at about 6.4 rounds to 6 and is
								// left out.
								if (Math.round(Math.sqrt(i * i + k * k)) == reach) {
									PacketDispatcher.sendToAll(new ParticleMessage(8, player.m_20183_().m_7918_(i, 0, k)));
								}
							}
						}
					}
				});
			}
		}
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BLOCK;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.ICE;
	}
}
