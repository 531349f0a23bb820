/*
 * Defines a client-side texture-sheet particle for the poison type, together with a Provider that
 * the particle engine calls to build one from a spawn position and three speed values. The
 * constructor scales the incoming speeds and picks a random lifetime. On each tick the particle
 * runs the superclass tick, recomputes f_107230_ as a linear fade over that lifetime, then applies
 * its own damping. The same object also serves as its own ParticleOptions, reporting the POISON
 * type and writing nothing to a buffer.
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

public class EntityPoisonGasFX extends TextureSheetParticle implements ParticleOptions {

    protected EntityPoisonGasFX(ClientLevel worldIn, double xCoord, double yCoord, double zCoord, SpriteSet sprites, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
        super(worldIn, xCoord, yCoord, zCoord, xSpeedIn, ySpeedIn, zSpeedIn);
        this.f_172258_ = 0.8F;
        // Keeps a tenth of each incoming component, so a spawn speed of 1.0 becomes 0.1.
        this.f_107215_ *= 0.1F;
        this.f_107216_ *= 0.1F;
        this.f_107217_ *= 0.1F;
        this.f_107663_ *= 0.75F;
        // Lifetime is 24 divided by a factor in [0.2, 1.0), so it runs from 24 up to 120 ticks;
        // Math.random() = 0.5 gives 24 / 0.6 = 40.
        this.f_107225_ = (int) Math.floor(24D / (Math.random() *  0.8D + 0.2D));
        this.f_107227_ = 1F;
        this.f_107228_ = 1F;
        this.f_107229_ = 1F;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        fadeOut();
        // Captured before f_107210_ is overwritten below, so the later comparison tests f_107213_
        // against the value held before this tick's copy.
        double yBeforeMove = this.f_107210_;

        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // The post-increment compares the old f_107224_ against m_107273_() and calls m_107274_
        // once it has been reached.
        if (this.f_107224_++ >= this.m_107273_()) {
            this.m_107274_();
        }

        // When f_107213_ still equals the earlier value, f_107215_ and f_107217_ get a 10% boost
        // before the common damping.
        if (this.f_107213_ == yBeforeMove) {
            this.f_107215_ *= 1.1D;
            this.f_107217_ *= 1.1D;
        }

        // Every component loses 4% per tick; with the boost above, 0.1 becomes 0.1 × 1.1 × 0.96 =
        // 0.1056.
        this.f_107215_ *= 0.96F;
        this.f_107216_ *= 0.96F;
        this.f_107217_ *= 0.96F;

        // While f_107218_ is set, the first and third components are cut to 70% as well, so 0.1
        // without the boost ends at 0.1 × 0.96 × 0.7 = 0.0672.
        if (this.f_107218_) {
            this.f_107215_ *= 0.7F;
            this.f_107217_ *= 0.7F;
        }

    }
    private void fadeOut() {
        // f_107230_ = 1 − f_107224_ / f_107225_. With a lifetime of 40 it is 1 at 0, 0.5 at 20 and
        // 0 at 40. The constructor sets f_107225_ to at least 24.
        this.f_107230_ = -(1F / f_107225_) * f_107224_ + 1F;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public ParticleType<?> m_6012_ () {
        return ModParticles.POISON.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf pBuffer) {}

    @Override
    public String m_5942_() {
        return "poison";
    }

    /**
     * Holds the sprite set given at registration and hands it to each new particle along with
     * position and speeds; the SimpleParticleType argument is ignored.
     */
    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particle, ClientLevel world, double x, double y, double z, double dx, double dy, double dz) {
            return new EntityPoisonGasFX(world, x, y, z, sprites, dx, dy, dz);
        }

    }
}
