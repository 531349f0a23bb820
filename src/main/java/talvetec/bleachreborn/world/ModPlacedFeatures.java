/*
 * Turns the configured features from ModConfiguredFeatures into placed features by attaching
 * placement modifiers during a datagen bootstrap. bootstrap resolves each configured key through a
 * lookup of the configured-feature registry, then register stores a PlacedFeature holding that
 * holder and an unmodifiable copy of the modifier list. The ores share
 * ModOrePlacement.commonOrePlacement with different counts and height anchors, while the hole,
 * tree, bush and platform each get their own list.
 */
package talvetec.bleachreborn.world;

import java.util.List;

import talvetec.bleachreborn.init.ModBlocks;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class ModPlacedFeatures 
{
    public static final ResourceKey<PlacedFeature> HOLLOW_DIAMOND_PLACED_KEY = registerKey("hollow_diamond_placed");
    public static final ResourceKey<PlacedFeature> HOLLOW_GOLD_PLACED_KEY = registerKey("hollow_gold_placed");
    public static final ResourceKey<PlacedFeature> HOLLOW_EMERALD_PLACED_KEY = registerKey("hollow_emerald_placed");
    public static final ResourceKey<PlacedFeature> ARRANCAR_ESSENCE_PLACED_KEY = registerKey("arrancar_essence_placed");
    public static final ResourceKey<PlacedFeature> HOLLOW_HOLE_PLACED_KEY = registerKey("hollow_hole_placed");
    public static final ResourceKey<PlacedFeature> HOLLOW_TREE_PLACED_KEY = registerKey("hollow_tree_placed");
    public static final ResourceKey<PlacedFeature> SOUL_QUARTZ_BUSH_PLACED_KEY = registerKey("soul_quartz_bush_placed");
    public static final ResourceKey<PlacedFeature> SOUL_PLATFORM_PLACED_KEY = registerKey("soul_platform_placed");
    public static final ResourceKey<PlacedFeature> ASHIDO_SPAWN_KEY = registerKey("ashido_spawn_key");

    public static void bootstrap(BootstapContext<PlacedFeature> context)
    {
        // Looks up the same registry that ModConfiguredFeatures.registerKey uses, so each
        // m_255043_ call below finds the configuration registered there under the matching key.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.m_255420_(Registries.f_256911_);

        // The three hollow ores all pass 7 and the same anchors from -64 to 80; arrancar essence
        // below passes 10 and a higher top anchor of 256.
        register(context, HOLLOW_DIAMOND_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.OVERWORLD_HOLLOW_DIAMOND_KEY),
            ModOrePlacement.commonOrePlacement(7, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(80))));

        register(context, HOLLOW_GOLD_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.OVERWORLD_HOLLOW_GOLD_KEY),
            ModOrePlacement.commonOrePlacement(7, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(80))));

        register(context, HOLLOW_EMERALD_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.OVERWORLD_HOLLOW_EMERALD_KEY),
            ModOrePlacement.commonOrePlacement(7, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(80))));

        register(context, ARRANCAR_ESSENCE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.OVERWORLD_ARRANCAR_ESSENCE_KEY),
            ModOrePlacement.commonOrePlacement(10, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(256))));
        
        // The hole's list applies a rarity filter of 24, spreads the position within the chunk
        // square, sets a height from anchors built by two different VerticalAnchor methods from 6
        // and 30, and drops positions whose biome does not allow the feature.
        register(context, HOLLOW_HOLE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.OVERWORLD_HOLLOW_HOLE_KEY), List.of(
            RarityFilter.m_191900_(24), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158930_(6),
            VerticalAnchor.m_158922_(30)), BiomeFilter.m_191561_()));

        // The tree's modifier list comes from the vanilla helper rather than a literal List.of,
        // built from the arguments 3, 0.1f and 2 and the soul quartz block.
        register(context, HOLLOW_TREE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.OVERWORLD_HOLLOW_TREE_KEY),
            VegetationPlacements.m_195481_(PlacementUtils.m_195364_(3, 0.1f, 2), ModBlocks.SOUL_QUARTZ_BLOCK.get()));

        // Bushes get a count of two per chunk, each spread in the chunk square, adjusted by
        // PlacementUtils.f_195354_ and biome-filtered; the patch configuration then scatters its
        // 32 tries around each of those positions.
        register(context, SOUL_QUARTZ_BUSH_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.OVERWORLD_QUARTZ_BUSH_KEY),
            List.of(CountPlacement.m_191628_(2), InSquarePlacement.m_191715_(), PlacementUtils.f_195354_,
            BiomeFilter.m_191561_()));

        // An empty list applies no count, spread, height or biome modifier, so the platform is
        // placed once, at whatever origin position it is given.
        register(context, SOUL_PLATFORM_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.SOUL_PLATFORM_KEY),
            List.of());
    }

    /**
     * Keys live in Registries.f_256988_, a separate registry from the configured-feature keys, so
     * a name reused in both classes does not clash.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name)
    {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("bleachreborn", name));
    }

    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
    Holder<ConfiguredFeature<?, ?>> configuration, List<PlacementModifier> modifiers)
    {
        // List.copyOf makes an unmodifiable copy, so later changes to the caller's list cannot
        // reach the stored feature; it throws NullPointerException if any modifier is null.
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
