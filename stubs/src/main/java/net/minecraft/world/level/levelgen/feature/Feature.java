// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.ReplaceSphereConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/** A world-generation feature kind. The stand-in makes no terrain, so the vanilla kinds below are only named. */
public abstract class Feature<FC extends FeatureConfiguration> {
    /** ORE */
    public static final Feature<OreConfiguration> f_65731_ = vanilla("ore");
    /** REPLACE_BLOBS */
    public static final Feature<ReplaceSphereConfiguration> f_65749_ = vanilla("replace_blobs");
    /** TREE */
    public static final Feature<TreeConfiguration> f_65760_ = vanilla("tree");
    /** RANDOM_PATCH */
    public static final Feature<RandomPatchConfiguration> f_65763_ = vanilla("random_patch");
    /** SIMPLE_BLOCK */
    public static final Feature<SimpleBlockConfiguration> f_65741_ = vanilla("simple_block");
    private final Codec<FC> codec;

    public Feature(Codec<FC> codec) { this.codec = codec; }

    /** configuredCodec's source */
    public Codec<FC> codec() { return codec; }

    /** place */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    private static <FC extends FeatureConfiguration> Feature<FC> vanilla(String name) {
        Feature<FC> feature = new Feature<>(null) {
            @Override
            public boolean m_142674_(FeaturePlaceContext<FC> context) {
                throw new UnsupportedOperationException("The stand-in does not generate minecraft:" + name);
            }
        };
        ForgeRegistry<Feature<?>> registry = RegistryManager.get(Registries.f_256833_);
        if (registry == null) registry = new ForgeRegistry<>(Registries.f_256833_);
        registry.register(new ResourceLocation("minecraft", name), feature);
        return feature;
    }
}
