// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** A particle drawn as one square facing the camera. */
public abstract class SingleQuadParticle extends Particle {
    private static final Matrix4f IDENTITY = new Matrix4f();
    protected float f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) { super(level, x, y, z, dx, dy, dz); }

    /** getQuadSize */
    public float m_5902_(float partialTick) { return f_107663_; }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {
        Vec3 eye = camera.m_90583_();
        float x = (float) (f_107209_ + (f_107212_ - f_107209_) * partialTick - eye.f_82479_);
        float y = (float) (f_107210_ + (f_107213_ - f_107210_) * partialTick - eye.f_82480_);
        float z = (float) (f_107211_ + (f_107214_ - f_107211_) * partialTick - eye.f_82481_);
        float size = m_5902_(partialTick);
        for (int i = 0; i < 4; i++) {
            Vector3f corner = camera.m_253121_().transform(new Vector3f(i / 2 == 0 ? -size : size, (i + 1) / 2 % 2 == 0 ? -size : size, 0));
            // Each vertex gets only position and colour here; Minecraft also writes the sprite's
            // texture coordinates and light.
            buffer.m_252986_(IDENTITY, x + corner.x(), y + corner.y(), z + corner.z()).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_5752_();
        }
    }
}
