/*
 * Base for masks that are plain items marked Equipable, not armor. The slot is HEAD, the sound and
 * equip handling defer to the Equipable defaults, and the tooltip gains a dark purple "Equipable"
 * line. Each armor tick calls maskPassiveEffect. It is empty here, and subclasses override it for
 * their effect.
 */
package talvetec.bleachreborn.items.armor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BaseHollowMaskItem extends Item implements Equipable {

    public BaseHollowMaskItem(Properties pProperties) {
        super(pProperties);
    }
    /**
     * Material and type are discarded; only the properties reach the Item constructor.
     */
    public BaseHollowMaskItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        this(pProperties);
    }

    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

    @Override
    public SoundEvent m_150681_() {
        return Equipable.super.m_150681_();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_269277_(Item pItem, Level pLevel, Player pPlayer, InteractionHand pHand) {
        return Equipable.super.m_269277_(pItem, pLevel, pPlayer, pHand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        // Added after super's entries, so it follows them in the list.
        pTooltipComponents.add(Component.m_237113_("Equipable").m_130940_(ChatFormatting.DARK_PURPLE));
    }

    public void maskPassiveEffect(ItemStack stack, Level level, Player player) {

    };
    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        // super runs before the hook, so the inherited tick work is done before any subclass
        // effect.
        super.onArmorTick(stack, level, player);
        this.maskPassiveEffect(stack, level, player);
    }
}
