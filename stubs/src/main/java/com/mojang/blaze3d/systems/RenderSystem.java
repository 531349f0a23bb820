// Stand-in for Minecraft 1.20.1: only what the mod calls.
package com.mojang.blaze3d.systems;

// Only keeps the state the mod sets.
public class RenderSystem {
    public static boolean blend, depthTest, depthMask = true;
    public static final float[] shaderColor = {1, 1, 1, 1};
    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static void depthMask(boolean mask) { depthMask = mask; }
    public static void setShaderColor(float r, float g, float b, float a) { shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a; }
}
