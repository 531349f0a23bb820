// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    private final List<Direction> values;

    protected DirectionProperty(String name, List<Direction> values) {
        super(name);
        this.values = values;
    }

    /** create */
    public static DirectionProperty m_156003_(String name, Direction... values) { return new DirectionProperty(name, List.of(values)); }

    /**
     * Gives the values in the order passed to create, with any repeats, where the game's property
     * keeps them as a set.
     */
    @Override
    public Collection<Direction> m_6908_() { return values; }

    @Override
    public String m_6940_(Direction value) { return value.name().toLowerCase(Locale.ROOT); }
}
