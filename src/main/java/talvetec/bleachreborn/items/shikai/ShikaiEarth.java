/*
 * Makes an Earth-type shikai sword that charges like a bow. On release above any block other than
 * f_50016_, it knocks nearby living entities outward, damages them and starts an expanding
 * particle ring. The ring state lives in fields on the item object: m_5551_ sets it, and
 * shikaiPassiveSpecial advances it. m_6883_ calls shikaiPassiveSpecial on every inventory tick
 * through ItemShikai's onUpdate with outsidePassive true. Hits also throw the target along the
 * attacker's horizontal motion.
 */
package talvetec.bleachreborn.items.shikai;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.BleachToolMaterials;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ParticleMessage;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ShikaiEarth extends ItemShikai {

	/**
	 * Countdown of passive calls until the ring grows; it is not reset when a new shockwave
	 * starts.
	 */
	int ringTimer = 3;
	/**
	 * Current ring radius; 0 means no shockwave is running.
	 */
	int shockwaveRing = 0;
	/**
	 * Largest radius before the ring stops: 5 plus the truncated power of the last release.
	 */
	int shockwaveMax = 5;
	/**
	 * Centre for the ring's particles, captured at release.
	 */
	BlockPos pos;

	public ShikaiEarth(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, int pShikaiTimer) {
		super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pShikaiTimer);
	}

	public ShikaiEarth(Tier pTier) {
		super(pTier);
	}

	public ShikaiEarth() {
		this(BleachToolMaterials.SHIKAI);
	}

	@Override
	public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

		CompoundTag tag = pStack.m_41720_().getShareTag(pStack);

		if (tag != null) {
			// Shown only for variant 3, as stored under bleachid by getShikai.
			if (tag.m_128441_("bleachid") && tag.m_128451_("bleachid") == 3) {
				pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_earth.desc3").m_130940_(ChatFormatting.YELLOW));
			}
		}
	}

	@Override
	public int getShikaiVariant() {
		return 5;
	}

	public float m_43299_() {
		return weaponDamage;
	}

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		super.hurtSpecial(itemStack, target, attacker, damage);
		if (attacker instanceof Player && !attacker.m_9236_().m_5776_()) {
			Vec3 delta = attacker.m_20184_();
			// Example: an attacker moving 0.1 along x gives the target 3.696 on x (0.1 × 52.8 ×
			// 0.7) and a fixed 0.3 on y.
			target.m_20334_(delta.f_82479_ * 52.8 * 0.7F, 0.3F, delta.f_82481_ * 52.8 * 0.7F);
		}
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		// Does not call the parent, so ItemShikai's onPlayerStoppedUsing hook is never reached
		// from here.
		if (pEntityLiving instanceof Player player) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
				// m_8105_ is 72000, so releasing with 71940 left gives 60 used ticks.
				int usedTicks = m_8105_(itemStack) - pTimeLeft;
				float power = getPowerForTime(usedTicks, false);

				// m_6674_ runs on every release, even one too weak to act.
				player.m_6674_(InteractionHand.MAIN_HAND);

				// Power from 0.1 up to 1 passes this check but also does nothing.
				if (power < 0.1) {
					return;
				}
				else if (power > 1) {
					if (power > 3) {
						power = 3;
					}
					// Only a charged release on solid ground starts the shockwave
					if (!level.m_8055_(player.m_20183_().m_7918_(0, -1, 0)).m_60713_(Blocks.f_50016_)) {
						shockwaveRing = 1;
						// Example: power 2.7 gives 7; the clamp caps it at 8.
						shockwaveMax = 5 + (int) power;
						pos = player.m_20183_();

						// Normalizing gives about 0.577 per axis, so x and y grow by about 4.73
						// and z by about 1.73 minus 3 plus shockwaveMax, which is 6.73 when
						// shockwaveMax is 8.
						Vec3 normalizer = new Vec3(0.008, 0.008, 0.008);
						normalizer = normalizer.m_82541_();
						List entities = level.m_45933_(player,
								player.m_20191_().m_82377_(Math.abs(normalizer.f_82479_ * 3) + 3, Math.abs(normalizer.f_82480_ * 3) + 3,
										Math.abs(normalizer.f_82481_ * 3) - 3 + shockwaveMax));

						for (int i = 0; i < entities.size(); i++) {
							Entity entity = (Entity) entities.get(i);
							if (entity instanceof LivingEntity) {
								double moveX = entity.m_20185_() - player.m_20185_();
								double moveY = entity.m_20186_() - player.m_20186_();
								double moveZ = entity.m_20189_() - player.m_20189_();
								// Only the horizontal direction is kept: an entity straight along
								// +x gets (0.4, 0.3, 0) whatever its distance, and the y
								// difference is overwritten.
								double angle = Math.atan2(moveZ, moveX);

								moveX = 0.4 * Math.cos(angle);
								moveZ = 0.4 * Math.sin(angle);
								moveY = 0.3f;
								entity.m_246865_(new Vec3(
										moveX,
										moveY,
										moveZ));
								entity.m_6469_(level.m_269111_().m_269264_(), 6F);
							}
						}
						// Charged once per shockwave, however many entities were hit.
						props.consumeEnergy(20);
					}
				}
			});
		}

	}

	/**
	 * Replaces the base no-op with a server-only drain of 3 energy every 40 ticks; the inventory tick goes
	 * through the seven-argument overload instead, so this version runs only when called directly.
	 */
	@Override
	public void onUpdate(ItemStack itemStack, Level level, Entity entity, int slotId, boolean isSelected) {
		if (entity instanceof ServerPlayer player) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {

				ItemStack heldItem = player.m_21205_();
				ItemStack zanpakuto = new ItemStack(ModItems.ZANPAKUTO.get(), 1);

				// This is the same shikaiTimer the seven-argument overload counts down, so direct
				// calls here also hasten its 75-energy drain.
				shikaiTimer--;
				if (shikaiTimer <= 0) {
					shikaiTimer = 40;
					props.consumeEnergy(3);
				}

				if (heldItem != null && heldItem == itemStack) {
					if (props.getCurrentEnergy() <= 0F) {
						this.deactivate(props, itemStack.m_41720_());
					}

					if (props.getTypeZanpakuto() != BleachZanpakutoType.EARTH.getId()) {
						this.deactivate(props, itemStack.m_41720_());
					}
				}
			});
		}
	}

	@Override
	public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
		// No super call. With outsidePassive true, the ring advances on every inventory tick
		// whether held or not, and each Earth stack ticked advances the same shared fields.
		onUpdate(pStack, pLevel, pEntity, pSlotId, pIsSelected, BleachZanpakutoType.EARTH.getId(), true);
	}

	@Override
	public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected) {
		super.shikaiPassiveSpecial(pStack, pLevel, player, pSlotId, pIsSelected);
		if (shockwaveRing > 0) {
			ringTimer--;
			// The loops cover offsets -r up to r-1. A cell gets a type-2 particle message at pos
			// plus (i, 0, k) when the rounded-up m_20275_ value for that offset from the player's
			// current position equals r.
			for (int i = -shockwaveRing; i < shockwaveRing; i++) {
				for (int k = -shockwaveRing; k < shockwaveRing; k++) {
					if (Math.ceil(player.m_20275_(player.m_20185_() + i, player.m_20186_(), player.m_20189_() + k)) == shockwaveRing) {
						PacketDispatcher.sendToAll(new ParticleMessage(2, pos.m_7918_(i, 0, k)));
					}
				}
			}
			// Example from ringTimer 3: radius 1 lasts three calls, then radius 2 gets ringTimer
			// 4, radius 3 gets 5, and so on.
			if (ringTimer <= 0) {
				shockwaveRing++;
				ringTimer = 2 + shockwaveRing;
			}
			// The ring stops once the radius passes shockwaveMax, leaving ringTimer at 3 plus
			// shockwaveMax for the next shockwave's first radius.
			if (shockwaveRing > shockwaveMax) {
				shockwaveRing = 0;
			}
		}
	}


	@Override
	@NotNull
	public UseAnim m_6164_(ItemStack pStack) {
		// BOW matches the hold-and-release charge that m_5551_ reads.
		return UseAnim.BOW;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.EARTH;
	}
}
