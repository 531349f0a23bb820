// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistryCodecs {
    /** homogeneousList: a tag as its #name, listed entries as a list (one alone as itself). */
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registry, Codec<E> elementCodec) {
        Codec<Holder<E>> holder = RegistryFileCodec.create(registry, elementCodec);
        Codec<TagKey<E>> tag = TagKey.hashedCodec(registry);
        return Codec.of(set -> set instanceof HolderSet.Named<E> named ? tag.write(named.key())
                : ((HolderSet.Direct<E>) set).contents().size() == 1 ? holder.write(((HolderSet.Direct<E>) set).contents().get(0))
                : holder.listOf().write(((HolderSet.Direct<E>) set).contents()),
            json -> json.isJsonArray() ? holder.listOf().read(json).map(HolderSet.Direct::new)
                : json.isJsonPrimitive() && json.getAsString().startsWith("#") ? tag.read(json).map(HolderSet.Named::new)
                : holder.read(json).map(h -> new HolderSet.Direct<>(List.of(h))));
    }
}
