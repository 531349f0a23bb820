package talvetec.bleachreborn.items.shikai;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.init.ModParticles;
import talvetec.bleachreborn.init.ModSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Poison zanpakuto. Hits poison the target, a charged release spreads a poison cloud around the
 * user, and while it is held the user shakes off poison.
 */
public class ShikaiPoison extends ItemShikai {

	public ShikaiPoison() {
		super();
	}

	@Override
	public int getShikaiVariant() {
		return 5;
	}

	@Override
	public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
		// Every hit poisons the target for 5 seconds at amplifier 1.
		target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 1));
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player) {
			float power = getPowerForTime(this.m_8105_(itemStack) - pTimeLeft);
			// Releases below 0.1 power do nothing; otherwise a cloud of 3 blocks for 20 energy.
			if (power >= 0.1F) {
				player.m_6674_(InteractionHand.MAIN_HAND);
				poisonCloud(level, player, 3.0D, 100, 0, 20);
			}
		}
	}

	/**
	 * The client draws the cloud and plays the sound; the server spends the energy and, when there
	 * was enough, poisons every other living entity within range.
	 */
	public static void poisonCloud(Level level, Player player, double range, int duration, int amplifier, int cost) {
		if (level.m_5776_()) {
			for (int i = 0; i < 8 * range; i++) {
				ModParticles.spawnParticle(level, ModParticles.POISON.get(), player.m_20185_() + (itemRandom.nextDouble() * 2 - 1) * range,
						player.m_20186_() + itemRandom.nextDouble() * 2, player.m_20189_() + (itemRandom.nextDouble() * 2 - 1) * range, 0.0D, 0.02D, 0.0D);
			}
			level.m_5594_(player, player.m_20183_(), ModSounds.POISON.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
			return;
		}
		player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
			if (props.consumeEnergy(cost)) {
				for (LivingEntity entity : level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(range))) {
					if (entity != player) {
						entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, duration, amplifier));
					}
				}
			}
		});
	}

	@Override
	public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
		super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
		onUpdate(pStack, pLevel, pEntity, pSlotId, pIsSelected, BleachZanpakutoType.POISON.getId());
	}

	@Override
	public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected) {
		super.shikaiPassiveSpecial(pStack, pLevel, player, pSlotId, pIsSelected);
		player.m_21195_(MobEffects.f_19614_);
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BOW;
	}

	@Override
	public BleachZanpakutoType getType() {
		return BleachZanpakutoType.POISON;
	}
}
