// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;

/** The textures of one particle kind, as its particle description lists them. */
public interface SpriteSet {
    /** get: the texture for this age of that lifetime. */
    ResourceLocation m_5819_(int age, int lifetime);
}
