// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    protected final Minecraft f_92986_;
    public Gui(Minecraft mc) { f_92986_ = mc; }
    public Font m_93082_() { return f_92986_.f_91062_; }
}
