package talvetec.bleachreborn.items.shikai;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ParticleMessage;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
 * Lightning zanpakuto, the wind and light pairing. Hits burn the target, a fully charged release
 * strikes every living entity around the user, and while it is held the user is faster.
 */
public class ShikaiLightning extends ItemShikai {

	public ShikaiLightning() {
		super();
	}

	@Override
	public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

		CompoundTag tag = pStack.m_41720_().getShareTag(pStack);
		if (tag != null && tag.m_128441_("bleachid") && tag.m_128451_("bleachid") == 3) {
			pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_lightning.desc3").m_130940_(ChatFormatting.YELLOW));
		}
	}

	@Override
	public int getShikaiVariant() {
		return 5;
	}

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		target.m_20254_(2);
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player && !level.m_5776_()) {
			float power = getPowerForTime(this.m_8105_(itemStack) - pTimeLeft);
			// Only a full charge calls the bolts: 8 damage and 3 seconds of fire within 6 blocks, for 40 energy.
			if (power >= 1.0F) {
				player.m_6674_(InteractionHand.MAIN_HAND);
				strike(level, player, 6.0D, 8.0F, 3, 40);
			}
		}
	}

	/**
	 * When the energy can be spent, each living entity within range other than the player is hit as
	 * by the player's attack and set on fire, with dust thrown up where it stands.
	 */
	public static void strike(Level level, Player player, double range, float damage, int fireSeconds, int cost) {
		player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			if (props.consumeEnergy(cost)) {
				for (LivingEntity entity : level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(range))) {
					if (entity != player) {
						entity.m_6469_(level.m_269111_().m_269075_(player), damage);
						entity.m_20254_(fireSeconds);
						PacketDispatcher.sendToAll(new ParticleMessage(2, entity.m_20183_()));
					}
				}
			}
		});
	}

	@Override
	public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
		super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
		onUpdate(pStack, pLevel, pEntity, pSlotId, pIsSelected, BleachZanpakutoType.LIGHTNING.getId());
	}

	@Override
	public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected) {
		super.shikaiPassiveSpecial(pStack, pLevel, player, pSlotId, pIsSelected);
		player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 0));
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BLOCK;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.LIGHTNING;
	}
}
