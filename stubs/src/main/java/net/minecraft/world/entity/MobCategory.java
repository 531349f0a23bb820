// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;
import java.util.Locale;

public enum MobCategory {
    MONSTER, CREATURE, MISC;

    public static final Codec<MobCategory> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), category -> category.name().toLowerCase(Locale.ROOT));
}
