// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

import java.util.List;
import net.minecraft.tags.TagKey;

/** Some registry entries: listed ones, or a tag's. */
public interface HolderSet<T> {
    /** direct */
    @SafeVarargs
    static <T> Direct<T> m_205809_(Holder<T>... holders) { return new Direct<>(List.of(holders)); }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {}

    record Named<T>(TagKey<T> key) implements HolderSet<T> {}
}
