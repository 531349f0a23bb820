/*
 * Defines the client-side tensho particle and its Provider. The particle is built the same way as
 * the spirit particle, except that it sets no f_107227_–f_107229_ values. The constructor forces
 * the first and third speed components to 1, scales the second, and draws a lifetime of 4 to 20
 * ticks. Each tick runs the superclass tick and then fades f_107230_ linearly from 1 to 0 over
 * that lifetime. The render override passes straight through to the superclass.
 */
package talvetec.bleachreborn.extras;

import com.mojang.blaze3d.vertex.VertexConsumer;

import talvetec.bleachreborn.init.ModParticles;

import net.minecraft.client.Camera;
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

public class EntityTenshoFX extends TextureSheetParticle implements ParticleOptions {

    int counter;

    protected EntityTenshoFX(ClientLevel worldIn, double xCoord, double yCoord, double zCoord, SpriteSet sprites, double xSpeedIn, double ySpeedIn,
                             double zSpeedIn) {
        super(worldIn, xCoord, yCoord, zCoord, xSpeedIn, ySpeedIn, zSpeedIn);
        this.f_107215_ = 1D;
        // Scales the superclass-set second component by 0.01 + ySpeedIn; a ySpeedIn of 0.09
        // multiplies it by 0.1.
        this.f_107216_ *= (0.01F + ySpeedIn);
        this.f_107217_ = 1D;
        xCoord += ((this.f_107223_.m_188501_() - this.f_107223_.m_188501_()) * 0.05F);
        xCoord = yCoord + ((this.f_107223_.m_188501_() - this.f_107223_.m_188501_()) * 0.05F);
        xCoord = zCoord + ((this.f_107223_.m_188501_() - this.f_107223_.m_188501_()) * 0.05F);
        // r = Math.random() × 0.8 + 0.2 lies in [0.2, 1.0), so floor(4 / r + 0.4) runs from 4 up
        // to 20; r = 0.25 gives floor(16.4) = 16.
        this.f_107225_ = (int) Math.floor(4D / (Math.random() * 0.8D + 0.2D) + 0.4D);
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        fadeOut();
    }

    private void fadeOut() {
        // Linear fade: f_107230_ = 1 − f_107224_ / f_107225_. With a lifetime of 16, f_107224_ 4
        // gives 0.75.
        this.f_107230_ = -(1F / f_107225_) * f_107224_ + 1F;
    }

    @Override
    public void m_5744_(VertexConsumer pBuffer, Camera pRenderInfo, float pPartialTicks) {
        // Passes the buffer, camera and partial tick through to the superclass unchanged.
        super.m_5744_(pBuffer, pRenderInfo, pPartialTicks);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public ParticleType<?> m_6012_ () {
        return ModParticles.TENSHO.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf pBuffer) {
    }

    @Override
    public String m_5942_() {
        return "tensho";
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particle, ClientLevel world, double x, double y, double z, double dx, double dy, double dz) {
            return new EntityTenshoFX(world, x, y, z, sprites, dx, dy, dz);
        }

    }

}
