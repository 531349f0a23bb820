// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

/**
 * Width and height; scaling leaves fixed sizes as they are.
 */
public class EntityDimensions {
    public final float width, height;
    public final boolean fixed;

    public EntityDimensions(float width, float height, boolean fixed) { this.width = width; this.height = height; this.fixed = fixed; }

    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height, false); }

    public EntityDimensions m_20390_(float width, float height) {
        return fixed || width == 1.0F && height == 1.0F ? this : m_20395_(this.width * width, this.height * height);
    }
}
