// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    public final AABB bounds;

    public VoxelShape(AABB bounds) { this.bounds = bounds; }
}
