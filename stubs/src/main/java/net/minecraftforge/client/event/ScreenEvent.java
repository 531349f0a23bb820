// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    protected ScreenEvent(Screen screen) {}

    public static class BackgroundRendered extends ScreenEvent {
        private final GuiGraphics graphics;
        public BackgroundRendered(Screen screen, GuiGraphics graphics) { super(screen); this.graphics = graphics; }
        public GuiGraphics getGuiGraphics() { return graphics; }
    }
}
