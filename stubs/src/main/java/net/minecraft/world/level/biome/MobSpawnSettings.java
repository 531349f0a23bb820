// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;

/** The mobs that may spawn in a biome, per category (no spawn costs). */
public record MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners) {
    public static final MapCodec<MobSpawnSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.unboundedMap(MobCategory.CODEC, SpawnerData.CODEC.listOf()).fieldOf("spawners").forGetter(MobSpawnSettings::spawners),
            Codec.unboundedMap(Codec.STRING, Codec.STRING).fieldOf("spawn_costs").forGetter(settings -> Map.of()))
        .apply(i, (spawners, costs) -> new MobSpawnSettings(spawners)));

    /** A mob that may spawn in a biome: weight and group size. */
    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
        public static final Codec<SpawnerData> CODEC = RecordCodecBuilder.create(i -> i.group(
                RegistryManager.codec(ForgeRegistries.Keys.ENTITY_TYPES).fieldOf("type").forGetter(SpawnerData::type),
                Codec.INT.fieldOf("weight").forGetter(SpawnerData::weight),
                Codec.INT.fieldOf("minCount").forGetter(SpawnerData::minCount),
                Codec.INT.fieldOf("maxCount").forGetter(SpawnerData::maxCount))
            .apply(i, SpawnerData::new));
    }

    public static class Builder {
        /** build: no mob in any category. */
        public MobSpawnSettings m_48381_() {
            Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);
            for (MobCategory category : MobCategory.values()) spawners.put(category, List.of());
            return new MobSpawnSettings(spawners);
        }
    }
}
