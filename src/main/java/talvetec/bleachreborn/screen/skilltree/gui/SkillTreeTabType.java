/*
 * Lays skill tree tabs in a row along the top of the window and draws each one from a shared tab
 * texture; hit tests use the same rectangle the tabs are drawn in.
 */
package talvetec.bleachreborn.screen.skilltree.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public final class SkillTreeTabType {
    private static final ResourceLocation TABS_LOCATION = new ResourceLocation("bleachreborn", "textures/guis/skilltree/tabs.png");
    public static final int WIDTH = 28;
    public static final int HEIGHT = 32;
    /**
     * Integer division drops a partial tab; for example, a 252-wide window would fit 9 tabs.
     */
    public static final int MAX_TABS = GuiSkillTree.WINDOW_WIDTH / WIDTH;

    private SkillTreeTabType() {
    }

    public static int getX(int index) {
        // The index wraps every MAX_TABS tabs: with 9 per row, index 10 sits at x 28, the same x
        // as index 1.
        return (index % MAX_TABS) * WIDTH;
    }

    public static int getY() {
        // The tab starts 28 pixels above the offset, so its bottom 4 pixels overlap the window's
        // top edge.
        return -HEIGHT + 4;
    }

    public static boolean isMouseOver(int offsetX, int offsetY, int index, double mouseX, double mouseY) {
        int x = offsetX + getX(index);
        int y = offsetY + getY();
        return mouseX > x && mouseX < x + WIDTH && mouseY > y && mouseY < y + HEIGHT;
    }

    public static void draw(GuiGraphics graphics, int offsetX, int offsetY, boolean selected, int index) {
        // The texture's u equals the tab's x within the row, so each slot has its own art; v 32
        // gives the selected look and v 0 the unselected one.
        graphics.m_280218_(TABS_LOCATION, offsetX + getX(index), offsetY + getY(), getX(index), selected ? HEIGHT : 0, WIDTH, HEIGHT);
    }
}
