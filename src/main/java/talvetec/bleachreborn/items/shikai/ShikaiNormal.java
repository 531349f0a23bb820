/*
 * Overrides only the variant, the update and the passive, so the tooltip, hits and releases are
 * whatever ItemShikai gives.
 */
package talvetec.bleachreborn.items.shikai;

import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Normal zanpakuto, the release of a sword without an element: while it is held the user strikes
 * harder.
 */
public class ShikaiNormal extends ItemShikai {

	public ShikaiNormal() {
		super();
	}

	@Override
	public int getShikaiVariant() {
		return 7;
	}

	@Override
	public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
		super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
		// Runs the inherited update first, then the shared onUpdate with NORMAL's id.
		onUpdate(pStack, pLevel, pEntity, pSlotId, pIsSelected, BleachZanpakutoType.NORMAL.getId());
	}

	@Override
	public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected) {
		super.shikaiPassiveSpecial(pStack, pLevel, player, pSlotId, pIsSelected);
		// The effect lasts only 20 ticks, one second, at amplifier 0, so the boost lapses soon
		// after the passive stops being applied.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, 0));
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.NORMAL;
	}
}
