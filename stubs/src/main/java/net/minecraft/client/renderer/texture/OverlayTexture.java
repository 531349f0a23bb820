// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.texture;

// Overlay coordinates: u (white flash) in the low half, v (red hurt tint: 3, else 10) in the high half.
public class OverlayTexture {
    public static final int f_118083_ = m_118093_(0, 10);
    public static int m_118088_(float u) { return (int) (u * 15.0F); }
    public static int m_118096_(boolean hurt) { return hurt ? 3 : 10; }
    public static int m_118093_(int u, int v) { return u | v << 16; }
}
