// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class SpawnPlacementRegisterEvent extends Event implements IModBusEvent {
    public enum Operation { AND, OR, REPLACE }
    public record Placement(EntityType<?> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<?> predicate, Operation operation) {}
    private final List<Placement> placements = new ArrayList<>();
    /**
     * Each call is only appended; Forge merges AND and OR predicates per type and applies them.
     */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) { placements.add(new Placement(type, placement, heightmap, predicate, operation)); }
    public List<Placement> getPlacements() { return placements; }
}
