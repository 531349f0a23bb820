package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ParticleMessage;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Earth bankai. Hits knock the target back along the user's look, a charged release on solid
 * ground sends a stronger and wider shockwave.
 */
public class BankaiEarth extends ItemBankai {

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		Vec3 look = attacker.m_20252_(1.0F);
		target.m_20334_(look.f_82479_ * 1.5D, 0.4D, look.f_82481_ * 1.5D);
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player && !level.m_5776_()) {
			float power = Math.min(getCharge(itemStack, pTimeLeft), 3.0F);
			// Past full charge on solid ground: 10 damage and a push of 0.8 out and 0.5 up within 7 to 9 blocks, for 40 energy.
			if (power > 1.0F && !level.m_8055_(player.m_20183_().m_7495_()).m_60795_()) {
				player.m_6674_(InteractionHand.MAIN_HAND);
				player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
					if (props.consumeEnergy(40)) {
						for (LivingEntity entity : level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(6 + (int) power))) {
							if (entity != player) {
								pushAway(player, entity, 0.8D, 0.5D);
								entity.m_6469_(level.m_269111_().m_269264_(), 10.0F);
								PacketDispatcher.sendToAll(new ParticleMessage(2, entity.m_20183_()));
							}
						}
					}
				});
			}
		}
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BOW;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.EARTH;
	}
}
