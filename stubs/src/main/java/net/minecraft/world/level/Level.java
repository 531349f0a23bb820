// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * One dimension: blocks by position (air where none is set), block entities, entities, time and rules.
 * Particles, sounds and events are only recorded, for the host to show. No terrain, light or physics.
 */
public abstract class Level implements LevelAccessor {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private DimensionType dimensionType;
    private final GameRules gameRules;
    private final LevelData levelData = new LevelData();
    private final DamageSources damageSources = new DamageSources();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;
    /** What was shown or heard since the host last cleared these lists. */
    public final List<String> particles = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<String> events = new ArrayList<>();

    private record ScheduledTick(BlockPos pos, Block block, long due) {}

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) { this(dimension, isClientSide, new GameRules()); }

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, GameRules gameRules) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.gameRules = gameRules;
        this.dimensionType = DimensionType.withEffects(dimension == f_46428_ ? DimensionType.OVERWORLD_EFFECTS : dimension.m_135782_());
    }

    /** isClientSide */
    public boolean m_5776_() { return f_46443_; }

    /** dimension */
    public ResourceKey<Level> m_46472_() { return dimension; }

    /** dimensionType */
    @Override
    public DimensionType m_6042_() { return dimensionType; }

    public void setDimensionType(DimensionType type) { this.dimensionType = type; }

    /** getLevelData */
    public LevelData m_6106_() { return levelData; }

    /** getGameRules */
    public GameRules m_46469_() { return gameRules; }

    /** damageSources */
    public DamageSources m_269111_() { return damageSources; }

    /** getServer: none on the client. */
    @Override
    public MinecraftServer m_7654_() { return null; }

    /** getDifficulty */
    @Override
    public Difficulty m_46791_() { return m_7654_() == null ? Difficulty.NORMAL : m_7654_().getDifficulty(); }

    /** getGameTime */
    public long m_46467_() { return gameTime; }

    /** isDay */
    public boolean m_46461_() { return dayTime % 24000L < 13000L; }

    /** isRaining: the server's weather (none on the client). */
    public boolean m_46471_() { return m_7654_() != null && m_7654_().isRaining(); }

    /** enabledFeatures */
    public FeatureFlagSet m_246046_() { return FeatureFlagSet.ALL; }

    // ---- blocks

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** setBlock: replaces the state, makes or drops the block entity, runs the new block's onPlace, then lets the six neighbours reshape (updateShape). */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos at = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        BlockState old = m_8055_(at);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(at);
        else blocks.put(at, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(at);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity be = entityBlock.m_142194_(at, state);
                if (be != null) {
                    be.m_142339_(this);
                    blockEntities.put(at, be);
                }
            }
            state.m_60734_().m_6807_(state, this, at, old, false);
        } else if (blockEntities.containsKey(at)) {
            blockEntities.get(at).m_155250_(state);
        }
        for (Direction d : Direction.values()) {
            BlockPos n = at.m_121945_(d);
            BlockState neighbour = m_8055_(n);
            if (!neighbour.m_60795_()) m_7731_(n, neighbour.m_60734_().m_7417_(neighbour, d.m_122424_(), state, this, n, at), flags);
        }
        return true;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /** isUnobstructed: no live entity's box overlaps the block's space. */
    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {
        AABB space = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
        for (Entity e : getAllEntities()) if (e.m_20191_().m_82381_(space)) return false;
        return true;
    }

    /** isEmptyBlock */
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    /** getMinBuildHeight */
    public int m_141937_() { return MIN_Y; }

    /** getMaxBuildHeight */
    public int m_151558_() { return MAX_Y; }

    /** isLoaded: with no chunks here, any position within the build height */
    public boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= MIN_Y && pos.m_123342_() < MAX_Y; }

    /** getHeight: one above the highest set block of the column, else the bottom of the world. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = MIN_Y;
        for (BlockPos pos : blocks.keySet()) {
            if (pos.m_123341_() == x && pos.m_123343_() == z) top = Math.max(top, pos.m_123342_() + 1);
        }
        return top;
    }

    /** blockEvent: the block at pos, if it is that block, handles the event at once. */
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockState state = m_8055_(pos);
        if (state.m_60734_() == block) block.m_8133_(state, this, pos, id, param);
    }

    /** scheduleTick: the block's m_213897_ runs after delay ticks if it is still there. */
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay)); }

    /** updateNeighborsAt: tells the six neighbours that this position changed. */
    public void m_6289_(BlockPos pos, Block block) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState state = m_8055_(n);
            if (!state.m_60795_()) state.m_60734_().onNeighborChange(state, this, n, pos);
        }
    }

    /** clip: walks the ray and stops in the first non-air block, on the face it came through. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from();
        Vec3 to = context.to();
        Vec3 delta = to.m_82520_(-from.f_82479_, -from.f_82480_, -from.f_82481_);
        int steps = (int) Math.ceil(delta.m_82553_() * 20);
        BlockPos prev = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 0; i <= steps; i++) {
            Vec3 at = steps == 0 ? from : from.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
            if (!m_8055_(pos).m_60795_()) {
                Direction face = Direction.UP;
                for (Direction d : Direction.values()) if (pos.m_121945_(d).equals(prev)) face = d;
                return new BlockHitResult(at, face, pos);
            }
            prev = pos;
        }
        return new BlockHitResult(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    // ---- entities

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    /** The live (not removed) entities, in the order they were added. */
    public List<Entity> getAllEntities() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (!e.m_213877_()) out.add(e);
        return out;
    }

    /** Host: takes an entity out of this level at once (moving it to another level). */
    public void removeEntityNow(Entity entity) { entities.remove(entity); }

    /** getEntities */
    public LevelEntityGetter<Entity> m_142646_() { return this::getAllEntities; }

    /** players */
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof Player p) out.add(p);
        return out;
    }

    /** getPlayerByUUID */
    public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (type.isInstance(e) && e.m_20191_().m_82381_(box)) out.add(type.cast(e));
        return out;
    }

    /** getEntities(except, box) */
    public List<Entity> m_45933_(Entity except, AABB box) { return m_6249_(except, box, e -> true); }

    /** getEntities(except, box, filter) */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e != except && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        return out;
    }

    // ---- effects (recorded)

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(String.format("%s at %.1f %.1f %.1f", particle.m_5942_(), x, y, z));
    }

    /** playSound at a block */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound at a point */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(String.format("%s at %.1f %.1f %.1f", sound.m_11660_(), x, y, z));
    }

    /** levelEvent */
    public void m_5898_(Player except, int type, BlockPos pos, int data) { events.add("level event " + type + " at " + pos); }

    /** gameEvent */
    public void m_142346_(Entity source, GameEvent event, BlockPos pos) { events.add(event + " at " + pos); }

    // ---- registries

    /** holderLookup: holders of the registry's entries, found through its ForgeRegistry. */
    public <T> HolderGetter<T> m_246945_(ResourceKey<? extends Registry<? extends T>> key) {
        @SuppressWarnings("unchecked")
        ForgeRegistry<T> registry = (ForgeRegistry<T>) RegistryManager.get((ResourceKey) key);
        return entry -> {
            T value = registry == null ? null : registry.getValue(entry.m_135782_());
            return value == null ? Optional.empty() : Optional.of(registry.getDelegateOrThrow(value));
        };
    }

    // ---- ticking

    /** Host: one game tick of this level: time, scheduled block ticks, block entity tickers, every entity but players (the host ticks those) after its despawn check on the server, then entityInside for all. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Iterator<ScheduledTick> it = new ArrayList<>(scheduledTicks).iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.due() > gameTime) continue;
            scheduledTicks.remove(t);
            BlockState state = m_8055_(t.pos());
            if (state.m_60734_() == t.block() && this instanceof ServerLevel server) t.block().m_213897_(state, server, t.pos(), f_46441_);
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_() && !(e instanceof Player) && !f_46443_) e.m_6043_();
            if (!e.m_213877_() && !(e instanceof Player)) e.m_8119_();
        }
        for (Entity e : getAllEntities()) checkInsideBlocks(e);
        entities.removeIf(Entity::m_213877_);
    }

    /** entityInside for every block the entity's (slightly shrunk) box overlaps, as moving entities do each tick. */
    private void checkInsideBlocks(Entity e) {
        AABB box = e.m_20191_();
        if (box == null) return;
        double eps = 1.0E-7;
        for (int x = (int) Math.floor(box.f_82288_ + eps); x <= (int) Math.floor(box.f_82291_ - eps); x++)
            for (int y = (int) Math.floor(box.f_82289_ + eps); y <= (int) Math.floor(box.f_82292_ - eps); y++)
                for (int z = (int) Math.floor(box.f_82290_ + eps); z <= (int) Math.floor(box.f_82293_ - eps); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = m_8055_(pos);
                    if (!state.m_60795_() && !e.m_213877_()) state.m_60734_().m_7892_(state, this, pos, e);
                }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockState state = be.m_58900_();
        if (!(state.m_60734_() instanceof EntityBlock block)) return;
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
    }
}
