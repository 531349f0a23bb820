package talvetec.bleachreborn.items.shikai;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.items.BleachToolMaterials;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ShikaiWater extends ItemShikai {

	public ShikaiWater() {
		// Attack damage is 5 plus the material's bonus truncated to int; with a bonus of 3.0 the
		// damage argument is 8.
		super(BleachToolMaterials.SHIKAI, 5 + (int) BleachToolMaterials.SHIKAI.m_6631_(), 5F, 40);
	}

	/**
	 * Tooltip line desc1 is added only when the share tag exists, has a bleachid entry, and that
	 * entry equals 1; any other value adds nothing beyond the parent tooltip.
	 */
	public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

		CompoundTag compound = pStack.m_41720_().getShareTag(pStack);

		if (compound != null) {
			if (compound.m_128441_("bleachid")) {
				if (compound.m_128451_("bleachid") == 1) {
					pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_water.desc1")
							.m_130940_(ChatFormatting.YELLOW));
				}
			}
		}
	}

	@Override
	public int getShikaiVariant() {
		return 6;
	}

	/**
	 * Adds a damage boost while it is raining.
	 */
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		// Non-player attackers get no rain boost and skip the parent special hit entirely.
		if (attacker instanceof Player player) {
			if (player.m_9236_().m_46471_()) {
				// rainboost is an instance field, so the value set here stays until the next
				// player hit resets it.
				rainboost = 2.0F;
			} else {
				rainboost = 0;
			}
			super.hurtSpecial(itemStack, target, attacker, damage);
		}
	}

	/**
	 * While the weapon is held, the player is pushed along in water and gets an effect; the shikai deactivates without energy.
	 */
	public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected) {
		super.shikaiPassiveSpecial(pStack, pLevel, player, pSlotId, pIsSelected);
		ItemStack heldItem = player.m_21205_();

		player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			if (heldItem != null) {
				// Reference equality: only this exact stack in the main hand triggers the passive,
				// not an equal copy.
				if (heldItem == pStack) {
					if (props.getCurrentEnergy() <= 0) {
						deactivate(props, pStack.m_41720_());
					}
					
					if (player.m_20069_()) {
						// Push along +Z only; with energy 50 and cap 100 the step is 0.05 +
						// 5000/10000 = 0.55.
						player.m_6478_(MoverType.PLAYER, new Vec3(0, 0, 0.05F + ((props.getCurrentEnergy() * props.getCurrentCap()) / 10000.0F) * 1F));
					}
					
					player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 40, 0));
					
					// Any zanpakuto type other than water turns this shikai off, even with energy
					// left.
					if (props.getTypeZanpakuto() != BleachZanpakutoType.WATER.getId()) {
						deactivate(props, pStack.m_41720_());
					}
				}
			}
		});
	}

	public void onUpdate(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
		this.onUpdate(stack, level, entity, slot, selected, BleachZanpakutoType.WATER.getId());
	}

	/**
	 * Returns the combat type of the weapon, determining how Zanpakuto powers and shikai inflictions will scale with the combat style.
	 **/
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.WATER;
	}
}
