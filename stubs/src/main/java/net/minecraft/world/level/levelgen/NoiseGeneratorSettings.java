// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The game's terrain shapes, only named here (the stand-in holds none of their contents). */
public final class NoiseGeneratorSettings {
    /** OVERWORLD */
    public static final ResourceKey<NoiseGeneratorSettings> f_64432_ = ResourceKey.m_135785_(Registries.f_256932_, new ResourceLocation("minecraft", "overworld"));
    public static final Codec<Holder<NoiseGeneratorSettings>> CODEC = RegistryFileCodec.create(Registries.f_256932_,
        Codec.of(settings -> DataResult.error(() -> "Only the game's noise settings, by name"), json -> DataResult.error(() -> "Only the game's noise settings, by name")));

    private NoiseGeneratorSettings() {}
}
