/*
 * Declares deferred registers for the mod's own trunk placer type, foliage placer type and two
 * features, binding each name to a supplier that builds the object. The suppliers run only after
 * register(IEventBus) has attached the three registers to the event bus and the registry events
 * fire; before that, get() on these RegistryObjects cannot return a value. ModConfiguredFeatures
 * calls get() on both feature objects, and the placer types wrap the codecs of HollowTrunkPlacer
 * and HollowFoliagePlacer, the classes its tree configuration uses.
 */
package talvetec.bleachreborn.world;

import talvetec.bleachreborn.world.gen.HollowFoliagePlacer;
import talvetec.bleachreborn.world.gen.HollowHoleFeature;
import talvetec.bleachreborn.world.gen.HollowTrunkPlacer;
import talvetec.bleachreborn.world.gen.VoidStartPlatformFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.ReplaceSphereConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModGenFeatures 
{
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACER =
        DeferredRegister.create(Registries.f_256963_, "bleachreborn");
    public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACER =
        DeferredRegister.create(Registries.f_256905_, "bleachreborn");
    public static final DeferredRegister<Feature<?>> FEATURE =
        DeferredRegister.create(Registries.f_256833_, "bleachreborn");

    /**
     * Registered as bleachreborn:hollow_trunk_placer and bleachreborn:hollow_foliage_placer; each
     * type carries its placer's CODEC so trees built with these placers can be encoded and
     * decoded.
     */
    public static final RegistryObject<TrunkPlacerType<HollowTrunkPlacer>> HOLLOW_TRUNK_PLACER =
        TRUNK_PLACER.register("hollow_trunk_placer", () -> new TrunkPlacerType<>(HollowTrunkPlacer.CODEC));

    public static final RegistryObject<FoliagePlacerType<HollowFoliagePlacer>> HOLLOW_FOLIAGE_PLACER = 
        FOLIAGE_PLACER.register("hollow_foliage_placer", () -> new FoliagePlacerType<>(HollowFoliagePlacer.CODEC));

    public static final RegistryObject<HollowHoleFeature> HOLLOW_HOLE_FEATURE =
        FEATURE.register("hollow_hole", () -> new HollowHoleFeature(ReplaceSphereConfiguration.f_68036_));
    public static final RegistryObject<VoidStartPlatformFeature> SOUL_VOID_FEATURE =
        FEATURE.register("soul_void", () -> new VoidStartPlatformFeature(NoneFeatureConfiguration.f_67815_));

    /**
     * Call once while the mod is being constructed; without it none of the three registers adds
     * its entries and every RegistryObject here stays unresolved.
     */
    public static void register(IEventBus eventBus)
    {
        TRUNK_PLACER.register(eventBus);
        FOLIAGE_PLACER.register(eventBus);
        FEATURE.register(eventBus);
    }
}
