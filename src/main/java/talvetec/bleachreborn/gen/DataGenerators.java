/*
 * Registers the mod's data providers on the mod event bus when a data run gathers them. Each
 * provider is added with the event's includeServer or includeClient flag, so a run only produces
 * the side it asks for. The shared lookup provider feeds the tag and world-gen providers. The
 * block tag provider's contents feed the item tag provider.
 */
package talvetec.bleachreborn.gen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import talvetec.bleachreborn.gen.loot.ModBlockLootTables;
import talvetec.bleachreborn.gen.loot.ModMobLootTables;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds every generator of this package to a data run: recipes, loot tables, tags and world-gen
 * entries on the server side; block states, item models, the language file and sounds on the
 * client side.
 */
@Mod.EventBusSubscriber(modid = "bleachreborn", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeServer(), new ModRecipeProvider(output));
        // The empty set lists no required tables. The block and mob sub-providers each run with
        // their own loot context parameter set.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.f_81421_),
                new LootTableProvider.SubProviderEntry(ModMobLootTables::new, LootContextParamSets.f_81415_))));
        // Kept from addProvider so the item tag generator can read the block tags through
        // contentsGetter; it must be created first.
        ModBlockTagGenerator blockTags = generator.addProvider(event.includeServer(), new ModBlockTagGenerator(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModItemTagGenerator(output, lookupProvider, blockTags.contentsGetter(), existingFileHelper));
        generator.addProvider(event.includeServer(), new ModWorldGenProvider(output, lookupProvider));

        // Block states first: they also write the block models the block items point at.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModLanguageProvider(output));
        // Sounds are written under the bleachreborn namespace.
        generator.addProvider(event.includeClient(), new ModSoundProvider(output, "bleachreborn", existingFileHelper));
    }
}
