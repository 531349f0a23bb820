// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    /** getName */
    Component m_7755_();
}
