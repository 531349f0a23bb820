package talvetec.bleachreborn.world.biomes;

import talvetec.bleachreborn.world.ModPlacedFeatures;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModBiomes
{
    // The hollow dimension's only biome; the bleach_hollow biome tag lists it, so the hollow spawns reach it.
    public static final ResourceKey<Biome> HOLLOW_BIOME = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("bleachreborn", "hollow"));

    public static void boostrap(BootstapContext<Biome> context)
    {
        context.m_255272_(HOLLOW_BIOME, hollowBiome(context));
    }

    /** A dry white desert: holes underground, hollow trees and soul quartz bushes on top, and the start platform. */
    public static Biome hollowBiome(BootstapContext<Biome> context)
    {
        HolderGetter<PlacedFeature> placedFeatures = context.m_255420_(Registries.f_256988_);
        BiomeGenerationSettings.PlainBuilder generation = new BiomeGenerationSettings.PlainBuilder()
            .m_255419_(GenerationStep.Decoration.LOCAL_MODIFICATIONS, placedFeatures.m_255043_(ModPlacedFeatures.HOLLOW_HOLE_PLACED_KEY))
            .m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(ModPlacedFeatures.HOLLOW_TREE_PLACED_KEY))
            .m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, placedFeatures.m_255043_(ModPlacedFeatures.SOUL_QUARTZ_BUSH_PLACED_KEY))
            .m_255419_(GenerationStep.Decoration.TOP_LAYER_MODIFICATION, placedFeatures.m_255043_(ModPlacedFeatures.SOUL_PLATFORM_PLACED_KEY));

        // The sky and fog as dark as the hollow sky; vanilla's water. Its mobs come from the biome modifiers (bleach_hollow tag).
        BiomeSpecialEffects effects = new BiomeSpecialEffects.Builder().m_48019_(0x0A0A16).m_48034_(0x3F76E4).m_48037_(0x050533).m_48040_(0x0A0A16).m_48018_();

        return new Biome.BiomeBuilder().m_264558_(false).m_47609_(2.0f).m_47611_(0.0f).m_47603_(effects).m_47605_(new MobSpawnSettings.Builder().m_48381_())
            .m_47601_(generation.m_255380_()).m_47592_();
    }
}
