// Stand-in for Minecraft 1.20.1: only what the mod calls.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean blend, depthTest;
    public static void enableBlend() { blend = true; }
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
}
