/*
 * Provides the base for shikai swords: durability and use time fixed at 72000, a builder for named
 * shikai stacks, and the shared hit, attribute and tick logic that subclasses shape through hooks.
 * On each hit, m_7579_ sums the equipment and condition boosts, may store the total as the float
 * "bleachDamage" in the stack's tag, and passes the stored value to hurtSpecial.
 * getAttributeModifiers reads that same tag value back as an extra main-hand attack damage
 * modifier. The seven-argument onUpdate counts down a timer that drains 75 energy, deactivates the
 * sword when energy is gone or the player's zanpakuto type differs, and calls the
 * shikaiPassiveSpecial hook.
 */
package talvetec.bleachreborn.items.shikai;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Random;
import java.util.UUID;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.BleachShinigamiItem;
import talvetec.bleachreborn.items.BleachToolMaterials;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public abstract class ItemShikai extends BleachShinigamiItem {

	protected static Random itemRandom = new Random();
	/**
	 * Fixed UUID, so every getAttributeModifiers call builds the extra modifier with the same
	 * identity.
	 */
	private static final UUID BLEACH_MODIFIER = UUID.fromString("d58978e5-ba90-4551-b562-33fa1f441ca3");

	public ItemShikai(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, int pShikaiTimer)  {
		// Durability is fixed at 72000, the same number as the use duration.
		super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pShikaiTimer, new Item.Properties().m_41503_(72000));
	}

	public ItemShikai(Tier pTier) {
		// Attack damage is 19 plus the tier's m_6631_ truncated to int, so 4.5 gives 23; speed 5.0
		// and timer 40 are fixed.
		this(pTier, 19 + (int) pTier.m_6631_(), 5.0F, 40);
	}

	public ItemShikai() {
		this(BleachToolMaterials.SHIKAI);
	}

	public ItemShikai(int shikaiVariant) {
		this(BleachToolMaterials.SHIKAI);
	}

	/**
	 * Builds a stack for zanpakuto type ztype, gives it a non-italic display name for variant
	 * type, and stores type as "bleachid", which the subclasses' tooltips read back.
	 */
	public static ItemStack getShikai(int ztype, int type) {
		ItemStack itemStack = BleachZanpakutoType.getShikai(ztype);
		Component name = BleachZanpakutoType.getShikaiName(ztype, type);
		CompoundTag tag = itemStack.m_41783_();
		CompoundTag display = itemStack.m_41698_("display");

		// Reopen the serialized name object to turn off italics
		String json = Component.Serializer.m_130703_(name);
		// Example: {"text":"Kaze"} becomes {"text":"Kaze","italic":false}; this relies on the
		// serialized name ending in the object's closing brace.
		json = json.substring(0, json.length() - 1);
		json += ",\"italic\":false}";

		display.m_128359_("Name", json);
		// tag was read before the display element was fetched, so bleachid is written only if the
		// stack already had a tag at that point.
		if (tag != null) {
			tag.m_128405_("bleachid", type);
		}
		return itemStack;
	}

	public static ItemStack getShikai(BleachZanpakutoType ztype, int type) {
		return getShikai(ztype.getId(), type);
	}

	/**
	 * Enchanted books can never be applied to these swords.
	 */
	public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
		return false;
	}

	public boolean hitEntity(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
		return false;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext pContext) {
		// Prints the stack's share tag to standard output on each use on a block, then defers to
		// the parent.
		System.out.println(pContext.m_43722_().m_41720_().getShareTag(pContext.m_43722_()));
		return super.m_6225_(pContext);
	}

	@Override
	public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
		// Precondition: the attacker must be a Player, or this cast throws ClassCastException.
		Player player = (Player) attacker;
		sandalboost = shoeEquipmentBoost(player, 1F, true);
		pantboost = pantsEquipmentBoost(player, 2F, -1F);
		robeboost = robeEquipmentBoost(player, 3F, -2F);
		damageBoost = damageBoostRequire(player, target, 2F, 0F);
		// Example: boosts of 2, 1, 2 and 3 with the other four at 0 sum to 8. The cold, water,
		// rain and light boosts are read as they currently stand; this method does not set them.
		float calcDamage = damageBoost + sandalboost + pantboost + robeboost + coldboost + waterboost + rainboost + lightboost;

		player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			// The stack's bonus changes only for a Shinigami with a positive bonus that does not
			// exceed the target's current health; otherwise the previous value stays.
			if (calcDamage > 0F && props.isFaction(BleachFaction.SHINIGAMI)) {
				if (calcDamage <= target.m_21223_()) {
					itemStack.m_41784_().m_128350_("bleachDamage", calcDamage);
				}
			}
		});

		// The stored value, not calcDamage, is passed on, so a hit that fails the checks above
		// reuses the bonus from an earlier hit on this stack.
		hurtSpecial(itemStack, target, attacker, itemStack.m_41784_().m_128457_("bleachDamage"));

		return super.m_7579_(itemStack, target, attacker);
	}

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.putAll(super.getAttributeModifiers(slot, stack));
		if (slot.equals(EquipmentSlot.MAINHAND)) {
			// The extra attack damage modifier reads the bonus kept in the stack's tag, so it
			// follows this stack's last hit.
			builder.put(Attributes.f_22281_,
					new AttributeModifier(BLEACH_MODIFIER, "Bleach modifier", stack.m_41782_() ? stack.m_41783_().m_128457_("bleachDamage") : 0, AttributeModifier.Operation.ADDITION));
		}

		return builder.build();
	}

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		// Only forwards to the parent; subclasses override this as their on-hit effect, and
		// ShikaiDark does so without calling it.
		super.hurtSpecial(itemStack, target, attacker, damage);
	}

	public int getShikaiVariant() {
		return 5;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
		// The hook runs before the parent's handling, and the stack it returns is ignored.
		onItemRightClick(pPlayer.m_21120_(pUsedHand), pLevel, pPlayer);
		return super.m_7203_(pLevel, pPlayer, pUsedHand);
	}

	public ItemStack onItemRightClick(ItemStack itemStack, Level level, Player player) {
		return itemStack;
	}

	@Override
	public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving, int pTimeLeft) {
		super.m_5551_(pStack, pLevel, pEntityLiving, pTimeLeft);
		if (pEntityLiving instanceof Player player) {
			// Passes the player's own level, not pLevel, to the hook.
			this.onPlayerStoppedUsing(pStack, player.m_9236_(), player, pTimeLeft);
		}
	}

	public void onPlayerStoppedUsing(ItemStack stack, Level level, Player player, int timeLeft) {
	}

	public void onUpdate(ItemStack itemStack, Level level, Entity entity, int slotId, boolean isSelected, int typeInt) {
		// With outsidePassive false, the passive runs only while this exact stack is held.
		onUpdate(itemStack, level, entity, slotId, isSelected, typeInt, false);
	}

	public void onUpdate(ItemStack itemStack, Level level, Entity entity, int slotId, boolean isSelected, int typeInt, boolean outsidePassive) {

		if (entity instanceof Player player) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {

				ItemStack heldItem = player.m_21205_();
				ItemStack zanpakuto = new ItemStack(ModItems.ZANPAKUTO.get(), 1);

				// shikaiTimer is a field on the item, shared by every stack and player, so 75
				// energy is drained once every 40 server calls overall, not per player.
				if (!level.m_5776_()) shikaiTimer--;
				// The check runs on both sides, but only the server lowers the counter.
				if (shikaiTimer <= 0) {
					shikaiTimer = 40;
					props.consumeEnergy(75);
				}

				// == compares references, so only the very stack instance in the main hand counts,
				// not an equal copy.
				if (heldItem != null && heldItem == itemStack) {
					if (props.getCurrentEnergy() <= 0F) {
						// Both deactivate checks run, so one tick can call deactivate twice, and
						// the passive below still runs in the same tick after a deactivation.
						this.deactivate(props, itemStack.m_41720_());
					}
					if (!outsidePassive) {
						shikaiPassiveSpecial(itemStack, level, player, slotId, isSelected);
					}
					if (props.getTypeZanpakuto() != typeInt) {
						this.deactivate(props, itemStack.m_41720_());
					}
				}

				// With outsidePassive true, the passive runs exactly once per call whether or not
				// the stack is held, while the held-stack checks above still apply.
				if (outsidePassive) {
					shikaiPassiveSpecial(itemStack, level, player, slotId, isSelected);
				}
			});
		}
	}

	/**
	 * No-op here; the ticking logic lives in the overloads above, and ShikaiEarth gives this
	 * version its own body.
	 */
	@Override
	public void onUpdate(ItemStack itemStack, Level level, Entity entity, int slotId, boolean isSelected) {

	}

	public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected) {

	}

	/**
	 * Returns the same 72000 as the durability; ShikaiEarth subtracts the remaining time from it
	 * to count charge ticks.
	 */
	public int m_8105_(ItemStack pStack) {
		return 72000;
	}

	/**
	 * Default type NULL; ShikaiDark and ShikaiEarth return their own.
	 */
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.NULL;
	}

}
