// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import java.util.Map;

/** A height: absolute, or counted from the bottom of the world. */
public record VerticalAnchor(String kind, int value) {
    /** CODEC: {kind: value} */
    public static final Codec<VerticalAnchor> CODEC = Codec.unboundedMap(Codec.STRING, Codec.INT).xmap(
        map -> map.entrySet().stream().findFirst().map(e -> new VerticalAnchor(e.getKey(), e.getValue())).orElseThrow(), anchor -> Map.of(anchor.kind, anchor.value));

    /** absolute */
    public static VerticalAnchor m_158922_(int y) { return new VerticalAnchor("absolute", y); }

    /** aboveBottom */
    public static VerticalAnchor m_158930_(int y) { return new VerticalAnchor("above_bottom", y); }
}
