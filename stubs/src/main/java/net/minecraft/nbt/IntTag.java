// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    private IntTag(int data) { this.data = data; }

    public static IntTag valueOf(int data) { return new IntTag(data); }

    @Override public Number value() { return data; }
    @Override public byte m_7060_() { return TAG_INT; }
}
