/*
 * Declares the keys of the hollow dimension and registers its dimension type and level stem during
 * data bootstrap. The level key and stem key share the location bleachreborn:hollow, while the
 * type has its own, hollow_type. The stem links the type to a noise chunk generator over one fixed
 * biome, and looks up both by key from the same bootstrap run.
 */
package talvetec.bleachreborn.world.dimension;

import java.util.OptionalLong;

import talvetec.bleachreborn.world.biomes.ModBiomes;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

public class ModDimensions
{
    public static final ResourceKey<Level> HOLLOW_LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("bleachreborn", "hollow"));
    // The hollow dimension type's effects location: the key its sky and special effects are looked up by.
    public static final ResourceLocation HOLLOW_SKY = new ResourceLocation("bleachreborn", "hollow");
    /**
     * The stem reuses the level's location, so the generated stem and the loaded level share one
     * id.
     */
    public static final ResourceKey<LevelStem> HOLLOW_KEY = ResourceKey.m_135785_(Registries.f_256862_, HOLLOW_LEVEL_KEY.m_135782_());
    public static final ResourceKey<DimensionType> HOLLOW_DIM_TYPE = ResourceKey.m_135785_(Registries.f_256787_, new ResourceLocation("bleachreborn", "hollow_type"));

    /** Eternal night under the hollow sky: no beds or anchors, the overworld's height, monsters in the dark. */
    public static void bootstrapType(BootstapContext<DimensionType> context)
    {
        // The arguments follow the record's order. Time is fixed at 18000, which is midnight; the
        // sky has light, there is no ceiling, coordinates scale at 1, and the world spans y -64 to
        // 319 over 384 blocks. The monster spawn light is drawn from 0 to 7 with a block light
        // limit of 0, the overworld's values.
        context.m_255272_(HOLLOW_DIM_TYPE, new DimensionType(OptionalLong.of(18000L), true, false, false, false, 1.0, false, false,
            -64, 384, 384, BlockTags.create(new ResourceLocation("minecraft", "infiniburn_overworld")), HOLLOW_SKY, 0.0f,
            new DimensionType.MonsterSettings(false, false, UniformInt.m_146622_(0, 7), 0)));
    }

    /** The hollow level: the hollow dimension type, the overworld's noise over the hollow biome alone. */
    public static void bootstrapStem(BootstapContext<LevelStem> context)
    {
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);
        HolderGetter<DimensionType> dimensionTypes = context.m_255420_(Registries.f_256787_);
        HolderGetter<NoiseGeneratorSettings> noiseSettings = context.m_255420_(Registries.f_256932_);
        // A fixed biome source gives every position HOLLOW_BIOME, so placement that filters by
        // biome only ever sees that biome.
        context.m_255272_(HOLLOW_KEY, new LevelStem(dimensionTypes.m_255043_(HOLLOW_DIM_TYPE), new NoiseBasedChunkGenerator(
            new FixedBiomeSource(biomes.m_255043_(ModBiomes.HOLLOW_BIOME)), noiseSettings.m_255043_(NoiseGeneratorSettings.f_64432_))));
    }
}
