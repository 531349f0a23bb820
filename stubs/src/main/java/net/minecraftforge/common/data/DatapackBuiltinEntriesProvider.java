// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * Runs the builder's bootstraps and writes each entry of the given namespaces to data/<ns>/<registry>/<name>.json.
 * A value is written by its own static codec if its class declares one, as its registry name if it is registered,
 * else field by field.
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    public void run(CachedOutput cache) throws IOException {
        for (Map.Entry<ResourceKey<?>, Map<ResourceKey<?>, Object>> registry : datapackEntriesBuilder.build().entrySet()) {
            ResourceLocation name = registry.getKey().m_135782_();
            String dir = name.m_135827_().equals("minecraft") ? name.m_135815_() : name.m_135827_() + "/" + name.m_135815_();
            for (Map.Entry<ResourceKey<?>, Object> entry : registry.getValue().entrySet())
                if (modIds.contains(entry.getKey().m_135782_().m_135827_()))
                    DataProvider.saveStable(cache, encode(entry.getValue()), output.json(PackType.SERVER_DATA, entry.getKey().m_135782_(), dir));
        }
    }

    @Override
    public String getName() { return "Registries"; }

    @SuppressWarnings("unchecked")
    private static JsonElement encode(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof Number n) return new JsonPrimitive(n);
        if (value instanceof Boolean b) return new JsonPrimitive(b);
        if (value instanceof CharSequence || value instanceof Character || value instanceof ResourceLocation) return new JsonPrimitive(value.toString());
        if (value instanceof StringRepresentable s) return new JsonPrimitive(s.m_7912_());
        if (value instanceof Enum<?> e) return new JsonPrimitive(e.name().toLowerCase(Locale.ROOT));
        if (value instanceof ResourceKey<?> key) return new JsonPrimitive(key.m_135782_().toString());
        if (value instanceof TagKey<?> tag) return new JsonPrimitive("#" + tag.f_203868_());
        if (value instanceof Holder.Reference<?> ref) return encode(ref.m_205785_());
        if (value instanceof Holder<?> holder) return encode(holder.m_203334_());
        if (value instanceof HolderSet.Named<?> named) return encode(named.key());
        if (value instanceof HolderSet.Direct<?> direct) return encode(direct.contents());
        if (value instanceof Optional<?> optional) return encode(optional.orElse(null));
        if (value instanceof Iterable<?> list) {
            JsonArray json = new JsonArray();
            list.forEach(v -> json.add(encode(v)));
            return json;
        }
        if (value instanceof Map<?, ?> map) {
            JsonObject json = new JsonObject();
            map.forEach((k, v) -> json.add(encode(k).getAsString(), encode(v)));
            return json;
        }
        try {
            for (Field field : value.getClass().getDeclaredFields())
                if (Modifier.isStatic(field.getModifiers()) && Codec.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    Optional<JsonElement> written = ((Codec<Object>) field.get(null)).write(value).result();
                    if (written.isPresent()) return written.get();
                }
            for (ForgeRegistry<?> registry : RegistryManager.all()) {
                ResourceLocation id = ((ForgeRegistry<Object>) registry).getKey(value);
                if (id != null) return new JsonPrimitive(id.toString());
            }
            JsonObject json = new JsonObject();
            for (Class<?> c = value.getClass(); c != Object.class && c != Record.class; c = c.getSuperclass())
                for (Field field : c.getDeclaredFields())
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        json.add(field.getName(), encode(field.get(value)));
                    }
            return json;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot write " + value, e);
        }
    }
}
