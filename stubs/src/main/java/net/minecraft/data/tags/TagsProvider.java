// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.PackType;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryManager;

/** Writes data/<ns>/tags/<registry>s/<path>.json for each tag that addTags (m_6577_) fills. */
public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registry;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, JsonArray> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registry, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registry = registry;
        this.lookupProvider = lookupProvider;
    }

    /** addTags */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** tag */
    protected TagAppender<T> m_206424_(TagKey<T> tag) { return new TagAppender<>(builders.computeIfAbsent(tag, k -> new JsonArray()), registry); }

    /** The tags this provider makes, once it has run. */
    public CompletableFuture<TagLookup<T>> contentsGetter() { return CompletableFuture.completedFuture(builders::containsKey); }

    @Override
    public void run(CachedOutput cache) throws IOException {
        // addTags runs only here, yet contentsGetter's future is already complete, so a lookup
        // before run finds no tag; Minecraft's future completes only after addTags has run.
        m_6577_(lookupProvider.join());
        for (Map.Entry<TagKey<T>, JsonArray> tag : builders.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            json.add("values", tag.getValue());
            // Every registry gets an s here; Minecraft adds it only for a few, such as items and
            // blocks, and uses tags/worldgen/biome for biomes.
            DataProvider.saveStable(cache, json, output.json(PackType.SERVER_DATA, tag.getKey().f_203868_(), "tags/" + registry.m_135782_().m_135815_() + "s"));
        }
    }

    @Override
    public String getName() { return "Tags for " + registry.m_135782_(); }

    public interface TagLookup<T> {
        boolean contains(TagKey<T> tag);
    }

    public static class TagAppender<T> {
        private final JsonArray values;
        private final ResourceKey<? extends Registry<T>> registry;

        TagAppender(JsonArray values, ResourceKey<? extends Registry<T>> registry) {
            this.values = values;
            this.registry = registry;
        }

        /** add */
        public TagAppender<T> m_255245_(T value) {
            values.add(String.valueOf(RegistryManager.get(registry).getKey(value)));
            return this;
        }

        /** add */
        @SafeVarargs
        public final TagAppender<T> m_255179_(T... values) {
            for (T value : values) m_255245_(value);
            return this;
        }
    }
}
