// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.util;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class ByIdMap {
    public enum OutOfBoundsStrategy { ZERO, WRAP, CLAMP }

    public static <T> IntFunction<T> m_262839_(ToIntFunction<T> idGetter, T[] values, OutOfBoundsStrategy strategy) {
        @SuppressWarnings("unchecked")
        T[] byId = (T[]) new Object[values.length];
        for (T value : values) {
            int id = idGetter.applyAsInt(value);
            if (id < 0 || id >= values.length) throw new IllegalArgumentException("Values are not continous, found index " + id + " for value " + value);
            if (byId[id] != null) throw new IllegalArgumentException("Duplicate entry on id " + id + ": current=" + value + ", previous=" + byId[id]);
            byId[id] = value;
        }
        // An empty array passes here, unlike Minecraft, which rejects it; any lookup then throws
        // ArrayIndexOutOfBoundsException.
        int n = byId.length;
        return id -> {
            if (id >= 0 && id < n) return byId[id];
            return switch (strategy) {
                case ZERO -> byId[0];
                case WRAP -> byId[Math.floorMod(id, n)];
                case CLAMP -> byId[id < 0 ? 0 : n - 1];
            };
        };
    }
}
