package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.init.ModSounds;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ParticleMessage;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Wind bankai. While used it is a whirlwind that flings the mobs around the user, and while held
 * the user jumps higher, runs faster and takes no fall damage.
 */
public class BankaiWind extends ItemBankai {

	@Override
	public void m_5929_(Level pLevel, LivingEntity pLivingEntity, ItemStack pStack, int pRemainingUseDuration) {
		super.m_5929_(pLevel, pLivingEntity, pStack, pRemainingUseDuration);
		if (pLivingEntity instanceof Player player && !pLevel.m_5776_()) {
			// Each non-player within 6 blocks has a one in five chance per tick to be flung.
			for (LivingEntity entity : pLevel.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(6.0D))) {
				if (!(entity instanceof Player) && rand.nextInt(5) == 0) {
					pushAway(player, entity, 0.8D, 0.5D);
				}
			}
			// Wind around the user every 5 ticks, with its sound every 30.
			if (pRemainingUseDuration % 5 == 0) {
				PacketDispatcher.sendToAll(new ParticleMessage(3, player.m_20183_().m_7918_(0, 1, 0)));
			}
			if (pRemainingUseDuration % 30 == 0) {
				pLevel.m_5594_(null, player.m_20183_(), ModSounds.WIND.get(), SoundSource.MASTER, 0.6F, 1F + rand.nextFloat());
			}
		}
	}

	@Override
	public void bankaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, ExtendedPlayer props) {
		player.f_19789_ = 0F;
		player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 20, 4));
		player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1));
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BOW;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.WIND;
	}
}
