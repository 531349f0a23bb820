// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sounds the mod names, registered under minecraft:. */
public class SoundEvents {
    public static final SoundEvent f_11676_ = register("f_11676_");
    public static final SoundEvent f_11852_ = register("f_11852_");
    public static final SoundEvent f_11874_ = register("f_11874_");
    public static final SoundEvent f_11899_ = register("f_11899_");
    public static final SoundEvent f_11923_ = register("f_11923_");

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = SoundEvent.m_262824_(id);
        ForgeRegistries.SOUND_EVENTS.register(id, sound);
        return sound;
    }
}
