/*
 * Holds one skill's node in a tab's tree, with grid coordinates fixed at construction and turned
 * into pixels. Every draw and hit test takes the tab's scroll offsets, so nothing here tracks
 * scrolling. A connector runs to the parent's widget, which is found through the owning tab's
 * widget map. Hidden skills draw nothing, draw no connector and never report the mouse over them.
 */
package talvetec.bleachreborn.screen.skilltree.gui;

import talvetec.bleachreborn.bleach.skilltree.DisplayInfo;
import talvetec.bleachreborn.bleach.skilltree.Skill;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class SkillWidget {
    private static final ResourceLocation WIDGETS_LOCATION = new ResourceLocation("bleachreborn", "textures/guis/skilltree/widgets.png");
    public static final int SIZE = 26;
    private final SkillTreeTab tab;
    private final Skill skill;
    private final DisplayInfo display;
    private final int x;
    private final int y;

    public SkillWidget(SkillTreeTab tab, Skill skill, DisplayInfo display) {
        this.tab = tab;
        this.skill = skill;
        this.display = display;
        DisplayInfo.Position position = display.getPosition();
        // Columns are 28 pixels apart and rows 27, so position (2, 3) becomes (56, 81); a missing
        // position puts the node at (0, 0).
        this.x = position == null ? 0 : position.x * 28;
        this.y = position == null ? 0 : position.y * 27;
    }

    public DisplayInfo getDisplay() {
        return this.display;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public boolean isVisible() {
        return !this.display.isHidden();
    }

    public void drawConnectivity(GuiGraphics graphics, int scrollX, int scrollY) {
        // A skill whose parent has no widget in this tab, such as a root, draws no line.
        SkillWidget parent = this.tab.getWidgets().get(this.skill.getParent());
        if (parent == null || !this.isVisible() || !parent.isVisible() || !this.display.isConnect()) return;
        // -1 is opaque white and -16777216 is 0xFF000000, opaque black.
        int color = this.display.isUnlocked() ? -1 : -16777216;
        int fromX = scrollX + parent.x + SIZE / 2, fromY = scrollY + parent.y + SIZE / 2;
        int toX = scrollX + this.x + SIZE / 2, toY = scrollY + this.y + SIZE / 2;
        // The connector is an elbow: across from the parent's centre to midX, then vertical, then
        // across into this node. With centres at x 13 and 69, midX is 41.
        int midX = (fromX + toX) / 2;
        line(graphics, fromX, fromY, midX, fromY, color);
        line(graphics, midX, fromY, midX, toY, color);
        line(graphics, midX, toY, toX, toY, color);
    }

    private static void line(GuiGraphics graphics, int x1, int y1, int x2, int y2, int color) {
        // The fill's end corner is exclusive, so adding 1 to the max includes both end points and
        // gives a 1-pixel line whichever way the points are ordered.
        graphics.m_280509_(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2) + 1, Math.max(y1, y2) + 1, color);
    }

    public void draw(GuiGraphics graphics, int scrollX, int scrollY) {
        if (!this.isVisible()) return;
        // The frame kind's ordinal picks the 26-wide column, with unlocked frames at v 128 and
        // locked ones at v 154; the icon inset of 5 centres a 16-pixel item in the 26-pixel frame.
        graphics.m_280218_(WIDGETS_LOCATION, scrollX + this.x, scrollY + this.y, this.display.getFrame().ordinal() * SIZE, this.display.isUnlocked() ? 128 : 154, SIZE, SIZE);
        graphics.m_280480_(this.display.getIcon(), scrollX + this.x + 5, scrollY + this.y + 5);
    }

    public void drawHover(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280557_(Minecraft.m_91087_().f_91062_, this.display.getTitle(), mouseX, mouseY);
        graphics.m_280557_(Minecraft.m_91087_().f_91062_, this.display.getDescription(), mouseX, mouseY + 12);
    }

    public boolean isMouseOver(int scrollX, int scrollY, double mouseX, double mouseY) {
        // The mouse must first fall inside the window's inner area, so nodes scrolled past the
        // visible region cannot be hovered; unlike the tabs, the node bounds include their edges.
        if (!this.isVisible() || mouseX <= 0 || mouseX >= GuiSkillTree.WINDOW_INSIDE_WIDTH || mouseY <= 0 || mouseY >= GuiSkillTree.WINDOW_INSIDE_HEIGHT) return false;
        int left = scrollX + this.x;
        int top = scrollY + this.y;
        return mouseX >= left && mouseX <= left + SIZE && mouseY >= top && mouseY <= top + SIZE;
    }
}
