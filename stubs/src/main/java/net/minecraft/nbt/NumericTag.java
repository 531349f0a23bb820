// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public abstract class NumericTag implements Tag {
    public abstract Number value();

    public int getAsInt() { return value().intValue(); }
    public byte getAsByte() { return value().byteValue(); }
    public float getAsFloat() { return value().floatValue(); }
    public double getAsDouble() { return value().doubleValue(); }

    @Override public Tag m_6426_() { return this; }
    /**
     * This gives the bare number, 1 for a byte of one, whereas Minecraft's getAsString gives the
     * SNBT form with its suffix, 1b.
     */
    @Override public String m_7916_() { return String.valueOf(value()); }
    @Override public void write(DataOutput out) throws IOException {
        switch (m_7060_()) {
            case TAG_BYTE -> out.writeByte(getAsByte());
            case TAG_INT -> out.writeInt(getAsInt());
            case TAG_FLOAT -> out.writeFloat(getAsFloat());
            default -> out.writeDouble(getAsDouble());
        }
    }
    @Override public boolean equals(Object o) {
        return o instanceof NumericTag n && n.m_7060_() == m_7060_() && n.value().equals(value());
    }
    @Override public int hashCode() { return value().hashCode(); }
    @Override public String toString() { return value() + switch (m_7060_()) { case TAG_BYTE -> "b"; case TAG_FLOAT -> "f"; case TAG_DOUBLE -> "d"; default -> ""; }; }
}
