// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;

/** A music disc. */
public class RecordItem extends Item {
    private final int analogOutput;
    private final SoundEvent sound;
    private final int lengthInTicks;

    public RecordItem(int analogOutput, SoundEvent sound, Properties properties, int lengthInTicks) {
        super(properties);
        this.analogOutput = analogOutput;
        this.sound = sound;
        this.lengthInTicks = lengthInTicks;
    }

    /** getSound */
    public SoundEvent m_43051_() { return sound; }

    /** getLengthInTicks */
    public int m_43036_() { return lengthInTicks; }

    /** getAnalogOutput */
    public int m_43049_() { return analogOutput; }
}
