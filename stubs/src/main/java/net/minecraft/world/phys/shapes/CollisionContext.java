// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class CollisionContext {
    private static final CollisionContext EMPTY = new CollisionContext(null);
    final Entity entity;

    private CollisionContext(Entity entity) { this.entity = entity; }

    public static CollisionContext m_82749_() { return EMPTY; }
    public static CollisionContext m_82750_(Entity entity) { return new CollisionContext(entity); }
}
