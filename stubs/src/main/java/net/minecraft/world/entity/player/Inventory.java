// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, armor, offhand);
    public int f_35977_;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    public ItemStack m_36052_(int slot) { return armor.get(slot); }
    public int getContainerSize() { return 41; }

    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) { list.set(slot, stack); return; }
            slot -= list.size();
        }
    }

    public boolean add(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Stacks only into the 36 main slots in index order; Minecraft tries the selected hotbar
        // slot and then the offhand first.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack here = f_35974_.get(i);
            if (!here.m_41619_() && here.m_150930_(stack.m_41720_()) && java.util.Objects.equals(here.m_41783_(), stack.m_41783_())) {
                int move = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                if (move > 0) { here.m_41769_(move); stack.m_41774_(move); }
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        m_6596_();
        return stack.m_41619_();
    }

    public void m_36057_(ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments)
            for (int i = 0; i < list.size(); i++)
                if (list.get(i) == stack) { list.set(i, ItemStack.f_41583_); return; }
    }

    public void tick() {
        for (NonNullList<ItemStack> list : compartments)
            for (int i = 0; i < list.size(); i++)
                if (!list.get(i).m_41619_()) list.get(i).m_41720_().m_6883_(list.get(i), player.m_9236_(), player, i, i == f_35977_);
        for (ItemStack stack : armor) if (!stack.m_41619_()) stack.m_41720_().onArmorTick(stack, player.m_9236_(), player);
    }

    /**
     * Does nothing here; Minecraft's version counts changes.
     */
    public void m_6596_() { }

    /**
     * Saves a compound keyed by slot number; Minecraft saves a list of item tags, each with a Slot
     * byte, with armor from 100 and the offhand at 150.
     */
    CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < getContainerSize(); i++) if (!m_8020_(i).m_41619_()) tag.m_128365_(String.valueOf(i), m_8020_(i).m_41739_(new CompoundTag()));
        return tag;
    }

    void load(CompoundTag tag) {
        for (int i = 0; i < getContainerSize(); i++) m_6836_(i, tag.m_128441_(String.valueOf(i)) ? ItemStack.m_41712_(tag.m_128469_(String.valueOf(i))) : ItemStack.f_41583_);
    }
}
