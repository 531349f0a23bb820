// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** The sounds a block makes (only the place sound is asked for). */
public class SoundType {
    public static final SoundType f_56742_ = new SoundType("f_56742_");
    public static final SoundType f_56743_ = new SoundType("f_56743_");
    public static final SoundType f_56744_ = new SoundType("f_56744_");
    private final SoundEvent placeSound;

    public SoundType(String name) { this.placeSound = SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + name + ".place")); }

    /** getPlaceSound */
    public SoundEvent m_56777_() { return placeSound; }
}
