// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

/** An item kind; the host calls the use hooks (m_7203_, m_6225_, m_5929_, m_5551_, m_5922_, m_6883_, m_7579_) where the game would. */
public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private final FoodProperties food;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.food = properties.food;
    }

    @Override
    public Item m_5456_() { return this; }

    /** getDefaultInstance */
    public ItemStack m_7968_() { return new ItemStack(this); }

    /** use: food starts being eaten, anything else passes. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Food is started even when the player is full, unlike the game, which checks hunger and
        // the always-eat flag first.
        if (m_41472_()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** onUseTick */
    public void m_5929_(Level level, LivingEntity living, ItemStack stack, int remainingUseDuration) {}

    /** releaseUsing */
    public void m_5551_(ItemStack stack, Level level, LivingEntity living, int timeLeft) {}

    /** finishUsingItem: food is eaten. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
        return m_41472_() ? living.m_5584_(level, stack) : stack;
    }

    /** inventoryTick */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    /** hurtEnemy */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }

    /** getUseDuration: fast food is eaten in half the time. */
    public int m_8105_(ItemStack stack) { return m_41472_() ? (food.isFastFood() ? 16 : 32) : 0; }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    /** isEdible */
    public boolean m_41472_() { return food != null; }

    /** getFoodProperties */
    public FoodProperties m_41473_() { return food; }

    /** isFoil: enchanted stacks glint. */
    public boolean m_5812_(ItemStack stack) {
        // An empty Enchantments list still glints here; the game's check needs at least one entry.
        return stack.m_41782_() && stack.m_41783_().m_128425_("Enchantments", 9);
    }

    /** getName */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }

    /** getDescriptionId */
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    /** getMaxStackSize */
    public int m_41459_() { return maxStackSize; }

    /** getMaxDamage */
    public int m_41462_() { return maxDamage; }

    /** getDefaultAttributeModifiers */
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    // Forge's item extensions.
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }

    public net.minecraft.nbt.CompoundTag getShareTag(ItemStack stack) { return stack.m_41783_(); }

    /** Called each tick for a worn armour piece. */
    public void onArmorTick(ItemStack stack, Level level, Player player) {}

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    /** The registry path, as the game prints an item. */
    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "unregistered_item" : id.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties food;

        /** stacksTo */
        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }

        /** durability */
        public Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        /** rarity: it only colours the name, which the stand-in doesn't draw. */
        public Properties m_41497_(Rarity rarity) { return this; }

        /** food */
        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
