// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** A fluid at a place, known by its fluid's name. */
public final class FluidState {
    private final ResourceLocation fluid;

    public FluidState(ResourceLocation fluid) { this.fluid = fluid; }

    /** is(TagKey) */
    public boolean m_205070_(TagKey<Fluid> tag) { return tag.contains(fluid); }
}
