/*
 * Defines the client-side wind particle and its Provider. The constructor gives the superclass
 * zero speeds, whatever the spawn speeds are. It then sets f_107227_–f_107229_ to 2, shrinks
 * f_107663_ and derives a lifetime from a random base scaled by m_5902_(1.0F). Each tick runs the
 * superclass tick and then fades f_107230_ linearly from 1 to 0 over that lifetime.
 */
package talvetec.bleachreborn.extras;

import talvetec.bleachreborn.init.ModParticles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntityWindFX extends TextureSheetParticle implements ParticleOptions  {

    float reddustParticleScale, Radius;
    double motionXBegin, motionZBegin;
    int counter;

    protected EntityWindFX(ClientLevel worldIn, double xCoord, double yCoord, double zCoord, SpriteSet sprites, double xSpeedIn, double ySpeedIn,
                           double zSpeedIn) {
        // Zero speeds go to the superclass, so the three speed arguments never reach it.
        super(worldIn, xCoord, yCoord, zCoord, 0D, 0D, 0D);
        this.motionXBegin = ySpeedIn;
        this.motionZBegin = zSpeedIn;
        if (ySpeedIn == 0D) {
            ySpeedIn = 1D;
        }

        float scale = (float) Math.random() * 0.4F + 0.6F;
        this.f_107227_ = 2F;
        this.f_107228_ = 2F;
        this.f_107229_ = 2F;

        this.f_107663_ *= 0.75F;
        this.Radius = 1 + this.f_107223_.m_188501_() + this.f_107223_.m_188503_(5);
        // Records f_107663_ after the 0.75 reduction.
        this.reddustParticleScale = this.f_107663_;
        // If m_188500_() returns 0.5, the divisor is 0.6 and the base is 10 / 0.6 = 16.67,
        // truncated to 16.
        int baseLifetime = (int) (10.0 / (this.f_107223_.m_188500_() * 0.8D + 0.2D));
        // Scales the base by m_5902_(1.0F) and truncates, with Math.max keeping at least 1 so
        // fadeOut's divisor is nonzero; a base of 16 and a factor of 0.5 give 8.
        this.f_107225_ = (int) Math.max((float) baseLifetime * m_5902_(1.0F), 1);
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        fadeOut();
    }

    private void fadeOut() {
        // f_107230_ = 1 − f_107224_ / f_107225_; with a lifetime of 8 it is 0.5 at f_107224_ 4.
        this.f_107230_ = -(1F / f_107225_) * f_107224_ + 1F;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public ParticleType<?> m_6012_ () {
        return ModParticles.WIND.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf pBuffer) {

    }

    @Override
    public String m_5942_() {
        return "wind";
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particle, ClientLevel world, double x, double y, double z, double dx, double dy, double dz) {
            return new EntityWindFX(world, x, y, z, sprites, dx, dy, dz);
        }

    }
}
