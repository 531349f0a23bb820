/*
 * A sword base class that reads and edits per-stack data through the share tag: an integer
 * "bleachid", a string "name", and any string entry that already exists. The tick override runs
 * the superclass behaviour and then calls the empty onUpdate hook with the same arguments, which
 * gives subclasses a per-tick entry point.
 */
package talvetec.bleachreborn.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class BleachSwordItem extends SwordItem {
	
	protected int bleachid = 0;
	
	public BleachSwordItem( Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
		super( pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
	}
	
	/**
	 * When no properties are given, this builds them from m_41487_(1) and passes the tier's
	 * m_6609_ value to m_41503_.
	 */
	public BleachSwordItem( Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier) {
		super(pTier, pAttackDamageModifier, pAttackSpeedModifier, 
				new Item.Properties().m_41487_(1).m_41503_(pTier.m_6609_()));
	}

	/**
	 * Returns 0 both when the tag is null and when it lacks "bleachid", so a stored 0 cannot be
	 * told apart from a missing id.
	 */
	public int getBleachID(ItemStack itemStack) {
		CompoundTag tag = getShareTag(itemStack);
		if (tag != null && tag.m_128441_("bleachid")) {
			return tag.m_128451_("bleachid");
		}
		return 0;
	}
	
	/**
	 * Falls back to "Unnamed" when there is no tag or the tag has no "name" key.
	 */
	public String getBleachName(ItemStack itemStack) {
		CompoundTag tag = getShareTag(itemStack);
		if (tag != null && tag.m_128441_("name")) {
			return tag.m_128461_("name");
		}
		return "Unnamed"; 
	}
	
	/**
	 * Only overwrites a key that already exists; a null tag or a missing key changes nothing, so
	 * this method never adds new entries.
	 */
	public void setBleachTag(ItemStack itemStack, String name, String value) {
		CompoundTag tag = getShareTag(itemStack);
		if (tag != null && tag.m_128441_(name)) {
			tag.m_128359_(name, value);
		}
	}

	/**
	 * An empty hook for subclasses, reached through the tick override below.
	 */
	public void onUpdate(ItemStack stack, Level level,
			Entity entity, int slotId, boolean isSelected) {
		
	}

	@Override
	public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
		super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
		this.onUpdate(pStack, pLevel, pEntity, pSlotId, pIsSelected);
	}
}
