// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

/** A registry entry: a reference as its name, else written out whole. A name read back is a reference not yet bound to its value. */
public final class RegistryFileCodec {
    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registry, Codec<E> elementCodec) {
        return Codec.of(holder -> holder instanceof Holder.Reference<E> ref ? DataResult.success(new JsonPrimitive(ref.m_205785_().m_135782_().toString()))
                : elementCodec.write(holder.m_203334_()),
            json -> json.isJsonPrimitive() ? DataResult.success(reference(registry, json))
                : elementCodec.read(json).map(value -> (Holder<E>) () -> value));
    }

    private static <E> Holder<E> reference(ResourceKey<? extends Registry<E>> registry, JsonElement json) {
        return new Holder.Reference<>(ResourceKey.m_135785_(registry, new ResourceLocation(json.getAsString())), null);
    }
}
