package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Water bankai. Hits in the rain add a rain boost of 4, and while it is held the user breathes
 * under water and swims along the look.
 */
public class BankaiWater extends ItemBankai {

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		rainboost = attacker.m_9236_().m_46471_() ? 4.0F : 0F;
	}

	@Override
	public void bankaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, ExtendedPlayer props) {
		if (player.m_20069_()) {
			// The step grows with the absolute energy: 0.1 + energy * cap / 10000 blocks per tick.
			player.m_6478_(MoverType.PLAYER, player.m_20252_(1.0F).m_82490_(0.1F + props.getCurrentEnergy() * props.getCurrentCap() / 10000.0F));
		}
		player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 40, 0));
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.WATER;
	}
}
