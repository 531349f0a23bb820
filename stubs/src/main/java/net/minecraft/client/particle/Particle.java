// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/** A short-lived point on the client: it moves by its speed, slowed by its friction, until its lifetime is over. */
public abstract class Particle {
    protected double f_107209_, f_107210_, f_107211_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    protected boolean f_107218_;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107227_ = 1, f_107228_ = 1, f_107229_ = 1, f_107230_ = 1;
    protected float f_172258_ = 0.98F;
    protected boolean f_172259_;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
        f_107225_ = 4 + f_107223_.m_188503_(36);
    }

    protected Particle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        this(level, x, y, z);
        f_107215_ = dx; f_107216_ = dy; f_107217_ = dz;
    }

    /** tick: ages, then moves by its speed; a particle blocked from moving up may spread sideways faster. */
    public void m_5989_() {
        f_107209_ = f_107212_; f_107210_ = f_107213_; f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107212_ += f_107215_; f_107213_ += f_107216_; f_107214_ += f_107217_;
        if (f_172259_ && f_107213_ == f_107210_) { f_107215_ *= 1.1; f_107217_ *= 1.1; }
        f_107215_ *= f_172258_; f_107216_ *= f_172258_; f_107217_ *= f_172258_;
    }

    public abstract void m_5744_(VertexConsumer buffer, Camera camera, float partialTick);
    public abstract ParticleRenderType m_7556_();
    /** getLifetime */
    public int m_107273_() { return f_107225_; }
    /** remove */
    public void m_107274_() { removed = true; }
    /** isAlive */
    public boolean m_107276_() { return !removed; }
}
