/*
 * Gives the lunar shikai its tooltip lines, its charged release and its held effect on top of
 * ItemShikai. The tooltip reads the stored int bleachid and adds a yellow line only for 1 or 2.
 * The release runs only on the server. There the draw time becomes a power through
 * getPowerForTime, and only full power calls getsuga, which is static so any caller can pass its
 * own speed and cost. Each update passes LUNAR's id on to the shared onUpdate.
 */
package talvetec.bleachreborn.items.shikai;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.entities.projectile.EntityGetsuga;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModSounds;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Lunar zanpakuto, the light and dark pairing. A fully charged release fires a Getsuga Tensho along
 * the user's look, and while it is held the user sees in the dark.
 */
public class ShikaiLunar extends ItemShikai {

	public ShikaiLunar() {
		super();
	}

	@Override
	public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

		// The id is read as an int here, and any value but 1 or 2 matches no case and adds
		// nothing.
		CompoundTag tag = pStack.m_41720_().getShareTag(pStack);
		if (tag != null && tag.m_128441_("bleachid")) {
			switch (tag.m_128451_("bleachid")) {
				case 1 -> pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_lunar.desc1").m_130940_(ChatFormatting.YELLOW));
				case 2 -> pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_lunar.desc2").m_130940_(ChatFormatting.YELLOW));
			}
		}
	}

	@Override
	public int getShikaiVariant() {
		// Lightning and Poison both return 5, so this value is not unique to one type.
		return 6;
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player && !level.m_5776_()) {
			// Ticks held is the use duration minus the ticks left at release.
			float power = getPowerForTime(this.m_8105_(itemStack) - pTimeLeft);
			// Only a full charge fires, at speed 2 for 30 energy.
			if (power >= 1.0F) {
				player.m_6674_(InteractionHand.MAIN_HAND);
				getsuga(level, player, 2.0F, 30);
			}
		}
	}

	/**
	 * When the energy can be spent, a Getsuga owned by the player leaves from eye height along the
	 * player's look at the given speed.
	 */
	public static void getsuga(Level level, Player player, float velocity, int cost) {
		player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			// Energy is spent first; when it falls short, nothing spawns and no sound plays.
			if (props.consumeEnergy(cost)) {
				EntityGetsuga getsuga = new EntityGetsuga(ModEntities.GETSUGA.get(), level);
				getsuga.m_5602_(player);
				// It starts 0.1 below eye height, where ItemQuincyBow.shoot places arrows, but
				// with no sideways offset.
				getsuga.m_6034_(player.m_20185_(), player.m_20188_() - 0.1D, player.m_20189_());
				getsuga.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, velocity, 1.0F);
				level.m_7967_(getsuga);
				// The sound plays at the player's block position with no player passed.
				level.m_5594_(null, player.m_20183_(), ModSounds.GETSUGATENSHOU.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
			}
		});
	}

	@Override
	public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
		super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
		onUpdate(pStack, pLevel, pEntity, pSlotId, pIsSelected, BleachZanpakutoType.LUNAR.getId());
	}

	@Override
	public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected) {
		super.shikaiPassiveSpecial(pStack, pLevel, player, pSlotId, pIsSelected);
		// 220 ticks, 11 seconds, at amplifier 0.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0));
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BLOCK;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.LUNAR;
	}
}
