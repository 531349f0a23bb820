// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double defaultValue() { return defaultValue; }
    public double sanitize(double value) { return value; }
    public String descriptionId() { return descriptionId; }
    @Override public String toString() { return descriptionId; }
}
