/*
 * Generates the mod's world generation datapack entries. A static registry set builder pairs six
 * registry keys with bootstrap methods from the dimension, feature, biome modifier and biome
 * classes. The Forge datapack provider writes what those methods register, limited to the
 * bleachreborn namespace.
 */
package talvetec.bleachreborn.gen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import talvetec.bleachreborn.world.ModBiomeModifiers;
import talvetec.bleachreborn.world.ModConfiguredFeatures;
import talvetec.bleachreborn.world.ModPlacedFeatures;
import talvetec.bleachreborn.world.biomes.ModBiomes;
import talvetec.bleachreborn.world.dimension.ModDimensions;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class ModWorldGenProvider extends DatapackBuiltinEntriesProvider
{

    /**
     * Static, so one builder is shared by every provider instance; each chained call pairs a
     * registry key with the method that fills it, and ModDimensions supplies two of the six, one
     * for the first key and one for the last.
     */
    public static final RegistrySetBuilder BUILDER =
            new RegistrySetBuilder()
            .m_254916_(Registries.f_256787_, ModDimensions::bootstrapType)
            .m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap)
            .m_254916_(Registries.f_256988_, ModPlacedFeatures::bootstrap)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap)
            .m_254916_(Registries.f_256952_, ModBiomes::boostrap)
            .m_254916_(Registries.f_256862_, ModDimensions::bootstrapStem);

    public ModWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries)
    {
        // The set of mod ids tells the parent which namespaces to write, so only bleachreborn
        // entries end up in the generated datapack.
        super(output, registries, BUILDER, Set.of("bleachreborn"));
    }

}
