package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.init.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Heal bankai. Hits heal player targets more than the shikai does, a charged release gives a heart
 * and heals the user and every player near, and the holder regenerates.
 */
public class BankaiHeal extends ItemBankai {

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		if (target instanceof Player player) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				// Heal amount = damage + cap/50 + 10, twice the shikai's cap share and bonus.
				player.m_5634_(damage + props.getCurrentCap() / 50.0F + 10.0F);
			});
			for (int i = 0; i < 5; ++i) {
				player.m_9236_().m_7106_(ParticleTypes.f_123750_, target.m_20185_() + rand.nextFloat(), target.m_20186_() + 0.5D + rand.nextFloat(), target.m_20189_() + rand.nextFloat(),
						rand.nextGaussian() * 0.02D, rand.nextGaussian() * 0.02D, rand.nextGaussian() * 0.02D);
			}
		}
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player && !level.m_5776_() && getCharge(itemStack, pTimeLeft) >= 0.1F) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				// For 30 energy: a heart, and 4 + cap/100 health to the user and each player within 8 blocks.
				if (props.consumeEnergy(30)) {
					player.m_36176_(ModItems.HEART.get().m_7968_(), true);
					for (Player other : level.m_45976_(Player.class, player.m_20191_().m_82400_(8.0D))) {
						other.m_5634_(4.0F + props.getCurrentCap() / 100.0F);
					}
				}
			});
		}
	}

	@Override
	public void bankaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, ExtendedPlayer props) {
		player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 40, 0));
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BOW;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.HEAL;
	}
}
