// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A mob base that keeps its equipment in one slot map; unlike the game, its AI step never ticks
 * the sensing, and an ambient sound gets a fixed five-in-a-thousand chance per server tick instead
 * of the game's rising counter.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected final LookControl lookControl;
    protected final MoveControl moveControl;
    protected final PathNavigation navigation;
    private final Sensing sensing;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    @Nullable private LivingEntity target;
    @Nullable private Entity leashHolder;
    private int noActionTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.navigation = m_6037_(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.m_5776_()) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        // Adds attack damage at its default of 2, where the game's version adds attack knockback
        // instead.
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0D).add(Attributes.f_22281_);
    }

    protected void m_8099_() { }
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }

    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    public MoveControl m_21566_() { return moveControl; }
    public Sensing m_21574_() { return sensing; }

    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    @Override public Iterable<ItemStack> m_6168_() {
        return java.util.List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }
    @Override public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    /**
     * Always right-handed, where the game gives left for a left-handed mob.
     */
    @Override public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    /**
     * Swings the main hand itself and deals only the attack damage attribute; the game leaves the
     * swing to the caller and adds enchantment, knockback and fire effects.
     */
    public boolean m_7327_(Entity target) {
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        if (hurt) m_6674_(InteractionHand.MAIN_HAND);
        return hurt;
    }
    /** hasLineOfSight: the same level and no more than 128 from eye to eye (nothing in the stand-in blocks sight). */
    public boolean m_142582_(Entity other) {
        double dx = other.m_20185_() - m_20185_(), dy = other.m_20188_() - m_20188_(), dz = other.m_20189_() - m_20189_();
        return other.m_9236_() == m_9236_() && dx * dx + dy * dy + dz * dz <= 128.0D * 128.0D;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!isAlive()) return InteractionResult.PASS;
        return m_6071_(player, hand);
    }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return spawnData;
    }
    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) { return true; }
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, net.minecraft.util.RandomSource random) {
        // Asks only that the block below is not air, ignoring type and reason; the game checks the
        // block's spawn validity and lets spawners through.
        return !level.m_8055_(pos.m_7495_()).m_60795_();
    }
    public int m_5792_() { return 4; }
    /** removeWhenFarAway: given the squared distance to the nearest player. */
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    /** checkDespawn, as the game's, called by the server each tick (every category the mod uses despawns beyond 128 blocks, and never within 32). */
    @Override
    public void m_6043_() {
        // No peaceful or persistence check comes first, unlike the game.
        Player nearest = null;
        for (Player p : m_9236_().m_6907_()) if (!p.m_5833_() && (nearest == null || p.m_20280_(this) < nearest.m_20280_(this))) nearest = p;
        if (nearest == null) return;
        double d = nearest.m_20280_(this);
        if (d > 128 * 128 && m_6785_(d)) m_146870_();
        if (noActionTime > 600 && f_19796_.m_188503_(800) == 0 && d > 32 * 32 && m_6785_(d)) m_146870_();
        else if (d < 32 * 32) noActionTime = 0;
    }

    @Nullable protected SoundEvent m_7515_() { return null; }
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable protected SoundEvent m_5592_() { return null; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && !isDeadOrDying()) { SoundEvent s = m_7975_(source); if (s != null) m_5496_(s, m_6121_(), m_6100_()); }
        return hurt;
    }

    @Override
    public void m_6667_(DamageSource source) {
        boolean wasDead = dead;
        super.m_6667_(source);
        if (!wasDead && dead) { SoundEvent s = m_5592_(); if (s != null) m_5496_(s, m_6121_(), m_6100_()); }
    }

    @Nullable public Entity m_21524_() { return leashHolder; }
    public void m_21455_(boolean sendPacket, boolean dropLead) { leashHolder = null; }
    protected void m_6119_() { }
    /** restrictTo: the stand-in's mobs are not held to a home. */
    public void m_21446_(BlockPos center, int radius) { }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().m_5776_()) m_6119_();
    }

    @Override
    protected void serverAiStep() {
        noActionTime++;
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
        m_8024_();
        moveControl.tick();
        lookControl.tick();
        if (isAlive() && f_19796_.m_188503_(1000) < 5) { SoundEvent s = m_7515_(); if (s != null) m_5496_(s, m_6121_(), m_6100_()); }
    }

    protected void m_8024_() { }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        CompoundTag eq = new CompoundTag();
        equipment.forEach((slot, stack) -> { if (!stack.m_41619_()) eq.m_128365_(slot.name(), stack.m_41739_(new CompoundTag())); });
        tag.m_128365_("Equipment", eq);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        CompoundTag eq = tag.m_128469_("Equipment");
        for (String key : eq.m_128431_()) equipment.put(EquipmentSlot.valueOf(key), ItemStack.m_41712_(eq.m_128469_(key)));
    }
}
