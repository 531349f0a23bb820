// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.common.extensions.IForgeLivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Adds health, attributes, effects, equipment tracking, item use and damage to an entity. Its tick
 * runs the equipment checks, then item use, then movement and effects, and finally death, in that
 * order. Combat and movement are simpler than in Minecraft, with no gravity or friction and fewer
 * damage steps.
 */
public abstract class LivingEntity extends Entity implements IForgeLivingEntity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private int arrowCount;
    private float lastHurt;
    protected boolean dead;
    public float f_20883_;
    public int f_20916_;
    public int f_20919_;
    public float f_20902_;
    protected int f_20913_;
    @Nullable protected Player f_20888_;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public boolean swinging;
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_);
    }

    @Override protected void m_8097_() { }

    public abstract Iterable<ItemStack> m_6168_();
    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    public abstract HumanoidArm m_5737_();

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public void m_6674_(InteractionHand hand) { swinging = true; swingingArm = hand; }
    public void m_21166_(EquipmentSlot slot) { }

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount); }
    public boolean isDeadOrDying() { return m_21223_() <= 0.0F; }
    @Override public boolean isAlive() { return !m_213877_() && m_21223_() > 0.0F; }
    private float absorption;
    public float m_6103_() { return absorption; }
    /** setAbsorptionAmount (a golden apple's absorption effect) */
    public void m_7911_(float amount) { absorption = Math.max(0.0F, amount); }
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }
    public AttributeMap m_21204_() { return attributes; }
    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }
    public int m_213860_() { return 0; }
    public boolean m_142559_() { return false; }
    public net.minecraft.util.RandomSource m_217043_() { return f_19796_; }
    public MobType m_6336_() { return MobType.UNDEFINED; }
    public boolean m_6162_() { return false; }
    public int m_21234_() { return arrowCount; }
    public void m_21317_(int count) { arrowCount = count; }
    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; }
    public void setLastHurtByMob(@Nullable LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = f_19797_; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public boolean m_6779_(LivingEntity target) { return target.isAlive() && !(target instanceof Player p && (p.m_5833_() || p.m_7500_())); }
    public boolean m_6147_() { return false; }
    public boolean m_6094_() { return isAlive(); }
    public float m_6100_() { return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F; }
    protected float m_6121_() { return 1.0F; }
    public void m_7334_(Entity other) { }
    public float m_20236_(Pose pose) { return m_20206_() * 0.85F; }
    @Override public float m_20192_() { return m_20236_(Pose.STANDING); }

    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    /**
     * There is no canBeAffected check and no Forge effect events, unlike Minecraft.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            instance.m_19544_().addAttributeModifiers(this, attributes, instance.m_19564_());
            return true;
        }
        old.m_19544_().removeAttributeModifiers(this, attributes, old.m_19564_());
        boolean changed = old.update(instance);
        old.m_19544_().addAttributeModifiers(this, attributes, old.m_19564_());
        return changed;
    }
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = activeEffects.remove(effect);
        if (old != null) effect.removeAttributeModifiers(this, attributes, old.m_19564_());
        return old != null;
    }
    public boolean removeAllEffects() {
        boolean any = !activeEffects.isEmpty();
        for (MobEffect e : activeEffects.keySet().toArray(new MobEffect[0])) m_21195_(e);
        return any;
    }
    protected void tickEffects() {
        setInvisible(m_21023_(net.minecraft.world.effect.MobEffects.f_19609_));
        for (MobEffectInstance instance : activeEffects.values().toArray(new MobEffectInstance[0])) {
            if (!instance.tick(this) && !m_9236_().m_5776_() && activeEffects.get(instance.m_19544_()) == instance) m_21195_(instance.m_19544_());
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || m_9236_().m_5776_() || isDeadOrDying()) return false;
        // Only ON_FIRE is blocked, where Minecraft's fire resistance stops every damage type
        // tagged as fire, such as lava.
        if (source.m_276093_(net.minecraft.world.damagesource.DamageTypes.ON_FIRE) && m_21023_(net.minecraft.world.effect.MobEffects.f_19607_)) return false;
        boolean fresh = f_19802_ <= 10;
        if (!fresh && amount <= lastHurt) return false;
        float dealt = fresh ? amount : amount - lastHurt;
        lastHurt = amount;
        if (fresh) { f_19802_ = 20; f_20916_ = 10; }
        // Only LivingHurtEvent is posted, where Forge first posts LivingAttackEvent and later
        // LivingDamageEvent.
        LivingHurtEvent event = new LivingHurtEvent(this, source, dealt);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        amount = event.getAmount();
        float armor = m_21230_();
        // Armor toughness is left out: Minecraft divides damage by 2 plus toughness/4, here by 2
        // only.
        amount *= 1.0F - Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / 2.0F)) / 25.0F;
        MobEffectInstance resistance = m_21124_(net.minecraft.world.effect.MobEffects.f_19606_);
        if (resistance != null) amount *= Math.max(0.0F, 1.0F - 0.2F * (resistance.m_19564_() + 1));
        if (amount <= 0.0F) return false;
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) setLastHurtByMob(living);
        if (attacker instanceof Player player) f_20888_ = player;
        // Absorption isn't used up first as in Minecraft; all damage goes to health.
        m_21153_(m_21223_() - amount);
        if (isDeadOrDying()) m_6667_(source);
        return true;
    }
    public void m_6667_(DamageSource source) {
        if (m_213877_() || dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        if (m_9236_().m_5776_()) return;
        // dropFromLootTable: what the type's table (entities/<its name>) gives, where it died
        ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(m_6095_());
        // Only loot-table drops happen; Minecraft also drops experience and equipment and posts
        // LivingDropsEvent.
        LootTable.roll(new ResourceLocation(type.m_135827_(), "entities/" + type.m_135815_()), f_19796_, f_20888_ != null).forEach(drop -> m_5552_(drop, 0F));
    }
    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().m_5776_() && !m_213877_()) m_142687_(RemovalReason.KILLED);
    }
    @Override public void m_6074_() { m_6469_(m_269291_().m_269264_(), Float.MAX_VALUE); }
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        int damage = m_5639_(distance, multiplier);
        return damage > 0 && m_6469_(source, damage);
    }
    /**
     * Jump boost doesn't shorten the fall, unlike Minecraft, which subtracts amplifier plus one
     * from the distance.
     */
    protected int m_5639_(float distance, float multiplier) { return (int) Math.ceil((distance - 3.0F) * multiplier); }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof net.minecraft.world.item.Equipable e ? e.m_40402_() : EquipmentSlot.MAINHAND;
    }

    public ItemStack m_5584_(Level level, ItemStack stack) {
        // Only shrinks the stack; Minecraft's food effects and eating sounds are not applied.
        if (stack.m_41720_().m_41472_() && !(this instanceof Player p && p.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            useItem = stack;
            useItemRemaining = stack.m_41779_();
            usedHand = hand;
        }
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public void stopUsingItem() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }
    public void m_5810_() {
        if (m_6117_()) useItem.m_41674_(m_9236_(), this, useItemRemaining);
        stopUsingItem();
    }
    private void updateUsingItem() {
        if (!m_6117_()) return;
        if (!m_21120_(usedHand).m_150930_(useItem.m_41720_())) { stopUsingItem(); return; }
        useItem = m_21120_(usedHand);
        useItem.m_41731_(m_9236_(), this, useItemRemaining);
        if (--useItemRemaining == 0 && m_6117_() && !m_9236_().m_5776_()) {
            ItemStack result = useItem.m_41671_(m_9236_(), this);
            stopUsingItem();
            m_21008_(usedHand, result);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || f_19797_ - lastHurtByMobTimestamp > 100)) setLastHurtByMob(null);
        if (!m_9236_().m_5776_()) detectEquipmentChanges();
        updateUsingItem();
        m_8107_();
        if (isDeadOrDying()) m_6153_();
    }
    public void m_8107_() {
        if (f_20916_ > 0) f_20916_--;
        if (!m_9236_().m_5776_() && !isDeadOrDying()) serverAiStep();
        if (m_20184_().m_82556_() > 1.0E-7D) {
            m_6478_(MoverType.SELF, m_20184_());
            // Motion just shrinks by 0.6 per tick, without the gravity or block friction of
            // Minecraft.
            m_20256_(m_20184_().m_82490_(0.6D));
        }
        tickEffects();
        swinging = false;
    }
    protected void serverAiStep() { }

    private void detectEquipmentChanges() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            ItemStack now = m_6844_(slot);
            if (ItemStack.m_41728_(before, now)) continue;
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, before, now));
            if (!before.m_41619_()) attributes.removeModifiers(before.getAttributeModifiers(slot));
            if (!now.m_41619_()) attributes.addModifiers(now.getAttributeModifiers(slot));
            lastEquipment.put(slot, now.m_41777_());
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Attributes and effects go in compounds keyed by registry name, with modifiers under
        // uuid/operation keys, not in Minecraft's Attributes and ActiveEffects lists.
        tag.m_128347_("Health", health);
        CompoundTag attrs = new CompoundTag(), effects = new CompoundTag();
        attributes.instances().forEach((attribute, instance) -> {
            if (instance == null) return;
            CompoundTag a = new CompoundTag();
            a.m_128347_("Base", instance.baseValue());
            instance.permanentModifiers().forEach(m -> a.m_128347_(m.id() + "/" + m.operation().ordinal(), m.amount()));
            attrs.m_128365_(String.valueOf(ForgeRegistries.ATTRIBUTES.getKey(attribute)), a);
        });
        for (MobEffectInstance e : activeEffects.values())
            effects.m_128365_(String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_())), intPair(e.m_19557_(), e.m_19564_()));
        tag.m_128365_("Attributes", attrs);
        tag.m_128365_("Effects", effects);
    }
    private static CompoundTag intPair(int duration, int amplifier) {
        CompoundTag t = new CompoundTag();
        t.m_128405_("Duration", duration);
        t.m_128405_("Amplifier", amplifier);
        return t;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        CompoundTag attrs = tag.m_128469_("Attributes"), effects = tag.m_128469_("Effects");
        for (String name : attrs.m_128431_()) {
            Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(name));
            AttributeInstance instance = attribute == null ? null : attributes.m_22146_(attribute);
            if (instance == null) continue;
            CompoundTag a = attrs.m_128469_(name);
            for (String key : a.m_128431_()) {
                if (key.equals("Base")) { instance.m_22100_(a.m_128459_(key)); continue; }
                java.util.UUID id = java.util.UUID.fromString(key.substring(0, key.indexOf('/')));
                instance.removeModifier(id);
                instance.m_22118_(new AttributeModifier(id, "loaded", a.m_128459_(key), AttributeModifier.Operation.values()[Integer.parseInt(key.substring(key.indexOf('/') + 1))]));
            }
        }
        for (String key : effects.m_128431_()) {
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(key));
            if (effect != null) m_7292_(new MobEffectInstance(effect, effects.m_128469_(key).m_128451_("Duration"), effects.m_128469_(key).m_128451_("Amplifier")));
        }
        if (tag.m_128441_("Health")) health = (float) tag.m_128459_("Health");
    }
}
