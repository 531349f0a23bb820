// Stand-in for Minecraft 1.20.1: only what the mod calls.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@FunctionalInterface
public interface Axis {
    Axis f_252392_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0, 1, 0));
    Axis f_252393_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0, 0, 1));
    Quaternionf m_252961_(float radians);
}
