/*
 * Holds one tab of the skill tree: a widget per displayed skill in insertion order starting with
 * the root, the bounding box of all widgets, and a scroll offset. The box grows as skills are
 * added. The first drawContents call centres the view on the box, and later drags move the view
 * only within it. Drawing fills the window, lays down the optional background, and then draws
 * every connection before any node.
 */
package talvetec.bleachreborn.screen.skilltree.gui;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.skilltree.DisplayInfo;
import talvetec.bleachreborn.bleach.skilltree.Skill;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class SkillTreeTab {
    private final int index;
    private final Skill skilltree;
    private final DisplayInfo display;
    private final SkillWidget root;
    /**
     * Insertion order is both draw order and tooltip priority; the constructor puts the root
     * first.
     */
    private final Map<Skill, SkillWidget> widgets = Maps.newLinkedHashMap();
    private double scrollX;
    private double scrollY;
    /**
     * These start at the extremes so the first widget sets the box; each widget counts as 28 wide
     * and 27 tall from its position.
     */
    private int minX = Integer.MAX_VALUE;
    private int minY = Integer.MAX_VALUE;
    private int maxX = Integer.MIN_VALUE;
    private int maxY = Integer.MIN_VALUE;
    private boolean centered;

    private SkillTreeTab(int index, Skill skilltree, DisplayInfo display) {
        this.index = index;
        this.skilltree = skilltree;
        this.display = display;
        this.root = new SkillWidget(this, skilltree, display);
        this.addWidget(this.root, skilltree);
    }

    @Nullable
    public static SkillTreeTab create(GuiSkillTree screen, int index, Skill skilltree) {
        return skilltree.getDisplay() == null ? null : new SkillTreeTab(index, skilltree, skilltree.getDisplay());
    }

    public Skill getSkilltree() {
        return this.skilltree;
    }

    public SkillWidget getRoot() {
        return this.root;
    }

    public DisplayInfo getDisplay() {
        return this.display;
    }

    public Component getTitle() {
        return this.display.getTitle();
    }

    public int getPage() {
        // Integer division: indexes 0 to MAX_TABS - 1 are page 0, and the next MAX_TABS indexes
        // are page 1.
        return this.index / SkillTreeTabType.MAX_TABS;
    }

    public Map<Skill, SkillWidget> getWidgets() {
        return this.widgets;
    }

    public double getScrollX() {
        return this.scrollX;
    }

    public double getScrollY() {
        return this.scrollY;
    }

    public boolean isMouseOver(int offsetX, int offsetY, double mouseX, double mouseY) {
        return SkillTreeTabType.isMouseOver(offsetX, offsetY, this.index, mouseX, mouseY);
    }

    public void drawTab(GuiGraphics graphics, int offsetX, int offsetY, boolean selected) {
        SkillTreeTabType.draw(graphics, offsetX, offsetY, selected, this.index);
    }

    public void drawIcon(GuiGraphics graphics, int offsetX, int offsetY) {
        graphics.m_280480_(this.display.getIcon(), offsetX + SkillTreeTabType.getX(this.index) + 6, offsetY + SkillTreeTabType.getY() + 9);
    }

    public void addSkill(Skill skill) {
        // A skill with no display gets no widget and leaves the box unchanged.
        if (skill.getDisplay() != null) this.addWidget(new SkillWidget(this, skill, skill.getDisplay()), skill);
    }

    private void addWidget(SkillWidget widget, Skill skill) {
        this.widgets.put(skill, widget);
        this.minX = Math.min(this.minX, widget.getX());
        this.maxX = Math.max(this.maxX, widget.getX() + 28);
        this.minY = Math.min(this.minY, widget.getY());
        this.maxY = Math.max(this.maxY, widget.getY() + 27);
    }

    public void drawContents(GuiGraphics graphics, int x, int y) {
        // Centring waits for the first draw so that skills added after construction are in the
        // box. The flag is never cleared, so later additions do not move the view.
        if (!this.centered) {
            this.recenter();
            this.centered = true;
        }
        // -16777216 is 0xFF000000, the same fill GuiSoulbar uses for its black frame; it goes
        // under the background.
        graphics.m_280509_(x, y, x + GuiSkillTree.WINDOW_INSIDE_WIDTH, y + GuiSkillTree.WINDOW_INSIDE_HEIGHT, -16777216);
        if (this.display.getBackground() != null)
            graphics.m_280218_(this.display.getBackground(), x, y, 0, 0, GuiSkillTree.WINDOW_INSIDE_WIDTH, GuiSkillTree.WINDOW_INSIDE_HEIGHT);
        int left = x + Mth.m_14107_(this.scrollX);
        int top = y + Mth.m_14107_(this.scrollY);
        // Two passes, so that every connection line lies under every node.
        for (SkillWidget widget : this.widgets.values()) widget.drawConnectivity(graphics, left, top);
        for (SkillWidget widget : this.widgets.values()) widget.draw(graphics, left, top);
    }

    public void drawTooltips(GuiGraphics graphics, int mouseX, int mouseY, int offsetX, int offsetY) {
        int left = Mth.m_14107_(this.scrollX);
        int top = Mth.m_14107_(this.scrollY);
        for (SkillWidget widget : this.widgets.values()) {
            // Only the first hovered widget in insertion order gets a tooltip.
            if (widget.isMouseOver(left, top, mouseX, mouseY)) {
                widget.drawHover(graphics, mouseX, mouseY);
                break;
            }
        }
    }

    public void scroll(double dragX, double dragY) {
        // An axis scrolls only when the box is larger than the window, and the offset is clamped
        // to the range from inside size - max to -min. With an inside width of 200 and a box from
        // -50 to 250, scrollX stays in [-50, 50], so either edge can be brought to the window edge
        // but no further.
        if (this.maxX - this.minX > GuiSkillTree.WINDOW_INSIDE_WIDTH)
            this.scrollX = Mth.m_14008_(this.scrollX + dragX, GuiSkillTree.WINDOW_INSIDE_WIDTH - this.maxX, -this.minX);
        if (this.maxY - this.minY > GuiSkillTree.WINDOW_INSIDE_HEIGHT)
            this.scrollY = Mth.m_14008_(this.scrollY + dragY, GuiSkillTree.WINDOW_INSIDE_HEIGHT - this.maxY, -this.minY);
    }

    public void recenter() {
        // Puts the box centre at the window centre, without clamping: a 200-wide window and a box
        // from 0 to 300 give scrollX = 100 - 150 = -50.
        this.scrollX = GuiSkillTree.WINDOW_INSIDE_WIDTH / 2.0 - (this.minX + this.maxX) / 2.0;
        this.scrollY = GuiSkillTree.WINDOW_INSIDE_HEIGHT / 2.0 - (this.minY + this.maxY) / 2.0;
    }
}
