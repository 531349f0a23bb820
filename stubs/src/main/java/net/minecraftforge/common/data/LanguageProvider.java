// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes assets/<modid>/lang/<locale>.json from the entries addTranslations() adds; a key added twice throws. */
public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void run(CachedOutput cache) throws IOException {
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        // Writes the file even with no entries, where Forge skips an empty language file.
        DataProvider.saveStable(cache, json, output.json(PackType.CLIENT_RESOURCES, new ResourceLocation(modid, locale), "lang"));
    }

    @Override
    public String getName() { return "Languages: " + locale; }

    public void addItem(Supplier<? extends Item> key, String name) { add(key.get(), name); }

    public void add(Item key, String name) { add(key.m_5524_(), name); }

    /**
     * Keys the block by its registry name; Forge uses getDescriptionId(), which differs for blocks
     * that override it.
     */
    public void add(Block key, String name) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(key);
        add("block." + id.m_135827_() + "." + id.m_135815_(), name);
    }

    public void add(EntityType<?> key, String name) { add(key.getDescriptionId(), name); }

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }
}
