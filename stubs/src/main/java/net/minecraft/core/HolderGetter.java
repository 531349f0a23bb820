// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** Finds registry entries by key. */
public interface HolderGetter<T> {
    /** get */
    Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> key);

    /** getOrThrow */
    default Holder.Reference<T> m_255043_(ResourceKey<T> key) {
        return m_254902_(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }

    /** getOrThrow(tag): the tag's entries (tags are read when first tested). */
    default HolderSet.Named<T> m_254956_(TagKey<T> tag) { return new HolderSet.Named<>(tag); }
}
