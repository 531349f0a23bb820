package talvetec.bleachreborn.items.bankai;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import talvetec.bleachreborn.ConfigHandler;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.items.BleachShinigamiItem;
import talvetec.bleachreborn.items.BleachToolMaterials;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Base for bankai swords, the stronger release of a shikai of the same type. It is no ItemShikai,
 * so the weapons tab lists it as one plain stack. It drains 150 energy every 40 ticks, and a held
 * bankai goes back to the sealed zanpakuto without energy or when the player's zanpakuto type is
 * another; subclasses hook in through bankaiPassiveSpecial and hurtSpecial.
 */
public abstract class ItemBankai extends BleachShinigamiItem {
	private static final UUID BLEACH_MODIFIER = UUID.fromString("9d3daf79-a88a-483c-a0a1-8266f7fb2dab");

	public ItemBankai() {
		// Attack damage is 19 plus the bankai tier's bonus of 3; durability matches the use duration.
		super(BleachToolMaterials.BANKAI, 19 + (int) BleachToolMaterials.BANKAI.m_6631_(), 5.0F, 40, new Item.Properties().m_41503_(72000));
	}

	public abstract BleachZanpakutoType getType();

	/**
	 * The weapon hit sums the boosts (hurtSpecial may set the element ones); for a shinigami that
	 * sum times the bankai damage multiplier becomes the extra attack damage.
	 */
	@Override
	public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
		boolean hit = super.m_7579_(itemStack, target, attacker);
		float bonus = (damageBoost + sandalboost + pantboost + robeboost + coldboost + waterboost + rainboost + lightboost) * ConfigHandler.bankaiDamage;
		attacker.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			if (bonus > 0F && props.isShinigamiFactions()) {
				itemStack.m_41784_().m_128350_("bleachDamage", bonus);
			}
		});
		return hit;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.putAll(super.getAttributeModifiers(slot, stack));
		if (slot.equals(EquipmentSlot.MAINHAND)) {
			builder.put(Attributes.f_22281_, new AttributeModifier(BLEACH_MODIFIER, "Bleach modifier", stack.m_41782_() ? stack.m_41783_().m_128457_("bleachDamage") : 0, AttributeModifier.Operation.ADDITION));
		}
		return builder.build();
	}

	/**
	 * Server side: the drain runs on every 40th game tick for each bankai carried; the checks and
	 * the passive only while this stack is in the main hand.
	 */
	@Override
	public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
		super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
		if (!pLevel.m_5776_() && pEntity instanceof Player player) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				if (pLevel.m_46467_() % 40 == 0) {
					props.consumeEnergy(150);
				}
				if (player.m_21205_() == pStack) {
					if (props.getCurrentEnergy() <= 0F || props.getTypeZanpakuto() != getType().getId()) {
						deactivate(props, pStack.m_41720_());
					}
					// Deactivation is skipped in creative, so the passive goes on there.
					if (player.m_21205_() == pStack) {
						bankaiPassiveSpecial(pStack, pLevel, player, props);
					}
				}
			});
		}
	}

	public void bankaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, ExtendedPlayer props) {
	}

	public int m_8105_(ItemStack pStack) {
		return 72000;
	}

	/** Charge of a release: the bow curve over the ticks held, not clamped. */
	protected float getCharge(ItemStack stack, int timeLeft) {
		return getPowerForTime(m_8105_(stack) - timeLeft, false);
	}

	/** Pushes the entity away from the player horizontally by out and upward by up. */
	protected static void pushAway(Player player, Entity entity, double out, double up) {
		double angle = Math.atan2(entity.m_20189_() - player.m_20189_(), entity.m_20185_() - player.m_20185_());
		entity.m_246865_(new Vec3(out * Math.cos(angle), up, out * Math.sin(angle)));
	}
}
