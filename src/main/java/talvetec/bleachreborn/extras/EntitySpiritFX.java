/*
 * Defines the client-side spirit particle and its Provider. The eight-argument constructor sets
 * the first and third speed components to 1, scales the second by 0.01 plus the incoming y speed,
 * then picks a short random lifetime and applies the sprite set. Each tick runs the superclass
 * tick and then sets f_107230_ to fall linearly from 1 to 0 across that lifetime. The
 * four-argument constructor only forwards to the superclass.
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

public class EntitySpiritFX extends TextureSheetParticle implements ParticleOptions {

    int counter;

    protected EntitySpiritFX(ClientLevel pLevel, double pX, double pY, double pZ) {
        super(pLevel, pX, pY, pZ);
    }

    protected EntitySpiritFX(ClientLevel worldIn, double xCoord, double yCoord, double zCoord, SpriteSet sprites, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
        super(worldIn, xCoord, yCoord, zCoord, xSpeedIn, ySpeedIn, zSpeedIn);
        this.f_107215_ = 1D;
        // The second component becomes its superclass-set value times (0.01 + ySpeedIn); with
        // ySpeedIn 0 only 1% of it remains.
        this.f_107216_ *= (0.01F + ySpeedIn);
        this.f_107217_ = 1D;
        xCoord += ((this.f_107223_.m_188501_() - this.f_107223_.m_188501_()) * 0.05F);
        xCoord = yCoord + ((this.f_107223_.m_188501_() - this.f_107223_.m_188501_()) * 0.05F);
        xCoord = zCoord + ((this.f_107223_.m_188501_() - this.f_107223_.m_188501_()) * 0.05F);
        // Lifetime is floor(4 / r + 0.4) with r in [0.2, 1.0), giving 4 to 20 ticks. For example,
        // Math.random() = 0.5 gives r = 0.6 and floor(6.67 + 0.4) = 7.
        this.f_107225_ = (int) Math.floor(4D / (Math.random() *  0.8D + 0.2D) + 0.4D);
        this.m_108339_(sprites);
        this.f_107227_ = 1F;
        this.f_107228_ = 1F;
        this.f_107229_ = 1F;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        fadeOut();
    }

    private void fadeOut() {
        // f_107230_ = 1 − f_107224_ / f_107225_; with a lifetime of 8 it is 0.75 at f_107224_ 2
        // and 0 at 8.
        this.f_107230_ = -(1F / f_107225_) * f_107224_ + 1F;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public ParticleType<?> m_6012_ () {
        return ModParticles.SPIRIT.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf pBuffer) {

    }

    @Override
    public String m_5942_() {
        return "spirit";
    }

    /**
     * Builds particles through the eight-argument constructor, so each one gets the lifetime,
     * sprite set and f_107227_–f_107229_ values set there.
     */
    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particle, ClientLevel world, double x, double y, double z, double dx, double dy, double dz) {
            return new EntitySpiritFX(world, x, y, z, sprites, dx, dy, dz);
        }

    }
}
