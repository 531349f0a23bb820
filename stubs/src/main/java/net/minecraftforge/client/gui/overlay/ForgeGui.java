// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class ForgeGui extends Gui {
    public ForgeGui(Minecraft mc) { super(mc); }
    public Minecraft getMinecraft() { return f_92986_; }
}
