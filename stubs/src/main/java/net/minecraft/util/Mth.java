// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.util;

public class Mth {
    /**
     * Computes exact sine and cosine with Math, whereas Minecraft's Mth reads them from a
     * 65536-entry table, so the low digits can differ.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static float m_14116_(float a) { return (float) Math.sqrt(a); }
    public static int m_14143_(float a) { return (int) Math.floor(a); }
    public static int m_14107_(double a) { return (int) Math.floor(a); }
    public static int m_14167_(float a) { return (int) Math.ceil(a); }
    public static int m_14165_(double a) { return (int) Math.ceil(a); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
}
