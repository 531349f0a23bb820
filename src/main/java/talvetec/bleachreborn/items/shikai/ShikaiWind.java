/*
 * Wind-type shikai weapon that adds equipment-based bonus damage on hits and, while held in a
 * blocking pose, blows nearby mobs away. During use, each tick pushes non-player living entities
 * out of a box around the holder, counts down the windSound field to pace a client-side sound, and
 * has the server broadcast a particle message. Releasing after a long enough charge swings the
 * main hand. Every inventory tick runs the shikai update with the wind type and drains extra
 * energy. The passive hook, run while this exact stack is in the main hand, stops fall damage,
 * refreshes two effects and deactivates on empty energy or a non-wind zanpakuto type.
 */
package talvetec.bleachreborn.items.shikai;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModSounds;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ParticleMessage;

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
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ShikaiWind extends ItemShikai {

	/**
	 * Countdown for the wind sound. It is kept on the item rather than on the stack, so every
	 * stack of this item counts down the same value. It starts at 4, so the first sound comes
	 * after a few use ticks.
	 */
	int windSound = 4;
	public ShikaiWind() {
		super();
	}

	/**
	 * Adds the yellow desc2 tooltip line only when the share tag holds an integer bleachid equal
	 * to 2; a missing tag or key adds nothing.
	 */
	public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

		CompoundTag compound = pStack.m_41720_().getShareTag(pStack);

		if (compound != null) {
			if (compound.m_128441_("bleachid")) {
				if (compound.m_128451_("bleachid") == 2) {
					pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_wind.desc2")
					                               .m_130940_(ChatFormatting.YELLOW));
				}
			}
		}
	}

	@Override
	public int getShikaiVariant() {
		return 8;
	}

	/**
	 * Sums the three equipment boosts and the requirement-based boost into one bonus, deals it as
	 * a separate hit, then passes the same sum to hurtSpecial before the normal hit handling.
	 */
	public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
		Player player = (Player) attacker;

		sandalboost = shoeEquipmentBoost(player, 1.0F, true);
		pantboost = pantsEquipmentBoost(player, 2.0F, -1.0F);
		robeboost = robeEquipmentBoost(player, 3.0F, -2.0F);
		damageBoost = damageBoostRequire(player, target, 2.0F, 0.0F, 5, 2);

		float damage = damageBoost + sandalboost + pantboost + robeboost;

		player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {

			// Bonus damage is dealt only when positive, for a shinigami, and it does not exceed the
			// target's current health.
			if (damage > 0 && props.getFaction() == BleachFaction.SHINIGAMI.getId()
					&& damage <= target.m_21223_()) {
				target.m_6469_(attacker.m_269291_().m_269264_(), damage);
			}

		});

		// Runs even when the bonus hit above was skipped, so hurtSpecial sees the summed value
		// every time, including a zero or negative sum.
		hurtSpecial(itemStack, target, attacker, damage);

		return super.m_7579_(itemStack, target, attacker);
	}

	/**
	 * The blocking animation gives a raised-guard pose for as long as the use ticks run.
	 */
	public UseAnim m_6164_(ItemStack pStack) { return UseAnim.BLOCK; }

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player) {

			// Ticks held are turned into seconds c and mapped to (c² + 2c) / 3. For example, 2
			// ticks give 0.07 and do nothing, 20 ticks give exactly 1.0 and also do nothing, and
			// 30 ticks give 1.75, which swings the main hand. A swing therefore needs more than 20
			// ticks of use.
			int usedTicks = m_8105_(itemStack) - pTimeLeft;
			float charge = usedTicks / 20.0F;
			charge = (charge * charge + charge * 2.0F) / 3.0F;

			if (charge < 0.1) {
				return;
			} else if (charge > 1.0) {
				player.m_6674_(InteractionHand.MAIN_HAND);
				if (charge > 2.0F) {
					charge = 2.0F;
				}
		    }
		}
	}

	@Override
	public void m_5929_(Level pLevel, LivingEntity pLivingEntity, ItemStack pStack, int pRemainingUseDuration) {
		super.m_5929_(pLevel, pLivingEntity, pStack, pRemainingUseDuration);

		// The normalized (1,1,1) vector has components near 0.577, so the search box grows about
		// 4.73 blocks past the player's bounding box on each axis.
		if (pLivingEntity instanceof Player player) {

			// Fixed normalized vector used to size the search box
			Vec3 normalizer = new Vec3(0.008, 0.008, 0.008).m_82541_();

			// Get a list of entities in a box around the player
			List<LivingEntity> list = player.m_9236_()
				.m_45976_(LivingEntity.class, player.m_20191_().m_82377_(Math.abs(normalizer.f_82479_ * 3.0) + 3, Math.abs(normalizer.f_82480_ * 3.0) + 3,
				Math.abs(normalizer.f_82481_ * 3.0) + 3));

			// Each non-player entity in the box gets a one-in-ten chance per use tick to be
			// launched.
			for (LivingEntity entity : list) {
				// Skip players
				if (entity instanceof Player) {
					continue;
				}

				double moveX = entity.m_20185_() - player.m_20185_();
				double moveY = entity.m_20185_() - player.m_20186_();
				double moveZ = entity.m_20189_() - player.m_20189_();

				double angle = Math.atan2(moveZ, moveX);

				// Only the horizontal direction from player to entity is kept, and the push is
				// always 0.4 outward and 0.3 upward. For example, a mob due east gets (0.4, 0.3,
				// 0).
				moveX = 0.4 * Math.cos(angle);
				moveZ = 0.4 * Math.sin(angle);
				moveY = 0.3F;

				if (rand.nextInt(10) == 0) {
					entity.m_20334_(moveX, moveY, moveZ);
				}
			}

			// Both sides subtract 0 to 2 each tick. Only the client plays the sound and resets the
			// countdown to 30, which gives a random gap between sounds.
			windSound = windSound - rand.nextInt(3);

			if (player.m_9236_().m_5776_()) {
				if (windSound <= 0) {
					// Play the wind sound
					player.m_9236_().m_5594_(player, player.m_20183_(), ModSounds.WIND.get(), SoundSource.MASTER, 0.4F, 1F + rand.nextFloat());
					windSound = 30;
				} 
			}
			
			// Sent by the server every use tick, regardless of the sound countdown.
			if (!player.m_9236_().m_5776_()) {
				// Sends a ParticleMessage with id 3, positioned one block above the player's block
				// position, to every client.
				PacketDispatcher.sendToAll(new ParticleMessage(3, player.m_20183_().m_7918_(0, 1, 0)));
			}

		}
	}

	@Override
	public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
		// Rejects enchanted books, so this weapon cannot take book enchantments.
		return false;
	}

	@Override
	public void onUpdate(ItemStack itemStack, Level level, Entity entity, int slotId, boolean isSelected) {
		// The superclass update runs first, then the overload tagged with the wind type id.
		super.onUpdate(itemStack, level, entity, slotId, isSelected);
		onUpdate(itemStack, level, entity, slotId, isSelected, BleachZanpakutoType.WIND.getId());

		//Checks if the entity is a player and if not exits the method.
		if (entity instanceof Player player) {
			ItemStack heldItem = player.m_21205_();
			ItemStack mainItem = new ItemStack(ModItems.ZANPAKUTO.get(), 1);

			// On the server, every 40th game tick takes 3 energy, on top of the shikai's own drain
			// that counts down shikaiTimer.
			if ((level.m_46467_() % 40 == 0) && (!player.m_9236_().m_5776_())) {
				player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
					props.consumeEnergy(3);
				});
			}
		}
	}

	/**
	 * Runs only when the main-hand stack is this same object. Zeroing fall distance each tick
	 * keeps it from building up while the weapon is held. Both effects last 20 ticks, so they
	 * lapse about a second after the weapon is put away.
	 */
	public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected) {
		ItemStack heldItem = player.m_21205_();

		player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {

			if (heldItem != null && heldItem == pStack) {
				// Empty energy deactivates the shikai, but the effects below are still applied in
				// this same tick.
				if (props.getCurrentEnergy() <= 0) {
					deactivate(props, pStack.m_41720_());
				}

				player.f_19789_ = 0F;
				player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 20, 3));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 0));
				
				// Any zanpakuto type other than wind turns this shikai off.
				if (props.getTypeZanpakuto() != BleachZanpakutoType.WIND.getId()) {
					deactivate(props, pStack.m_41720_());
				}
			}
		});
	}

	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.WIND;
	}
}
