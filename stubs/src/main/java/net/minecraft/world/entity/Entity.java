// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;

/**
 * Holds an entity's position, rotation, motion, fire, air, name and removal state. It saves these
 * to a tag and loads them back, then hands the same tag to the subclass hooks. Much is simpler
 * than in Minecraft: there is no block collision, nothing is fire immune or invulnerable, and
 * shared flags come from plain fields.
 */
public abstract class Entity extends CapabilityProvider<Entity> implements CommandSource, IForgeEntity {
    private final EntityType<?> type;
    private Level f_19853_;
    private UUID uuid;
    private double x, y, z;
    public double f_19854_, f_19855_, f_19856_;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private boolean onGround, silent, noGravity, invisible, shiftKeyDown, customNameVisible;
    private Component customName;
    private int remainingFireTicks, airSupply = 300;
    private RemovalReason removalReason;
    private Entity vehicle;
    private final java.util.List<Entity> passengers = new java.util.ArrayList<>();
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public int f_19802_;
    public float f_19789_;
    public boolean f_19812_;
    public boolean f_19862_;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        this.uuid = UUID.randomUUID();
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
        gatherCapabilities();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return f_19853_; }
    public void setLevel(Level level) { this.f_19853_ = level; }
    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public DamageSources m_269291_() { return f_19853_.m_269111_(); }
    @Nullable public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20227_(double scale) { return y + m_20206_() * scale; }
    public double m_20188_() { return y + m_20192_(); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 m_20318_(float partial) {
        return new Vec3(f_19854_ + (x - f_19854_) * partial, f_19855_ + (y - f_19855_) * partial, f_19856_ + (z - f_19856_) * partial);
    }
    public BlockPos m_20183_() { return new BlockPos(m_146903_(), m_146904_(), m_146907_()); }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146904_() { return (int) Math.floor(y); }
    public int m_146907_() { return (int) Math.floor(z); }
    public BlockState m_146900_() { return f_19853_.m_8055_(m_20183_()); }
    public void m_6034_(double x, double y, double z) { m_20343_(x, y, z); bb = makeBoundingBox(); }
    public void m_20343_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; if (bb != null) bb = makeBoundingBox(); }
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_6027_(double x, double y, double z) { m_6021_(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); f_19854_ = x; f_19855_ = y; f_19856_ = z; }
    public float m_146908_() { return yRot; }
    public net.minecraft.core.Direction m_6350_() {
        return switch (((int) Math.floor(yRot / 90.0D + 0.5D)) & 3) {
            case 0 -> net.minecraft.core.Direction.SOUTH;
            case 1 -> net.minecraft.core.Direction.WEST;
            case 2 -> net.minecraft.core.Direction.NORTH;
            default -> net.minecraft.core.Direction.EAST;
        };
    }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_19915_(float yRot, float xRot) { m_146922_(yRot % 360.0F); m_146926_(xRot % 360.0F); }
    /**
     * Both ignore partial and give the current rotation, where Minecraft interpolates from the
     * previous tick's rotation.
     */
    public float m_5675_(float partial) { return yRot; }
    public float m_5686_(float partial) { return xRot; }
    public Vec3 m_20252_(float partial) {
        double p = Math.toRadians(m_5686_(partial)), yw = Math.toRadians(-m_5675_(partial));
        return new Vec3(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }
    public Vec3 m_20156_() { return m_20252_(1.0F); }
    public Vec3 m_20299_(float partial) { return m_20318_(partial).m_82520_(0, m_20192_(), 0); }

    public EntityDimensions m_6972_(Pose pose) { return type.dimensions(); }
    public float m_20205_() { return m_6972_(Pose.STANDING).width; }
    public float m_20206_() { return m_6972_(Pose.STANDING).height; }
    public float m_20192_() { return m_20206_() * 0.85F; }
    public void m_6210_() { bb = makeBoundingBox(); }
    protected AABB makeBoundingBox() {
        double w = m_20205_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }
    public AABB m_20191_() { return bb; }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); f_19812_ = true; }
    /**
     * Moves by the full offset with no block collision, unlike Minecraft.
     */
    public void m_6478_(MoverType type, Vec3 by) { m_6034_(x + by.f_82479_, y + by.f_82480_, z + by.f_82481_); }
    public boolean m_20096_() { return onGround; }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_20067_() { return silent; }
    public boolean m_20068_() { return noGravity; }
    public boolean m_20145_() { return invisible; }
    protected void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { this.shiftKeyDown = down; }
    /**
     * Only flags 1 and 5 answer, from fields; every other flag is false, whereas Minecraft reads
     * each bit of a synced byte.
     */
    protected boolean m_20291_(int flag) {
        return switch (flag) { case 1 -> shiftKeyDown; case 5 -> invisible; default -> false; };
    }
    public boolean isEyeInFluidType(net.minecraftforge.fluids.FluidType fluid) {
        return fluid == net.minecraftforge.common.ForgeMod.WATER_TYPE.get() && f_19853_.m_8055_(BlockPos.m_274561_(x, m_20188_(), z)).m_60713_(net.minecraft.world.level.block.Blocks.f_49990_);
    }
    /**
     * Checks only the block at the feet, where Minecraft tracks water contact over the bounding
     * box each tick.
     */
    public boolean m_20069_() { return m_146900_().m_60713_(net.minecraft.world.level.block.Blocks.f_49990_); }
    /**
     * Always false, where Minecraft asks the entity type, so no entity here is fire immune.
     */
    public boolean m_5825_() { return false; }
    public boolean m_6097_() { return true; }
    public boolean m_146890_() { return false; }
    public boolean isAlive() { return !m_213877_(); }

    public int m_20094_() { return remainingFireTicks; }
    public void m_7311_(int ticks) { remainingFireTicks = ticks; }
    public void m_20254_(int seconds) { if (!m_5825_() && remainingFireTicks < seconds * 20) remainingFireTicks = seconds * 20; }
    public int m_20146_() { return airSupply; }

    public Component m_7755_() { return customName != null ? customName : typeName(); }
    protected Component typeName() { return Component.m_237115_(type.getDescriptionId()); }
    public Component m_5446_() { return m_7755_(); }
    public String m_6302_() { return m_7755_().getString(); }
    public boolean m_8077_() { return customName != null; }
    public void m_6593_(@Nullable Component name) { customName = name; }
    public void m_20340_(boolean visible) { customNameVisible = visible; }

    public boolean m_20159_() { return vehicle != null; }
    public boolean m_20160_() { return !passengers.isEmpty(); }

    /**
     * Returns true whenever the entity is not invulnerable, where Minecraft's base class always
     * returns false from hurt.
     */
    public boolean m_6469_(DamageSource source, float amount) { return !isInvulnerableTo(source); }
    public boolean isInvulnerableTo(DamageSource source) { return m_213877_() || m_20147_(); }
    public boolean m_20147_() { return false; }
    public Iterable<net.minecraft.world.item.ItemStack> m_6168_() { return java.util.List.of(); }
    public void m_8061_(EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) { }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_146850_(net.minecraft.world.level.gameevent.GameEvent event) { f_19853_.m_142346_(this, event, m_20183_()); }
    public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {
        if (!silent) f_19853_.m_6263_(null, x, y, z, sound, net.minecraft.sounds.SoundSource.NEUTRAL, volume, pitch);
    }

    @Override public void m_213846_(Component message) { }
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, m_20182_(), f_19853_ instanceof ServerLevel s ? s : null, m_8088_(), m_7755_().getString(), m_20194_(), this);
    }
    public int m_8088_() { return 0; }
    /** hasPermissions */
    public boolean m_20310_(int level) { return m_8088_() >= level; }

    public boolean m_6090_() { return false; }
    public boolean m_20039_(BlockPos pos, BlockState state) { return m_20191_().m_82381_(new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1)); }
    public void m_7822_(byte event) { }
    public void m_19970_(net.minecraft.world.entity.LivingEntity attacker, Entity target) { }
    public float m_213856_() { return f_19853_.m_46461_() ? 1.0F : 0.0F; }
    public void m_245125_() { if (deltaMovement.f_82480_ > -0.5D && f_19789_ > 1.0F) f_19789_ = 1.0F; }
    public void m_246847_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); }
    public void m_246865_(Vec3 add) { m_20256_(deltaMovement.m_82549_(add)); }

    @Nullable
    public Entity changeDimension(ServerLevel dest, net.minecraftforge.common.util.ITeleporter teleporter) {
        if (!(f_19853_ instanceof ServerLevel current) || m_213877_()) return null;
        return teleporter.placeEntity(this, current, dest, yRot, spawnPortal -> {
            current.removeEntityNow(this);
            setLevel(dest);
            dest.m_7967_(this);
            return this;
        });
    }
    @Nullable public net.minecraft.world.entity.item.ItemEntity m_5552_(net.minecraft.world.item.ItemStack stack, float yOffset) {
        if (stack.m_41619_() || f_19853_.m_5776_()) return null;
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(f_19853_, x, y + yOffset, z, stack);
        item.setPickUpDelay(10);
        f_19853_.m_7967_(item);
        return item;
    }

    public void m_6043_() { }
    public void m_8119_() { baseTick(); }
    public void baseTick() {
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        f_19859_ = yRot; f_19860_ = xRot;
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
        if (remainingFireTicks > 0 && remainingFireTicks-- % 20 == 0 && !m_5825_() && !f_19853_.m_5776_()) m_6469_(m_269291_().onFire(), 1.0F);
        // Ground comes from the block just below being non-air, not from collisions during
        // movement as in Minecraft.
        onGround = !f_19853_.m_8055_(BlockPos.m_274561_(x, y - 0.01D, z)).m_60795_();
    }
    public boolean m_213877_() { return removalReason != null; }
    public void m_142687_(RemovalReason reason) { setRemoved(reason); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public void setRemoved(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        invalidateCaps();
    }

    /** saveAsPassenger: the type's id, then the entity's data; a removed entity, or a player (whose type the game doesn't save), is not saved. */
    public boolean m_20086_(CompoundTag tag) {
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(type);
        if (m_213877_() || id == null || this instanceof Player) return false;
        tag.m_128359_("id", id.toString());
        m_20240_(tag);
        return true;
    }

    /**
     * Uses separate X/Y/Z, Motion and Yaw/Pitch keys and a plain-text CustomName, not Minecraft's
     * Pos, Motion and Rotation lists and JSON name, so these tags don't match the game's format.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("X", x); tag.m_128347_("Y", y); tag.m_128347_("Z", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128347_("Yaw", yRot);
        tag.m_128347_("Pitch", xRot);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128405_("Air", airSupply);
        tag.m_128379_("OnGround", onGround);
        tag.m_128362_("UUID", uuid);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        tag.m_128379_("CustomNameVisible", customNameVisible);
        tag.m_128379_("Silent", silent);
        tag.m_128379_("NoGravity", noGravity);
        CompoundTag caps = serializeCaps();
        if (caps != null) tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        m_6021_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        deltaMovement = new Vec3(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_19915_((float) tag.m_128459_("Yaw"), (float) tag.m_128459_("Pitch"));
        f_19859_ = yRot; f_19860_ = xRot;
        remainingFireTicks = tag.m_128451_("Fire");
        if (tag.m_128441_("Air")) airSupply = tag.m_128451_("Air");
        onGround = tag.m_128471_("OnGround");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        customName = tag.m_128441_("CustomName") ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
        customNameVisible = tag.m_128471_("CustomNameVisible");
        silent = tag.m_128471_("Silent");
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

   public enum RemovalReason { KILLED, DISCARDED }
}
