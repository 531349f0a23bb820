// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;

/** A music disc (the stand-in has no jukebox to play it in). */
public class RecordItem extends Item {
    public RecordItem(int analogOutput, SoundEvent sound, Properties properties, int lengthInTicks) {
        super(properties);
    }
}
