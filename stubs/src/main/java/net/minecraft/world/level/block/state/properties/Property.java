// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

/** A named block-state property with a fixed set of values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) { this.name = name; }

    /** getName */
    public String m_61708_() { return name; }

    /** getPossibleValues */
    public abstract Collection<T> m_6908_();

    /** getName(value) */
    public abstract String m_6940_(T value);

    /** getValue(String): the value with that name, if any. */
    public Optional<T> m_6215_(String text) {
        return m_6908_().stream().filter(v -> m_6940_(v).equals(text)).findFirst();
    }

    @Override
    public String toString() { return name; }
}
