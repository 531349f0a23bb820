/*
 * Registers spawn placement rules for the mod's hollow and human entities through Forge's
 * SpawnPlacementRegisterEvent. Each entity type gets ground placement at the world-surface
 * heightmap and a predicate that decides whether a spawn attempt may go ahead. Most hollows share
 * one predicate from BaseHollowMob, while a few types use their own class's check or a vanilla Mob
 * or Monster predicate.
 */
package talvetec.bleachreborn.events;

import talvetec.bleachreborn.entities.hollow.BaseHollowMob;
import talvetec.bleachreborn.entities.hollow.EntityMenosGrande;
import talvetec.bleachreborn.entities.human.EntityGrimmjow;
import talvetec.bleachreborn.entities.other.EntitySmallHollowLizard;
import talvetec.bleachreborn.init.ModEntities;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes on the MOD bus, because SpawnPlacementRegisterEvent is a mod-bus event in Forge.
 */
@Mod.EventBusSubscriber(modid = "bleachreborn", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MobSpawnEvents {


        /**
         * Makes one register call per entity type, each with Operation.REPLACE, so these rules
         * override any placement already registered for that type.
         */
        public static void registerSpawn(SpawnPlacementRegisterEvent e) {
            // Prints a plain console line each time this method runs.
            System.out.println("Spawn placement registered");
            // Hollow Spawn Rules
            e.register(ModEntities.HOLLOW_BAT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, BaseHollowMob::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            e.register(ModEntities.HOLLOW_BLAZE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, BaseHollowMob::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            e.register(ModEntities.HOLLOW_GOLEM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, BaseHollowMob::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            e.register(ModEntities.HOLLOW_ORE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, BaseHollowMob::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            e.register(ModEntities.HOLLOW_SNAKE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, BaseHollowMob::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            e.register(ModEntities.HOLLOW_SPIDER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, BaseHollowMob::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            e.register(ModEntities.HOLLOW_STALKER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, BaseHollowMob::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            // Menos Grande uses its own canSpawnMenos check instead of the shared hollow
            // predicate, so changing BaseHollowMob.canSpawn does not affect it.
            e.register(ModEntities.HOLLOW_MENOS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, EntityMenosGrande::canSpawnMenos, SpawnPlacementRegisterEvent.Operation.REPLACE);
            e.register(ModEntities.HOLLOW_FISHER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, BaseHollowMob::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            e.register(ModEntities.HOLLOW_WASP.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, BaseHollowMob::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            e.register(ModEntities.HOLLOW_WOLF.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, BaseHollowMob::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            // The small lizard uses its own class's canSpawn, even though it is listed with the
            // hollow rules.
            e.register(ModEntities.HOLLOW_SMALL_LIZARD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, EntitySmallHollowLizard::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
            // Human Spawn Rules
            e.register(ModEntities.WHOLE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.REPLACE);
            // Chad and Orihime share the vanilla Mob predicate rather than a Monster one.
            e.register(ModEntities.CHAD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, Mob::m_217057_, SpawnPlacementRegisterEvent.Operation.REPLACE);
            e.register(ModEntities.ORIHIME.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, Mob::m_217057_, SpawnPlacementRegisterEvent.Operation.REPLACE);
            // Decoy uses a different Monster predicate from the one registered for the Whole
            // entity just above.
            e.register(ModEntities.DECOY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, Monster::m_219019_, SpawnPlacementRegisterEvent.Operation.REPLACE);
            // Grimmjow uses the canSpawn check defined on its own entity class.
            e.register(ModEntities.GRIMJOW.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, EntityGrimmjow::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
