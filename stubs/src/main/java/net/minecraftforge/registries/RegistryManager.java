// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryManager {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();
    private static final Set<ResourceKey<?>> WANTED = new LinkedHashSet<>();

    static synchronized void add(ForgeRegistry<?> registry) {
        if (REGISTRIES.putIfAbsent(registry.getRegistryKey(), registry) != null) throw new IllegalStateException("Duplicate registry " + registry.getRegistryKey().m_135782_());
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ForgeRegistry<T> get(ResourceKey<? extends Registry<T>> key) { return (ForgeRegistry<T>) REGISTRIES.get(key); }

    /** Host: a registry's entries by name, looked up when written or read (the registry may be made later). */
    public static <T> Codec<T> codec(ResourceKey<? extends Registry<T>> key) {
        return ResourceLocation.CODEC.flatXmap(name -> Optional.ofNullable(get(key).getValue(name)).map(DataResult::success)
                .orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key.m_135782_() + ": " + name)),
            value -> Optional.ofNullable(get(key).getKey(value)).map(DataResult::success)
                .orElseGet(() -> DataResult.error(() -> "Unknown registry element in " + key.m_135782_() + ": " + value)));
    }

    static synchronized void want(ResourceKey<?> key) { WANTED.add(key); }

    // ForgeRegistries' registries in creation order, then one for each other key a DeferredRegister named.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized List<ForgeRegistry<?>> all() {
        try {
            Class.forName("net.minecraftforge.registries.ForgeRegistries", true, RegistryManager.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ResourceKey<?> key : WANTED) if (!REGISTRIES.containsKey(key)) new ForgeRegistry<>((ResourceKey) key);
        return new ArrayList<>(REGISTRIES.values());
    }
}
