// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

/** Where the frame is seen from: the entity's eyes, turned as it looks. */
public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private final Quaternionf rotation = new Quaternionf();
    /** setup */
    public void m_90575_(BlockGetter level, Entity entity, boolean detached, boolean thirdPersonReverse, float partialTick) {
        position = entity.m_20299_(partialTick);
        rotation.rotationYXZ((float) Math.toRadians(-entity.m_146908_()), (float) Math.toRadians(entity.m_146909_()), 0);
    }
    /** move, along the camera's own axes */
    protected void m_90568_(double forward, double up, double left) {
        org.joml.Vector3f v = rotation.transform(new org.joml.Vector3f((float) -left, (float) up, (float) forward));
        position = position.m_82520_(v.x(), v.y(), v.z());
    }
    public Vec3 m_90583_() { return position; }
    public Quaternionf m_253121_() { return rotation; }
}
