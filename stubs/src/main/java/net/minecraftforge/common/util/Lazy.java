// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public interface Lazy<T> extends Supplier<T> {
    static <T> Lazy<T> of(Supplier<T> supplier) {
        return new Lazy<>() {
            private Supplier<T> source = supplier;
            private T value;

            // Synchronized here; Forge's Lazy.of is unsynchronized, and its concurrentOf locks.
            @Override
            public synchronized T get() {
                if (source != null) { value = source.get(); source = null; }
                return value;
            }
        };
    }
}
