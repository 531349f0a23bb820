/*
 * Stores reiatsu on a stack's tag under "reiatsuStore", with its capacity under "reiatsuMax", or
 * the shared default of 100 when that key is absent. A player who uses a held ginto while
 * crouching, is a Quincy and has a cap of at least 100 spends energy to fill a new ginto, and the
 * held one is used up. Any other use runs def_Ginto_Haizen. isFull compares the store with the
 * capacity, and its result feeds the tooltip, the "Full" rename and the use check.
 */
package talvetec.bleachreborn.items.quincy;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.BleachSkillUse;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.init.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class ItemGinto extends Item {
    /**
     * A capacity shared by all gintos: get writes it into each stack, and getReiatsuMax falls back
     * to it.
     */
    protected static int maxStore = 100;
    /**
     * The value written into a stack that has no tag at all, the first time its store is read.
     */
    protected int store = 0;

    public ItemGinto(Properties pProperties, int store) {
        super(pProperties);
        this.store = store;
    }
    
    public ItemGinto(Properties pProperties) {
        this(pProperties, 0);
    }

    public ItemGinto() {
        this(new Item.Properties());
    }

    /**
     * Builds a ginto stack with the given store and the default capacity, so an energy of 100 or
     * more gives a full one.
     */
    public static ItemStack get(int energy) {
        ItemStack stack = ModItems.GINTO.get().m_7968_();
        CompoundTag tag = stack.m_41784_();
        if (tag != null) {tag.m_128405_("reiatsuStore",energy);tag.m_128405_("reiatsuMax",maxStore);};
        return stack;
    }

    /**
     * Renames only full stacks, putting "Full " before the item's current name.
     */
    public static void updateNameFull(ItemStack pStack) {
        if (isFull(pStack)==1) {
            pStack.m_41714_(Component.m_237113_("Full " + pStack.m_41720_().m_7626_(pStack).getString()));
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        if (pLevel != null) {
            CompoundTag nbt = pStack.m_41784_();
            if (nbt != null) {
                if (isFull(pStack)==1) {
                	pTooltipComponents.add(Component.m_237113_("Full").m_130940_(ChatFormatting.DARK_PURPLE));
                }
                if (pStack.m_41782_()) {
                    if (hasReiastsuStored(pStack)) {
                    	pTooltipComponents.add(Component.m_237113_("Stored Reiatsu: " + getReiatsuStored(pStack)).m_130940_(ChatFormatting.YELLOW));
                    }
                }
            }
        }
    }

    public boolean hasReiastsuStored(ItemStack pStack) {
        return pStack.m_41783_()!=null && pStack.m_41783_().m_128441_("reiatsuStore");
    }

    public int getReiatsuStored(ItemStack pStack) {
        // A stack with no tag gets this item's default store written in, and that value is
        // returned; a tag without the key reads as 0.
        if (pStack.m_41783_()==null) {
            setReiatsuStored(pStack,store);
            return store;
        } else {
            return pStack.m_41783_().m_128451_("reiatsuStore");
        }
    }

    public ItemStack setReiatsuStored(ItemStack pStack, int value) {
        CompoundTag tag = pStack.m_41784_();
        if (tag != null) {tag.m_128405_("reiatsuStore",value);};
        return pStack;
    }

    public static int getReiatsuMax(ItemStack pStack) {
        if (pStack.m_41783_()!=null && (pStack.m_41783_()==null || pStack.m_41783_().m_128441_("reiatsuMax"))) {
            return pStack.m_41783_().m_128451_("reiatsuMax");
        } else {
            return maxStore;
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand pUsedHand) {
    ItemStack inHand = player.m_21120_(pUsedHand);
    // The energy needed to top up the held ginto: with capacity 100 and 30 stored, consume is 70,
    // and the new ginto gets this amount as its store.
    int consume = getReiatsuMax(inHand)-getReiatsuStored(inHand);
    player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
        // Filling needs crouching, the Quincy faction, a cap of at least 100 and a held ginto that
        // is not full. Any other case runs def_Ginto_Haizen instead.
        if (player.m_6144_() && props.isFaction(BleachFaction.QUINCY) && props.getCurrentCap()>=100 && !(isFullGinto(inHand))) {
        	props.consumeEnergy(consume);
            // A full inventory gets the new ginto dropped at the player's feet.
            ItemStack filled = this.setReiatsuStored(new ItemStack(ModItems.GINTO.get()),consume);
            if (!player.m_36356_(filled)) player.m_36176_(filled, false);
            if (player != null) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                // The held ginto shrinks by one, except in creative mode.
                if (!player.m_150110_().f_35937_) {
                    inHand.m_41774_(1);
                }
            }
        } else {
            BleachSkillUse.def_Ginto_Haizen(props, level, player);
        }
    });
    return super.m_7203_(level, player, pUsedHand);
    }

    /**
     * Returns 1 when the share tag's store reaches the capacity and 0 otherwise, so a store of 100
     * against a capacity of 100 counts as full; a missing store key reads as 0.
     */
    public static int isFull(ItemStack itemStack) {
        CompoundTag nbt = itemStack.m_41720_().getShareTag(itemStack);
        if (nbt != null) {
            int store = nbt.m_128451_("reiatsuStore");
            int max = getReiatsuMax(itemStack);
            return max<=store ? 1 : 0;
        } else {
            return 0;
        }
    }
    
    /**
     * The boolean form of isFull.
     */
    public static boolean isFullGinto(ItemStack itemStack) {
        return isFull(itemStack) == 1;
    }
}
