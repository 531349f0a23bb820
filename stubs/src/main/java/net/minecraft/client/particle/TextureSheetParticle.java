// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

/** A square particle showing one texture of its sprite set. */
public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected ResourceLocation sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) { super(level, x, y, z, dx, dy, dz); }

    /** setSpriteFromAge */
    public void m_108339_(SpriteSet sprites) { sprite = sprites.m_5819_(f_107224_, f_107225_); }
}
