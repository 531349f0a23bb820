// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray for Level.m_45547_ (every non-air block stops it). */
public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 from() { return from; }

    public Vec3 to() { return to; }

    public enum Block { OUTLINE }

    public enum Fluid { NONE }
}
