// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

/** Data registries filled by bootstraps, run in the order they were added. */
public class RegistrySetBuilder {
    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        /** run */
        void m_254878_(BootstapContext<T> context);
    }

    private final List<Map.Entry<ResourceKey<?>, RegistryBootstrap<?>>> bootstraps = new ArrayList<>();

    /** add */
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(Map.entry(registry, bootstrap));
        return this;
    }

    /** Host: runs every bootstrap; a lookup sees what earlier ones registered (and names the game's own registries' entries). Registry key → entry key → value. */
    public Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> build() {
        Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> registries = new LinkedHashMap<>();
        bootstraps.forEach(entry -> registries.computeIfAbsent(entry.getKey(), k -> new LinkedHashMap<>()));
        for (Map.Entry<ResourceKey<?>, RegistryBootstrap<?>> entry : bootstraps)
            run(entry.getValue(), registries.get(entry.getKey()), registries);
        return registries;
    }

    @SuppressWarnings("unchecked")
    private static <T> void run(RegistryBootstrap<T> bootstrap, Map<ResourceKey<?>, Object> values, Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> registries) {
        bootstrap.m_254878_(new BootstapContext<T>() {
            @Override
            public Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) {
                if (values.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration for " + key);
                return new Holder.Reference<>(key, value);
            }

            @Override
            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
                Map<ResourceKey<?>, Object> found = registries.get(registry);
                // A registry no bootstrap fills is one of the game's own: its entries are named, not held.
                if (found == null) return key -> Optional.of(new Holder.Reference<>(key, null));
                return key -> Optional.ofNullable((S) found.get(key)).map(value -> new Holder.Reference<>(key, value));
            }
        });
    }
}
