/*
 * Defines the client-side soul particle and its Provider. The constructor scales the spawn speeds
 * to a tenth, shrinks f_107663_ and draws a random lifetime from f_107223_. Each tick reapplies
 * the stored sprite set after the superclass tick. m_5902_ ramps the size from zero up to full
 * f_107663_ during the first part of the life.
 */
package talvetec.bleachreborn.extras;

import talvetec.bleachreborn.init.ModParticles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.DustParticleOptionsBase;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntitySoulFX<T extends DustParticleOptionsBase> extends TextureSheetParticle implements ParticleOptions {

    /**
     * Kept so m_5989_ can pass the same sprite set to m_108339_ on every tick, not only at
     * construction.
     */
    private final SpriteSet sprites;

    protected EntitySoulFX(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ, pXSpeed , pYSpeed , pZSpeed);
        this.f_172258_ = 0.96F;
        this.f_172259_ = true;
        this.sprites = pSprites;
        this.f_107215_ *= 0.1F;
        this.f_107216_ *= 0.1F;
        this.f_107217_ *= 0.1F;
        this.f_107663_ *= 0.75F;
        // The divisor is m_188500_() × 0.8 + 0.2; a draw of 0.5 gives 8 / 0.6 = 13.33, truncated
        // to 13.
        int baseLifetime = (int) (8.0 / (this.f_107223_.m_188500_() *  0.8D + 0.2D));
        // Multiplying by 1 leaves the value unchanged. Math.max keeps the lifetime at least 1, so
        // the divisor in m_5902_ is nonzero.
        this.f_107225_ = (int) Math.max((float) baseLifetime * 1,1);
        this.m_108339_(pSprites);
    }

    @Override
    public float m_5902_(float pScaleFactor) {
        // The factor is (f_107224_ + pScaleFactor) / f_107225_ × 32, clamped to [0, 1] by
        // Mth.m_14036_. With a lifetime of 32 it reaches 1 once f_107224_ + pScaleFactor hits 1,
        // and stays at full size after that.
        return this.f_107663_ * Mth.m_14036_(((float)this.f_107224_ + pScaleFactor) / this.f_107225_ * 32.0F, 0.0F, 1.0F);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Reapplies the stored sprite set after the superclass tick on every tick.
        this.m_108339_(this.sprites);
    }

    @Override
    public ParticleType<?> m_6012_ () {
        return ModParticles.SOUL.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf pBuffer) {

    }

    @Override
    public String m_5942_() {
        return "soul";
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType particle, ClientLevel world, double x, double y, double z, double dx, double dy, double dz) {
            return new EntitySoulFX<>(world, x, y, z, dx, dy, dz,  sprites);
        }
    }
}
