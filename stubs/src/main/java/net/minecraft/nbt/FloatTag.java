// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float data;

    private FloatTag(float data) { this.data = data; }

    public static FloatTag valueOf(float data) { return new FloatTag(data); }

    @Override public Number value() { return data; }
    @Override public byte m_7060_() { return TAG_FLOAT; }
}
