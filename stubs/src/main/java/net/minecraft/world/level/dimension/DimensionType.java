// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

/** A dimension's kind; only the sky effects name is read. */
public record DimensionType(ResourceLocation f_63837_) {
    public static final ResourceLocation OVERWORLD_EFFECTS = new ResourceLocation("minecraft", "overworld");
}
