// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** Writes data/<ns>/loot_tables/<id>.json for every table its sub-providers make; a table made twice or a required one missing throws. */
public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    @Override
    public void run(CachedOutput cache) throws IOException {
        Map<ResourceLocation, JsonObject> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders)
            entry.provider().get().m_245126_((id, table) -> {
                if (tables.put(id, table.setType(entry.paramSet().name()).toJson()) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        // This throws at the first missing id and checks nothing else, while Minecraft also
        // validates every table, logs each problem and fails once at the end.
        for (ResourceLocation id : requiredTables) if (!tables.containsKey(id)) throw new IllegalStateException("Missing built-in table: " + id);
        for (Map.Entry<ResourceLocation, JsonObject> table : tables.entrySet())
            DataProvider.saveStable(cache, table.getValue(), output.json(PackType.SERVER_DATA, table.getKey(), "loot_tables"));
    }

    @Override
    public String getName() { return "Loot Tables"; }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}
