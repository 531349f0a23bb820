// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** Finds registry entries; a Provider finds the lookup of each registry. */
public interface HolderLookup<T> extends HolderGetter<T> {
    interface Provider {
        /** lookupOrThrow */
        <T> HolderGetter<T> m_255025_(ResourceKey<? extends Registry<? extends T>> registry);
    }
}
