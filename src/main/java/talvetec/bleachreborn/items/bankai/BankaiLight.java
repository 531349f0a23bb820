/*
 * Light bankai release only. After a charge of at least 1.0, and only if 40 energy can be paid,
 * the user gets a 1200-tick effect. Every other living entity within 8 blocks of the user's box
 * gets a 100-tick one. It overrides neither the hit hook nor the passive.
 */
package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Light bankai. A fully charged release is a flash: the user turns invisible for a minute and
 * every living entity within 8 blocks is blinded.
 */
public class BankaiLight extends ItemBankai {

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		// Below a charge of 1.0 nothing happens and no energy is spent.
		if (pEntityLiving instanceof Player player && !level.m_5776_() && getCharge(itemStack, pTimeLeft) >= 1.0F) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				if (props.consumeEnergy(40)) {
					player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 1200, 2));
					for (LivingEntity entity : level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(8.0D))) {
						if (entity != player) {
							entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
						}
					}
				}
			});
		}
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BLOCK;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.LIGHT;
	}
}
