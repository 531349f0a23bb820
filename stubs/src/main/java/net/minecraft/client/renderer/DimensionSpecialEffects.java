// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;

// A dimension's sky and fog, looked up by its type's effects name (RegisterDimensionSpecialEffectsEvent fills EFFECTS).
public abstract class DimensionSpecialEffects {
    public static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();
    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {}

    public static DimensionSpecialEffects m_108876_(DimensionType type) { return EFFECTS.get(type.f_63837_()); }
    /** fog colour for the sky brightness */
    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);
    /** whether fog is thick at x, y */
    public abstract boolean m_5781_(int x, int y);
    // Forge: draws the sky itself and returns true, or false to leave it to the game.
    public boolean renderSky(ClientLevel level, int ticks, float partialTick, PoseStack poseStack, Camera camera, Matrix4f projectionMatrix, boolean isFoggy, Runnable setupFog) { return false; }

    public enum SkyType { NONE, NORMAL, END }
}
