// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An item that is worn in a slot. */
public interface Equipable {
    /** getEquipmentSlot */
    EquipmentSlot m_40402_();

    /** getEquipSound */
    default SoundEvent m_150681_() { return null; }

    /** swapWithEquipmentSlot: the held stack goes on; the result holds what was worn, for the hand. */
    default InteractionResultHolder<ItemStack> m_269277_(Item item, Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        EquipmentSlot slot = m_40402_();
        ItemStack worn = player.m_6844_(slot);
        if (ItemStack.m_41728_(held, worn)) return InteractionResultHolder.m_19100_(held);
        ItemStack back = worn.m_41619_() ? ItemStack.f_41583_ : worn.m_41777_();
        player.m_8061_(slot, held.m_41777_());
        held.m_41764_(0);
        return level.m_5776_() ? InteractionResultHolder.m_19090_(back) : InteractionResultHolder.m_19096_(back);
    }
}
