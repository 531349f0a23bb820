package talvetec.bleachreborn.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * The hollow dimension's sky: a dark sphere round the camera in place of the vanilla sky, no
 * clouds, and fog kept as dark as that sky.
 */
public class SkyRendererHollowSphere extends DimensionSpecialEffects {
    private static final ResourceLocation SKY_TEXTURE = new ResourceLocation("bleachreborn", "textures/environment/hollow_sky.png");
    // Near-black blue, fully opaque.
    private static final int SKY_COLOR = 0xFF0A0A16;

    public SkyRendererHollowSphere() {
        super(Float.NaN, true, SkyType.NONE, false, false);
    }

    @Override
    public Vec3 m_5927_(Vec3 fogColor, float brightness) {
        return fogColor.m_82490_(0.15D);
    }

    @Override
    public boolean m_5781_(int x, int y) {
        return false;
    }

    @Override
    public boolean renderSky(ClientLevel level, int ticks, float partialTick, PoseStack poseStack, Camera camera, Matrix4f projectionMatrix, boolean isFoggy, Runnable setupFog) {
        poseStack.m_85836_();
        // A sphere of radius 100 round the camera, drawn full bright so no light darkens it.
        poseStack.m_85841_(100.0F, 100.0F, 100.0F);
        RenderHelper.renderSphere(RenderType.m_234338_(SKY_TEXTURE), poseStack, Minecraft.m_91087_().m_91269_().m_110104_(), 15728880, SKY_COLOR);
        poseStack.m_85849_();
        return true;
    }
}
