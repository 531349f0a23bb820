// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final List<Component> messages = new ArrayList<>();
    public int permissionLevel;

    public Player(Level level, UUID uuid, String name) {
        super(EntityType.f_20532_, level);
        this.gameProfile = new GameProfile(uuid, name);
        setUUID(uuid);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D).add(Attributes.f_22283_);
    }

    public GameProfile m_36316_() { return gameProfile; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public int m_8088_() { return permissionLevel; }

    public final java.util.Set<PlayerModelPart> shownModelParts = java.util.EnumSet.allOf(PlayerModelPart.class);
    public boolean m_36170_(PlayerModelPart part) { return shownModelParts.contains(part); }

    /**
     * Here creative comes from the instabuild ability and spectator is always false; Minecraft's
     * players take both from their game mode.
     */
    public boolean m_7500_() { return abilities.f_35937_; }
    public boolean m_5833_() { return false; }
    public void m_6885_() { }
    public boolean m_36337_() { return abilities.f_35937_ && m_8088_() >= 2; }
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return abilities.mayBuild; }
    public void m_36246_(Stat<?> stat) { }

    @Override public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }
    @Override public Component m_5446_() { return m_7755_(); }
    @Override public String m_6302_() { return gameProfile.getName(); }

    @Override public void m_213846_(Component message) { messages.add(message); }
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(actionBar ? Component.m_237113_("[action bar] ").m_7220_(message) : message);
    }

    @Override public Iterable<ItemStack> m_6168_() { return inventory.armor; }
    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.index());
        };
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.index(), stack);
        }
    }
    @Override public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    @Override public ItemStack m_5584_(Level level, ItemStack stack) {
        if (stack.m_41720_().m_41473_() != null) foodData.eat(stack.m_41720_().m_41473_());
        return super.m_5584_(level, stack);
    }

    public boolean m_36356_(ItemStack stack) { return inventory.add(stack); }

    @Nullable public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_20256_(m_20252_(1.0F).m_82490_(0.3));
        item.setPickUpDelay(40);
        m_9236_().m_7967_(item);
        return item;
    }

    /**
     * Deals only the attack-damage attribute; Minecraft's attack also scales with attack cooldown
     * and adds critical, sweep, knockback and enchantment effects.
     */
    public void m_5706_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        ItemStack held = m_21205_();
        if (target.m_6469_(m_269291_().m_269075_(this), damage) && target instanceof LivingEntity living && !held.m_41619_()) {
            held.m_41640_(living, this);
        }
        m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);
    }

    /** interactOn: the Forge event first (cancelled: PASS), then the target's own interaction. */
    public InteractionResult m_36157_(Entity target, InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target))) return InteractionResult.PASS;
        // Returns the target's result as it is; when that fails and the target is living,
        // Minecraft also tries the held item's interaction with it.
        return target.m_6096_(this, hand);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Food data is not ticked, so hunger never drains or heals; Minecraft's player tick
        // updates it on the server.
        inventory.tick();
        cooldowns.tick();
    }

    @Override protected void m_6153_() { ++f_20919_; }


    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Inventory", inventory.save());
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        CompoundTag a = new CompoundTag();
        abilities.save(a);
        tag.m_128365_("abilities", a);
        // Only the food level is saved; Minecraft also stores saturation, exhaustion and the food
        // tick timer.
        tag.m_128405_("foodLevel", foodData.getFoodLevel());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.load(tag.m_128469_("Inventory"));
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        abilities.load(tag.m_128469_("abilities"));
        if (tag.m_128441_("foodLevel")) foodData.m_38705_(tag.m_128451_("foodLevel"));
    }
}
