package talvetec.bleachreborn.items.other;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.types.BleachSkill;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * The icon of the skills that have no item of their own. BleachSkill.getIcon writes the float
 * "bleachid" = skill id / 10, which picks the skill's model and names the skill in the tooltip.
 */
public class ItemSkill extends Item {
	public ItemSkill() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
		CompoundTag tag = pStack.m_41783_();
		if (tag != null && tag.m_128441_("bleachid")) {
			// Rounded back, so 1.3f gives skill 13.
			BleachSkill skill = BleachSkill.byId(Math.round(tag.m_128457_("bleachid") * 10));
			pTooltipComponents.add(Component.m_237113_(skill.getDisplayName()).m_130940_(ChatFormatting.GOLD));
			pTooltipComponents.add(Component.m_237113_(skill.getDescription()).m_130940_(ChatFormatting.GRAY));
		}
	}
}
