/*
 * Makes a Dark-type shikai sword that adds a red tooltip line for variant 4 and puts
 * MobEffects.f_19610_ on each target it hits. While the player holds this exact stack, it keeps
 * reapplying MobEffects.f_19611_ to them through the shared tick path in ItemShikai. It declares
 * no constructor, so the default one reaches ItemShikai() and the SHIKAI tier.
 */
package talvetec.bleachreborn.items.shikai;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ShikaiDark extends ItemShikai {

	@Override
	public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

		CompoundTag tag = pStack.m_41720_().getShareTag(pStack);

		if (tag != null) {
			// The line appears only when the stack's share tag holds "bleachid" equal to 4, the
			// value getShikai stores.
			if (tag.m_128441_("bleachid") && tag.m_128451_("bleachid") == 4) {
				pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_dark.desc4").m_130940_(ChatFormatting.DARK_RED));
			}
		}
	}

	@Override
	public int getShikaiVariant() {
		return 8;
	}

	public float m_43299_() {
		return weaponDamage;
	}

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		// Replaces the parent's hurtSpecial without calling it; darkboost becomes 3 when a Player
		// attacks and m_46461_ is false on their level, and 0 otherwise.
		if (attacker instanceof Player && !attacker.m_9236_().m_46461_()) {
			darkboost = 3F;
		}
		else {
			darkboost = 0F;
		}
		// Applied on every hit whoever the attacker is, for 60 ticks at amplifier 1.
		target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 1));
	}

	@Override
	public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
		super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
		// Dark is the zanpakuto type this sword requires; any other type deactivates it.
		onUpdate(pStack, pLevel, pEntity, pSlotId, pIsSelected, BleachZanpakutoType.DARK.getId());
	}

	@Override
	public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected) {
		super.shikaiPassiveSpecial(pStack, pLevel, player, pSlotId, pIsSelected);
		// Runs on each tick the held-stack checks allow, so the 220-tick effect is renewed before
		// it can lapse.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0));
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.DARK;
	}
}
