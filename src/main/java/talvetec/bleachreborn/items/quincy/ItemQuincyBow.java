package talvetec.bleachreborn.items.quincy;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.entities.projectile.EntityEnergyArrow;
import talvetec.bleachreborn.entities.projectile.EntitySeeleArrow;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.BleachToolMaterials;
import talvetec.bleachreborn.items.BleachWeaponItem;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * The bow a quincy pendant turns into. Drawn and released like a bow, it shoots arrows of spirit
 * energy paid from the player's energy; with Seeleschneider learned an active seele from the
 * inventory flies instead. Let go of (no longer the selected item) or out of energy, it turns
 * back into its pendant.
 */
public class ItemQuincyBow extends BleachWeaponItem {

	public ItemQuincyBow() {
		super(BleachToolMaterials.SOUL, 1, -2.4F);
	}

	@Override
	public UseAnim m_6164_(ItemStack pStack) {
		return UseAnim.BOW;
	}

	@Override
	public int m_8105_(ItemStack pStack) {
		return 72000;
	}

	@Override
	public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
		if (pEntityLiving instanceof Player player && !level.m_5776_()) {
			float power = getPowerForTime(this.m_8105_(itemStack) - pTimeLeft);
			// A release below 0.1 power shoots nothing and costs nothing.
			if (power >= 0.1F) {
				player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
					int count = getArrowCount(props);
					if (props.consumeEnergy(getArrowCost() * count)) {
						// Several arrows fan out 10 degrees apart around the look direction.
						for (int i = 0; i < count; i++) {
							shoot(level, player, createArrow(level, player, props), power * 3.0F, (i - (count - 1) / 2.0F) * 10.0F);
						}
					}
				});
			}
		}
	}

	/**
	 * The arrow leaves from eye height along the player's look, turned sideways by yRotOffset.
	 */
	public static void shoot(Level level, Player player, Projectile arrow, float velocity, float yRotOffset) {
		arrow.m_5602_(player);
		arrow.m_6034_(player.m_20185_(), player.m_20188_() - 0.1D, player.m_20189_());
		arrow.m_37251_(player, player.m_146909_(), player.m_146908_() + yRotOffset, 0.0F, velocity, 1.0F);
		level.m_7967_(arrow);
	}

	protected Projectile createArrow(Level level, Player player, ExtendedPlayer props) {
		if (props.getSkillLevel(BleachSkill.QCY_SEELESCHENIER) > 0) {
			for (ItemStack itemStack : player.m_150109_().f_35974_) {
				if (itemStack.m_150930_(BaseSeeleschneider.getSeeleItem(true))) {
					itemStack.m_41774_(1);
					return new EntitySeeleArrow(ModEntities.SEELE_ARROW.get(), level);
				}
			}
		}
		return new EntityEnergyArrow(ModEntities.ENERGY_ARROW.get(), level);
	}

	protected int getArrowCount(ExtendedPlayer props) {
		return 1;
	}

	/** Energy paid for each arrow. */
	protected int getArrowCost() {
		return 5;
	}

	/** What the bow turns back into. */
	protected Item getPendant() {
		return ModItems.QUINCY_PENDANT.get();
	}

	@Override
	public void onUpdate(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
		// Only a bow in the main inventory list turns back; creative players keep it.
		if (!pLevel.m_5776_() && pEntity instanceof Player player && !player.m_7500_() && player.m_150109_().m_8020_(pSlotId) == pStack) {
			player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(capability -> {
				if (!pIsSelected || capability.getCurrentEnergy() <= 0.0F) {
					player.m_150109_().m_6836_(pSlotId, new ItemStack(getPendant()));
				}
			});
		}
	}
}
