/*
 * A weapon item that adds lines to the parent's tooltip for the "name" and "ztype" entries of the
 * stack's share tag. Its constructors pass their arguments straight through to BleachWeaponItem.
 */
package talvetec.bleachreborn.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BleachShinigamiItem extends BleachWeaponItem{
	
	public BleachShinigamiItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier,
			int shikaiTimer, Item.Properties pProperties) {
		super(pTier, pAttackDamageModifier, pAttackSpeedModifier, shikaiTimer, pProperties);
	}

	public BleachShinigamiItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier) {
		super(pTier, pAttackDamageModifier, pAttackSpeedModifier);
		
	}
	
	@Override
	public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
		// The superclass lines are added first, so the name and type lines always come after them.
		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

		// The share tag is obtained through the stack's item. A null tag adds nothing, and each
		// line appears only when its key exists; for example, a tag with "name" but no "ztype"
		// adds only the name line.
		CompoundTag tag = pStack.m_41720_().getShareTag(pStack);
		if (tag != null) {
			if (tag.m_128441_("name")) {
				// The label is wrapped in formatting codes, which are reset before the value is
				// appended.
				pTooltipComponents.add(Component.m_237113_("§o"+"Name:"+"§r§6 "+ tag.m_128461_("name")));
			}

			if(tag.m_128441_("ztype")) {
				pTooltipComponents.add(Component.m_237113_("§o"+"Type:"+"§r "+ tag.m_128461_("ztype")));
			}
		}
		
	}
}
