// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/** A block with values for its properties; each combination is one shared instance (see StateDefinition). */
public final class BlockState {
    /** CODEC: {"Name": block id, "Properties": {name: value}} */
    public static final Codec<BlockState> f_61039_ = Codec.of(BlockState::toJson, BlockState::fromJson);
    private final Block block;
    private final ImmutableMap<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        this.block = block;
        this.values = values;
        this.definition = definition;
    }

    /** getBlock */
    public Block m_60734_() { return block; }

    /** isAir */
    public boolean m_60795_() { return block == Blocks.f_50016_; }

    /** is(Block) */
    public boolean m_60713_(Block other) { return block == other; }

    /** is(TagKey) */
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(ForgeRegistries.BLOCKS.getKey(block)); }

    /** isSolid: a block with a collision shape. */
    public boolean m_280296_() { return !m_60795_() && block.properties.hasCollision; }

    /** canOcclude */
    public boolean m_60815_() { return !m_60795_() && block.canOcclude(); }

    /** canSurvive */
    public boolean m_60710_(LevelReader level, BlockPos pos) { return block.m_7898_(this, level, pos); }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) value;
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        // This accepts any value and makes a state for it, while Minecraft throws an
        // IllegalArgumentException when the value is not one of the property's possible values.
        return definition.state(values, property, value);
    }

    /** getValues */
    public ImmutableMap<Property<?>, Comparable<?>> m_61148_() { return values; }

    private static DataResult<JsonElement> toJson(BlockState state) {
        JsonObject json = new JsonObject();
        json.addProperty("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.block)));
        if (!state.values.isEmpty()) {
            JsonObject props = new JsonObject();
            state.values.forEach((p, v) -> props.addProperty(p.m_61708_(), name(p, v)));
            json.add("Properties", props);
        }
        return DataResult.success(json);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String name(Property p, Comparable v) { return p.m_6940_(v); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static DataResult<BlockState> fromJson(JsonElement json) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(json.getAsJsonObject().get("Name").getAsString()));
        if (block == null) return DataResult.error(() -> "Unknown block " + json);
        BlockState state = block.m_49966_();
        if (json.getAsJsonObject().has("Properties")) {
            for (var e : json.getAsJsonObject().getAsJsonObject("Properties").entrySet()) {
                Property p = block.m_49965_().m_61081_(e.getKey());
                if (p == null) return DataResult.error(() -> "Unknown property " + e.getKey() + " of " + block);
                java.util.Optional<Comparable> v = p.m_6215_(e.getValue().getAsString());
                if (v.isEmpty()) return DataResult.error(() -> "Bad value " + e.getValue() + " of " + e.getKey());
                state = state.m_61124_(p, v.get());
            }
        }
        return DataResult.success(state);
    }

    /** Forge: the sound of this state. */
    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) { return block.getSoundType(this, level, pos, entity); }

    /**
     * This prints the block id and then the map's own text, such as an id followed by
     * {facing=north}, while Minecraft prints Block{id}[facing=north].
     */
    @Override
    public String toString() { return ForgeRegistries.BLOCKS.getKey(block) + (values.isEmpty() ? "" : values.toString()); }
}
