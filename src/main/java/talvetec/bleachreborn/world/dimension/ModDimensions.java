package talvetec.bleachreborn.world.dimension;

import talvetec.bleachreborn.world.biomes.ModBiomes;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

public class ModDimensions
{
    public static final ResourceKey<Level> HOLLOW_LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("bleachreborn", "hollow"));
    // The hollow dimension type's effects location: the key its sky and special effects are looked up by.
    public static final ResourceLocation HOLLOW_SKY = new ResourceLocation("bleachreborn", "hollow");
    public static final ResourceKey<LevelStem> HOLLOW_KEY = ResourceKey.m_135785_(Registries.f_256862_, HOLLOW_LEVEL_KEY.m_135782_());
    public static final ResourceKey<DimensionType> HOLLOW_DIM_TYPE = ResourceKey.m_135785_(Registries.f_256787_, new ResourceLocation("bleachreborn", "hollow_type"));

    public static void bootstrapType(BootstapContext<DimensionType> context)
    {
        context.m_255272_(HOLLOW_DIM_TYPE, new DimensionType(HOLLOW_SKY));
    }

    /** The hollow level: the hollow dimension type over the hollow biome alone. */
    public static void bootstrapStem(BootstapContext<LevelStem> context)
    {
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);
        HolderGetter<DimensionType> dimensionTypes = context.m_255420_(Registries.f_256787_);
        context.m_255272_(HOLLOW_KEY, new LevelStem(dimensionTypes.m_255043_(HOLLOW_DIM_TYPE), new FixedBiomeSource(biomes.m_255043_(ModBiomes.HOLLOW_BIOME))));
    }
}
