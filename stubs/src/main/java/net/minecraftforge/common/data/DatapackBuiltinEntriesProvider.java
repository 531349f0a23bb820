// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.data;

import com.mojang.serialization.Codec;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs the builder's bootstraps and writes each entry of the given namespaces to data/<ns>/<registry>/<name>.json,
 * with its registry's codec.
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    /** The data registries the stand-in writes, with the codec of each one's entries. */
    private static final Map<ResourceKey<?>, Codec<?>> CODECS = Map.of(Registries.f_256787_, DimensionType.DIRECT_CODEC,
        Registries.f_256911_, ConfiguredFeature.DIRECT_CODEC, Registries.f_256988_, PlacedFeature.DIRECT_CODEC,
        ForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC, Registries.f_256952_, Biome.DIRECT_CODEC, Registries.f_256862_, LevelStem.CODEC);
    private final PackOutput output;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    /**
     * The registries lookup is ignored; Forge's provider merges the builder's entries into that
     * lookup so they can refer to vanilla entries.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run(CachedOutput cache) throws IOException {
        for (Map.Entry<ResourceKey<?>, Map<ResourceKey<?>, Object>> registry : datapackEntriesBuilder.build().entrySet()) {
            ResourceLocation name = registry.getKey().m_135782_();
            String dir = name.m_135827_().equals("minecraft") ? name.m_135815_() : name.m_135827_() + "/" + name.m_135815_();
            // Only the registries in CODECS have a codec here, while Forge writes every datapack
            // registry with its own codec.
            Codec<Object> codec = (Codec<Object>) CODECS.get(registry.getKey());
            for (Map.Entry<ResourceKey<?>, Object> entry : registry.getValue().entrySet())
                if (modIds.contains(entry.getKey().m_135782_().m_135827_()))
                    DataProvider.saveStable(cache, codec.write(entry.getValue()).getOrThrow(false, error -> {}), output.json(PackType.SERVER_DATA, entry.getKey().m_135782_(), dir));
        }
    }

    @Override
    public String getName() { return "Registries"; }
}
