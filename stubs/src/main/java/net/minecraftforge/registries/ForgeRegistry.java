// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// A name or a value registered twice throws.
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    /**
     * Only names and values are kept, unlike Forge, which also gives each entry a numeric ID.
     */
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<V, Holder.Reference<V>> holders = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
        RegistryManager.add(this);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override
    public synchronized void register(ResourceLocation name, V value) {
        if (byName.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice in " + key.m_135782_() + ", for " + byName.get(name) + " and " + value + ".");
        if (byValue.containsKey(value)) throw new IllegalArgumentException("The object " + value + " has been registered twice in " + key.m_135782_() + ", as " + byValue.get(value) + " and " + name + ".");
        byName.put(name, Objects.requireNonNull(value));
        byValue.put(value, name);
    }

    @Override
    public boolean containsKey(ResourceLocation name) { return byName.containsKey(name); }

    @Override
    public V getValue(ResourceLocation name) { return byName.get(name); }

    @Override
    public ResourceLocation getKey(V value) { return byValue.get(value); }

    @Override
    public Collection<V> getValues() { return Collections.unmodifiableCollection(byName.values()); }

    @Override
    public synchronized Holder.Reference<V> getDelegateOrThrow(V value) {
        ResourceLocation name = getKey(value);
        if (name == null) throw new IllegalArgumentException("Could not find delegate for " + value + " in registry " + key.m_135782_());
        return holders.computeIfAbsent(value, v -> new Holder.Reference<>(ResourceKey.m_135785_(key, name), v));
    }
}
