// Stand-in for Minecraft 1.20.1: only what the mod calls.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Unlike the game's Axis, there is no static of(Vector3f) factory.
 */
@FunctionalInterface
public interface Axis {
    Axis f_252495_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(-1, 0, 0));
    Axis f_252529_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(1, 0, 0));
    Axis f_252392_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0, -1, 0));
    Axis f_252436_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0, 1, 0));
    Axis f_252393_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0, 0, -1));
    Axis f_252403_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0, 0, 1));
    Quaternionf m_252961_(float radians);
    default Quaternionf m_252977_(float degrees) { return m_252961_((float) Math.toRadians(degrees)); }
}
