// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import java.util.OptionalLong;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;

/** A dimension's kind; the stand-in reads only the sky effects name (f_63837_: effectsLocation). */
public record DimensionType(OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, boolean natural,
        double coordinateScale, boolean bedWorks, boolean respawnAnchorWorks, int minY, int height, int logicalHeight,
        TagKey<Block> infiniburn, ResourceLocation f_63837_, float ambientLight, MonsterSettings monsterSettings) {
    public static final ResourceLocation OVERWORLD_EFFECTS = new ResourceLocation("minecraft", "overworld");
    /**
     * This codec reads each number as written, while Minecraft keeps coordinate_scale, min_y,
     * height and logical_height within fixed ranges, and rejects a type whose min_y or height is
     * not a multiple of 16 or whose logical_height exceeds height. A missing effects field is also
     * an error here, while Minecraft falls back to the overworld effects.
     */
    public static final Codec<DimensionType> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.LONG.optionalFieldOf("fixed_time").xmap(t -> t.map(OptionalLong::of).orElse(OptionalLong.empty()),
                t -> t.isPresent() ? Optional.of(t.getAsLong()) : Optional.empty()).forGetter(DimensionType::fixedTime),
            Codec.BOOL.fieldOf("has_skylight").forGetter(DimensionType::hasSkyLight),
            Codec.BOOL.fieldOf("has_ceiling").forGetter(DimensionType::hasCeiling),
            Codec.BOOL.fieldOf("ultrawarm").forGetter(DimensionType::ultraWarm),
            Codec.BOOL.fieldOf("natural").forGetter(DimensionType::natural),
            Codec.DOUBLE.fieldOf("coordinate_scale").forGetter(DimensionType::coordinateScale),
            Codec.BOOL.fieldOf("bed_works").forGetter(DimensionType::bedWorks),
            Codec.BOOL.fieldOf("respawn_anchor_works").forGetter(DimensionType::respawnAnchorWorks),
            Codec.INT.fieldOf("min_y").forGetter(DimensionType::minY),
            Codec.INT.fieldOf("height").forGetter(DimensionType::height),
            Codec.INT.fieldOf("logical_height").forGetter(DimensionType::logicalHeight),
            TagKey.hashedCodec(Registries.f_256747_).fieldOf("infiniburn").forGetter(DimensionType::infiniburn),
            ResourceLocation.CODEC.fieldOf("effects").forGetter(DimensionType::f_63837_),
            Codec.FLOAT.fieldOf("ambient_light").forGetter(DimensionType::ambientLight),
            MonsterSettings.CODEC.forGetter(DimensionType::monsterSettings))
        .apply(i, DimensionType::new));
    public static final Codec<Holder<DimensionType>> CODEC = RegistryFileCodec.create(Registries.f_256787_, DIRECT_CODEC);

    /** Host: the kind of a level with no dimension type data, the overworld's but for its sky effects. */
    public static DimensionType withEffects(ResourceLocation effects) {
        return new DimensionType(OptionalLong.empty(), true, false, false, true, 1.0, true, false, -64, 384, 384,
            BlockTags.create(new ResourceLocation("minecraft", "infiniburn_overworld")), effects, 0.0F, new MonsterSettings(false, true, UniformInt.m_146622_(0, 7), 0));
    }

    /** Which monsters spawn, and in how much light. */
    public record MonsterSettings(boolean piglinSafe, boolean hasRaids, IntProvider monsterSpawnLightTest, int monsterSpawnBlockLightLimit) {
        public static final MapCodec<MonsterSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.BOOL.fieldOf("piglin_safe").forGetter(MonsterSettings::piglinSafe),
                Codec.BOOL.fieldOf("has_raids").forGetter(MonsterSettings::hasRaids),
                IntProvider.m_146545_(0, 15).fieldOf("monster_spawn_light_level").forGetter(MonsterSettings::monsterSpawnLightTest),
                Codec.intRange(0, 15).fieldOf("monster_spawn_block_light_limit").forGetter(MonsterSettings::monsterSpawnBlockLightLimit))
            .apply(i, MonsterSettings::new));
    }
}
