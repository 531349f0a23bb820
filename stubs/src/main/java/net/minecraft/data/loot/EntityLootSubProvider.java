// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.registries.ForgeRegistries;

/** Mob loot tables (entities/<path>); a table for a type outside getKnownEntityTypes() throws. */
public abstract class EntityLootSubProvider implements LootTableSubProvider {
    private final Map<EntityType<?>, LootTable.Builder> map = new LinkedHashMap<>();

    protected EntityLootSubProvider(FeatureFlagSet enabledFeatures) {}

    /** generate */
    public abstract void m_246942_();

    protected Stream<EntityType<?>> getKnownEntityTypes() { return ForgeRegistries.ENTITY_TYPES.getValues().stream(); }

    /** add */
    protected void m_245309_(EntityType<?> type, LootTable.Builder table) { map.put(type, table); }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_246942_();
        getKnownEntityTypes().forEach(type -> {
            LootTable.Builder table = map.remove(type);
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
            // A type without a table is passed over here, while Minecraft throws for an enabled
            // type whose default table is not the empty one.
            if (table != null) output.accept(new ResourceLocation(key.m_135827_(), "entities/" + key.m_135815_()), table);
        });
        if (!map.isEmpty()) throw new IllegalStateException("Created loot tables for entities not supported by datapack: " + map.keySet());
    }
}
