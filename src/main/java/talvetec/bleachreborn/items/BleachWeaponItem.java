/*
 * A sword-based weapon that adds extra damage on hits and bow-style charging on use. On a hit it
 * adds the boosts from the BleachEquipment methods into one sum. It deals that sum as a second hit
 * when the player's capability faction is SHINIGAMI, then passes the sum to hurtSpecial, which is
 * empty here so that subclasses can fill it. Use starts charging when the item's use animation is
 * BLOCK or BOW, and getPowerForTime turns the number of ticks held into a power value.
 */
package talvetec.bleachreborn.items;

import java.util.Random;

import talvetec.bleachreborn.bleach.BleachEquipment;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class BleachWeaponItem extends BleachSwordItem implements BleachEquipment{

	/**
	 * The boost fields belong to the item object, so they keep whatever the last processed hit
	 * wrote. The hit method adds coldboost, waterboost, rainboost and lightboost into the sum but
	 * never sets them.
	 */
	public float damageBoost = 0;
	public float robeboost = 0;
	public float pantboost = 0;
	public float sandalboost = 0;
	public float waspboost = 0;
	public float darkboost = 0;
	public float lightboost = 0;
	public float coldboost = 0;
	public float waterboost = 0;
	public float rainboost = 0;
	protected Random rand = new Random();
	/**
	 * Set by the four-argument constructors and by setShikaiTimer; the three-argument constructor
	 * stores 0.
	 */
	protected int shikaiTimer;
	protected float weaponDamage;
	protected float damage;
	
	public BleachWeaponItem(Tier pTier, int attackDamage, float attackSpeed, int shikaiTimer,
			Item.Properties pProperties) {
		super(pTier, attackDamage, attackSpeed, pProperties);
		this.shikaiTimer = shikaiTimer;
		this.damageBoost = 0;
		this.robeboost = 0;
		this.pantboost = 0;
		this.sandalboost = 0;
		this.waspboost = 0;
		this.darkboost = 0;
		this.coldboost = 0;	
	}
	
	public BleachWeaponItem(Tier pTier, int attackDamage, float attackSpeed, int shikaiTimer) {
		this(pTier, attackDamage, attackSpeed, shikaiTimer, new Item.Properties().m_41487_(1).m_41503_(pTier.m_6609_()));
		
	}
	
	public BleachWeaponItem(Tier pTier, int attackDamage, float attackSpeed) {
		this(pTier, attackDamage, attackSpeed, 0);
	}

	@Override
	public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
		// Precondition: the attacker must be a Player, because it is cast without a check.
		Player player = (Player)attacker;
		// Each hit overwrites these four equipment-derived boosts before they are added up.
		this.sandalboost = this.shoeEquipmentBoost(player, 1, true);
		this.pantboost = this.pantsEquipmentBoost(player, 2, -1);
		this.robeboost = this.robeEquipmentBoost(player, 3, -2);
		this.damageBoost = this.damageBoostRequire(player, target, 2, 0);
		// This local variable hides the damage field, which stays unchanged. Example: boosts of 2,
		// 1, 0 and 3, with the other fields at 0, give damage 6.
		float damage = this.damageBoost + this.sandalboost + this.pantboost + this.robeboost + 
				this.coldboost + this.waterboost + this.rainboost + this.lightboost;
		
		player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			// The extra hit applies only for a shinigami, with positive damage no greater than the
			// target's current health.
			if (damage > 0 && props.getFaction() == BleachFaction.SHINIGAMI.getId() && damage <= target.m_21223_()) {
				target.m_6469_(attacker.m_269291_().m_269264_(), damage);
			}
		});
		
		// hurtSpecial receives the summed damage even when the extra hit was skipped because of
		// faction or health, and it runs before the superclass hit handling.
		this.hurtSpecial(itemStack, target, attacker, damage);
		return super.m_7579_(itemStack, target, attacker);
	}

	/**
	 * The zero-damage form forwards to the four-argument overload, so subclasses need to override
	 * only that overload.
	 */
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
		this.hurtSpecial(itemStack, target, attacker, 0);
	}
	
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
	}

	public void setShikaiTimer(int timer) {
		this.shikaiTimer = timer;
	}
	
	/**
	 * Calls props.deactivate only when the player's m_7500_ check is false.
	 */
	public void deactivate(ExtendedPlayer props, Item item) {
		if(!props.getPlayer().m_7500_()) {
			props.deactivate(item);
		}
	}	
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
		ItemStack itemstack = pPlayer.m_21120_(pHand);
		if (m_6164_(itemstack).equals(UseAnim.BLOCK) || m_6164_(itemstack).equals(UseAnim.BOW)) {
			boolean hasAmmo = true;
			// A non-null result from the Forge nock event replaces the default handling entirely.
			InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, pLevel, pPlayer, pHand, hasAmmo);
			if (ret != null) return ret;
			
			// hasAmmo is always true, so this branch always starts using the item.
			if (!pPlayer.m_150110_().f_35937_ && !hasAmmo) {
				return InteractionResultHolder.m_19100_(itemstack); //fail if not creative and no ammo
			}else {
				pPlayer.m_6672_(pHand);
	            return InteractionResultHolder.m_19096_(itemstack);
			}
			
		}else {
			return super.m_7203_(pLevel, pPlayer, pHand);
		}
	}
	
	/**
	 * Bow-style charge curve whose limit of 1.0 can be turned off with clamp.
	 */
	public static float getPowerForTime(int pCharge, boolean clamp) {
	      // Example: 10 ticks give f = 0.5 and (0.25 + 1) / 3 ≈ 0.417; 20 ticks give exactly 1; 40
	      // ticks give 8/3 ≈ 2.67, which is cut to 1 only when clamp is true. A negative charge
	      // can give values below zero, and these are never clamped.
	      float f = pCharge / 20.0F;
	      f = (f * f + f * 2.0F) / 3.0F;
	      if (f > 1.0F && clamp) {
	         f = 1.0F;
	      }

	      return f;
	}
	
	/**
	 * The clamped form, which never returns more than 1.0.
	 */
	public static float getPowerForTime(int pCharge) {
		return getPowerForTime(pCharge, true);
	}
}
