// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** The properties of a block and its shared states, made on demand. */
public class StateDefinition<O, S> {
    private final Block owner;
    private final Map<String, Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

    StateDefinition(Block owner, Map<String, Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    /** any: the state with every property at its first value. */
    @SuppressWarnings("unchecked")
    public S m_61090_() {
        ImmutableMap.Builder<Property<?>, Comparable<?>> values = ImmutableMap.builder();
        for (Property<?> p : properties.values()) values.put(p, p.m_6908_().iterator().next());
        return (S) intern(values.build());
    }

    /** getProperty */
    public Property<?> m_61081_(String name) { return properties.get(name); }

    BlockState state(ImmutableMap<Property<?>, Comparable<?>> from, Property<?> property, Comparable<?> value) {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(from);
        values.put(property, value);
        return intern(ImmutableMap.copyOf(values));
    }

    @SuppressWarnings("unchecked")
    private synchronized BlockState intern(ImmutableMap<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new BlockState(owner, values, (StateDefinition<Block, BlockState>) this));
    }

    public static class Builder<O, S> {
        private final Block owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(Block owner) { this.owner = owner; }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... added) {
            for (Property<?> p : added) {
                // This rejects only a repeated name, while Minecraft's builder also rejects a
                // property that has fewer than two values, or whose name or value names break its
                // lowercase naming pattern.
                if (properties.put(p.m_61708_(), p) != null) throw new IllegalArgumentException("Duplicate property " + p.m_61708_());
            }
            return this;
        }

        public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
    }
}
