package talvetec.bleachreborn.items.bankai;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Normal bankai, the release of a sword without an element: the holder strikes harder than with
 * the shikai.
 */
public class BankaiNormal extends ItemBankai {

	@Override
	public void bankaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, ExtendedPlayer props) {
		player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, 1));
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.NORMAL;
	}
}
