/*
 * Client screen that shows the player's skill trees as tabs and lets them pick a skill, raise its
 * level and equip it into one of three slots. Every change is sent to the server as a
 * ServerSyncMessage. The tabs map is keyed by each tree's root skill and is filled through the
 * SkillList.Listener callbacks, which m_7856_ turns on by registering this screen with
 * ClientMain.SKILLS; m_7861_ turns them off again. Mouse clicks set selectedTab and selectedSkill.
 * Each frame, m_88315_ draws the window, and renderInfo calls initButtons, which rebuilds the
 * per-skill buttons only when the selection has changed. Page arrows appear only when there are
 * more tabs than SkillTreeTabType.MAX_TABS.
 */
package talvetec.bleachreborn.screen.skilltree.gui;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.logging.LogUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.skilltree.DisplayInfo;
import talvetec.bleachreborn.bleach.skilltree.Skill;
import talvetec.bleachreborn.bleach.skilltree.SkillList;
import talvetec.bleachreborn.bleach.skilltree.SkillProgress;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.cilent.skilltree.ClientMain;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ServerSyncMessage;
import talvetec.bleachreborn.screen.skilltree.GuiFactionSkillTree;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

public class GuiSkillTree extends Screen implements SkillList.Listener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final ResourceLocation WINDOW_LOCATION = new ResourceLocation("bleachreborn", "textures/guis/skilltree/skilltree_window.png");
    private static final Component NO_SKILLS_LABEL = Component.m_237115_("gui.bleachreborn.skilltree.empty");
    private static final Component HUMAN_LABEL = Component.m_237115_("gui.bleachreborn.skilltree.human");
    private static final Component TITLE = Component.m_237115_("gui.bleachreborn.skilltree");
    public static final int WINDOW_WIDTH = 252;
    public static final int WINDOW_HEIGHT = 140;
    /**
     * Offset of the tree viewport inside the window texture. Clicks, tooltips and renderInside all
     * subtract it so that widgets work in viewport-relative coordinates.
     */
    private static final int WINDOW_INSIDE_X = 9;
    private static final int WINDOW_INSIDE_Y = 18;
    public static final int WINDOW_INSIDE_WIDTH = 234;
    public static final int WINDOW_INSIDE_HEIGHT = 113;
    private static final int WINDOW_TITLE_X = 8;
    private static final int WINDOW_TITLE_Y = 6;
    /**
     * Insertion order matters: m_7856_ selects the first tree added, and tabs are drawn and
     * hit-tested in the order their trees arrived.
     */
    private final Map<Skill, SkillTreeTab> tabs = Maps.newLinkedHashMap();
    private final Player player;
    private SkillTreeTab selectedTab;
    /**
     * Zero-based page index, kept between 0 and maxPages by the arrow buttons.
     */
    private int tabPage;
    /**
     * Highest page index rather than a page count, so the label shows maxPages + 1. It is set only
     * when page buttons exist and otherwise stays 0, which hides the label.
     */
    private int maxPages;
    private int guiLeft;
    private int guiTop;
    /**
     * The first left-button drag event only sets this flag, so scrolling starts from the second
     * event. A drag with any other button clears it.
     */
    private boolean isScrolling;
    private SkillWidget selectedSkill;
    /**
     * Widget the skill buttons were last built for. Because initButtons runs every frame,
     * comparing against it avoids rebuilding the buttons each frame.
     */
    private SkillWidget previousSkill;
    private Button previousPage;
    private Button nextPage;

    public GuiSkillTree() {
        // Uses the player held by the running client instance.
        this(Minecraft.m_91087_().f_91074_);
    }

    public GuiSkillTree(Player player) {
        super(Component.m_237113_("Skill Tree"));
        // Only logs the client skills at debug level; the tabs are built later, in m_7856_.
        Iterator<Skill> iterator = ClientMain.SKILLS.getSkills().getAllSkills().iterator();

        while(iterator.hasNext()) {
            Skill skill = iterator.next();
            LOGGER.debug("Found Client Skill: {}", skill);
        }

        this.player = player;
    }

    public Player getPlayer() {
        return this.player;
    }

    public boolean m_7043_() {
        // Returning false keeps the game running while the screen is open.
        return false;
    }

    protected void m_7856_() {
        // Tabs survive a re-init, such as a window resize, so the faction builders run only while
        // the map is empty.
        if (this.tabs.isEmpty()) {
            this.initSkills();
        }

        // Selection is reset on every init, so a resize drops the selected skill and reselects the
        // first tab.
        this.selectedTab = null;
        this.selectedSkill = null;
        ClientMain.SKILLS.setListener(this);
        // selectedTab was just set to null, so this branch runs whenever any tab exists. The else
        // branch can only pass null.
        if (this.selectedTab == null && !this.tabs.isEmpty()) {
            this.selectedTab = this.tabs.values().iterator().next();
            ClientMain.SKILLS.setSelectedTab(this.tabs.values().iterator().next().getSkilltree(), true);
        } else {
            ClientMain.SKILLS.setSelectedTab(this.selectedTab == null ? null : this.selectedTab.getSkilltree(), true);
        }

        // Centres the window, for example a 480-pixel-wide screen gives (480 - 252) / 2 = 114.
        this.guiLeft = (this.f_96543_ - WINDOW_WIDTH) / 2;
        this.guiTop = (this.f_96544_ - WINDOW_HEIGHT) / 2;
        if (this.tabs.size() > SkillTreeTabType.MAX_TABS) {
            // Both arrows sit 50 pixels above the window, one at its left edge and one at its
            // right edge. Each click is clamped to the page range.
            this.previousPage = this.m_142416_(Button.m_253074_(Component.m_237113_("<"), (button) -> {
                this.tabPage = Math.max(this.tabPage - 1, 0);
            }).m_252794_(this.guiLeft, this.guiTop - 50).m_253046_(20, 20).m_253136_());
            this.nextPage = this.m_142416_(Button.m_253074_(Component.m_237113_(">"), (button) -> {
                this.tabPage = Math.min(this.tabPage + 1, this.maxPages);
            }).m_252794_(this.guiLeft + WINDOW_WIDTH - 20, this.guiTop - 50).m_253046_(20, 20).m_253136_());
            // Integer division, so the number of pages grows by one at each full multiple of
            // MAX_TABS.
            this.maxPages = this.tabs.size() / SkillTreeTabType.MAX_TABS;
        }

    }

    /**
     * Calls one builder per faction the player belongs to. When m_7500_ is true, every builder
     * runs, each with its own index from 0 to 4; otherwise each matching builder gets 0.
     */
    public void initSkills() {
        ExtendedPlayer props = ClientHooks.getProp(this.player);
        if (props.isShinigamiFactions() || this.player.m_7500_()) {
            GuiFactionSkillTree.shinigamiSkillTree(this, 0);
        }

        if (props.isHollowFactionsArrancar() || this.player.m_7500_()) {
            GuiFactionSkillTree.hollowSkillTree(this, this.player.m_7500_() ? 1 : 0);
        }

        if (props.isFaction(BleachFaction.QUINCY) || this.player.m_7500_()) {
            GuiFactionSkillTree.quincySkillTree(this, this.player.m_7500_() ? 2 : 0);
        }

        if (props.isFaction(BleachFaction.FULLBRINGER) || this.player.m_7500_()) {
            GuiFactionSkillTree.fullBringSkillTree(this, this.player.m_7500_() ? 3 : 0);
        }

        if (props.isFaction(BleachFaction.BOUNT) || this.player.m_7500_()) {
            GuiFactionSkillTree.bountSkillTree(this, this.player.m_7500_() ? 4 : 0);
        }

    }

    /**
     * Called with reset false from renderInfo on every frame, and with true from update after a
     * level change. Both callers only reach it with a selected widget, and the code below relies
     * on that.
     */
    public void initButtons(boolean reset) {
        // A widget with skill id 0 has no skill behind it, so it gets no buttons; only the cleared
        // state is recorded.
        if (this.selectedSkill != null && this.selectedSkill.getDisplay().getSkillId() == 0) {
            this.clearSkillButtons();
            this.previousSkill = this.selectedSkill;
        } else {
            // Buttons are only rebuilt when the selection changed or a refresh is forced
            if (this.selectedSkill != null && this.selectedSkill == this.previousSkill && !reset) {
                return;
            }

            this.clearSkillButtons();
            ExtendedPlayer props = ClientHooks.getProp(this.player);
            // Shifts guiLeft 10 pixels left on the shinigami tab and 24 pixels right otherwise. On
            // a 480-pixel-wide screen that gives 104 or 138, and the buttons below are placed
            // relative to it.
            this.guiLeft = (this.f_96543_ - WINDOW_WIDTH) / 2 - (this.isShinigamiTab() ? 10 : -24);
            this.guiTop = (this.f_96544_ - WINDOW_HEIGHT) / 2;
            DisplayInfo skillInfo = this.selectedSkill.getDisplay();
            BleachSkill skill = props.getSkill(skillInfo.getSkillId());
            // The "+" button only appears while the current level is below the skill's maximum.
            // The § codes turn the requirement line green when points are available and red when
            // they are not.
            if (props.getSkillCurrentLevel(skill.getId()) != skill.getLevelMax()) {
                String plusToolTip = "Increase skill level" + (props.getSkillPoints() > 0 ? "\n§o§aRequire 1 skill point" : "\n§o§4Require 1 skill point");
                if (this.selectedSkill.getDisplay().isRequireKido()) {
                    plusToolTip = plusToolTip + (props.getKidoPoints() > 0 ? "\n§o§aRequire 1 kido point" : "\n§o§4Require 1 kido point");
                }

                this.m_142416_(Button.m_253074_(Component.m_237113_("+"), this::handleAdd).m_252987_(this.guiLeft + 138, this.guiTop + 4, 12, 11).m_257505_(Tooltip.m_257550_(Component.m_237113_(plusToolTip))).m_253136_());
            }

            // Warns that a skill at level 0 cannot be slotted; equipSlotSkill enforces the same
            // rule.
            String skillToolTip = props.getSkillLevel(skill) == 0 ? "\n§o§4Skill can not be assign to slot" : "";
            // Each slot's tooltip names the skill currently in that slot, unless the slot holds
            // BleachSkill.DEFAULT.
            String current1 = props.getSkill(props.getSkillSlots(0)).equals(BleachSkill.DEFAULT) ? "" : "\n§3Replace current: §b" + props.getSkill(props.getSkillSlots(0)).getDisplayName();
            String current2 = props.getSkill(props.getSkillSlots(1)).equals(BleachSkill.DEFAULT) ? "" : "\n§3Replace current: §b" + props.getSkill(props.getSkillSlots(1)).getDisplayName();
            String current3 = props.getSkill(props.getSkillSlots(2)).equals(BleachSkill.DEFAULT) ? "" : "\n§3Replace current: §b" + props.getSkill(props.getSkillSlots(2)).getDisplayName();
            // canEquip returns an untyped list: element 0 is a Boolean verdict and element 1 is
            // the message, which is coloured green or red according to the verdict.
            List requireAddition = BleachSkill.canEquip(skill, props);
            String additional = (Boolean)requireAddition.get(0) ? "§o§a" + requireAddition.get(1) : "§o§4" + requireAddition.get(1);
            // The three slot buttons are spaced 15 pixels apart and are only added for skills
            // whose info marks them as equipable.
            if (skill.getSkillInfo().isEquipAble()) {
                this.m_142416_(Button.m_253074_(Component.m_237113_("1"), this::handleEquipSlot1).m_252987_(this.guiLeft + 156, this.guiTop + 3, 12, 13).m_257505_(Tooltip.m_257550_(Component.m_237113_("Equip skill slot 1" + skillToolTip + current1 + additional))).m_253136_());
                this.m_142416_(Button.m_253074_(Component.m_237113_("2"), this::handleEquipSlot2).m_252987_(this.guiLeft + 171, this.guiTop + 3, 12, 13).m_257505_(Tooltip.m_257550_(Component.m_237113_("Equip skill slot 2" + skillToolTip + current2 + additional))).m_253136_());
                this.m_142416_(Button.m_253074_(Component.m_237113_("3"), this::handleEquipSlot3).m_252987_(this.guiLeft + 186, this.guiTop + 3, 12, 13).m_257505_(Tooltip.m_257550_(Component.m_237113_("Equip skill slot 3" + skillToolTip + current3 + additional))).m_253136_());
            }

            this.previousSkill = this.selectedSkill;
        }
    }

    // The skill's buttons go; the page buttons stay.
    private void clearSkillButtons() {
        this.m_169413_();
        // previousPage and nextPage are created together in m_7856_, so checking one of them is
        // enough.
        if (this.previousPage != null) {
            this.m_142416_(this.previousPage);
            this.m_142416_(this.nextPage);
        }
    }

    private void update() {
        // Forces a rebuild even though the selection is unchanged, so that the level and point
        // tooltips show the new values.
        this.initButtons(true);
    }

    private void handleAdd(Button button) {
        ExtendedPlayer props = ClientHooks.getProp(this.player);
        BleachSkill skill = props.getSkill(this.selectedSkill.getDisplay().getSkillId());
        // Requires enough skill points to cover the skill's point cost, plus at least one kido
        // point if the skill needs kido. Only the kido point is deducted here.
        if (props.getSkillPoints() >= skill.getSkillInfo().getPointCost() && (!skill.getSkillInfo().requireKido() || props.getKidoPoints() > 0)) {
            props.addSkillLevel(skill);
            if (skill.getSkillInfo().requireKido()) {
                props.setKidoPoints(props.getKidoPoints() - 1);
            }
        }

        // The sync is sent whether or not the level went up, and the buttons are then rebuilt.
        PacketDispatcher.sendToServer(new ServerSyncMessage(this.player));
        this.update();
    }

    private void handleEquipSlot1(Button button) {
        this.equipSlotSkill(0);
    }

    private void handleEquipSlot2(Button button) {
        this.equipSlotSkill(1);
    }

    private void handleEquipSlot3(Button button) {
        this.equipSlotSkill(2);
    }

    /**
     * The index is the zero-based slot from 0 to 2. The slot changes, and a sync is sent, only if
     * the skill has a level above 0 and canEquip's verdict is true.
     */
    private void equipSlotSkill(int index) {
        ExtendedPlayer props = ClientHooks.getProp(this.player);
        BleachSkill skill = props.getSkill(this.selectedSkill.getDisplay().getSkillId());
        int skillLevel = props.getSkillLevel(skill);
        boolean canEquip = (Boolean)BleachSkill.canEquip(skill, props).get(0);
        if (skillLevel != 0 && canEquip) {
            props.setSkillSlots(this.selectedSkill.getDisplay().getSkillId(), index);
            PacketDispatcher.sendToServer(new ServerSyncMessage(this.player));
        }
    }

    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        int offsetX = (this.f_96543_ - WINDOW_WIDTH) / 2;
        int offsetY = (this.f_96544_ - WINDOW_HEIGHT) / 2;
        // A left click on a tab of the current page selects that tab and its root widget. The
        // labelled block exits early when no tab matches.
        if (pButton == 0) {
            findTab:
            {
                Iterator<SkillTreeTab> iterator = this.tabs.values().iterator();

                SkillTreeTab skillTreeTab;
                do {
                    if (!iterator.hasNext()) {
                        break findTab;
                    }

                    skillTreeTab = iterator.next();
                } while(skillTreeTab.getPage() != this.tabPage || !skillTreeTab.isMouseOver(offsetX, offsetY, pMouseX, pMouseY));

                ClientMain.SKILLS.setSelectedTab(skillTreeTab.getSkilltree(), true);
                this.selectedTab = skillTreeTab;
                this.selectedSkill = skillTreeTab.getRoot();
            }
        }

        if (this.selectedTab != null) {
            Iterator<SkillWidget> iterator = this.selectedTab.getWidgets().values().iterator();
            // Converts the click into viewport coordinates, then reuses offsetX and offsetY for
            // the tab's scroll. For example, a click at (200, 150) on a 480 by 240 screen gives
            // insideX = 200 - 114 - 9 = 77 and insideY = 150 - 50 - 18 = 82.
            double insideX = pMouseX - offsetX - WINDOW_INSIDE_X, insideY = pMouseY - offsetY - WINDOW_INSIDE_Y;
            offsetX = Mth.m_14107_(this.selectedTab.getScrollX());
            offsetY = Mth.m_14107_(this.selectedTab.getScrollY());

            while(iterator.hasNext()) {
                SkillWidget widget = iterator.next();
                // This widget test runs for any mouse button. A hit consumes the click and makes
                // the widget the selection, and the buttons for it are built on the next frame.
                if (widget.isMouseOver(offsetX, offsetY, insideX, insideY)) {
                    this.selectedSkill = widget;
                    return true;
                }
            }
        }

        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // If the key matches that key mapping from the options, the screen closes and the mouse is
        // grabbed again, instead of the key being passed to the default handling.
        if (this.f_96541_.f_91066_.f_92055_.m_90832_(pKeyCode, pScanCode)) {
            this.f_96541_.m_91152_(null);
            this.f_96541_.f_91067_.m_91601_();
            return true;
        } else {
            return super.m_7933_(pKeyCode, pScanCode, pModifiers);
        }
    }

    public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        int left = (this.f_96543_ - WINDOW_WIDTH) / 2;
        int top = (this.f_96544_ - WINDOW_HEIGHT) / 2;
        if (pButton != 0) {
            this.isScrolling = false;
            return false;
        } else {
            if (!this.isScrolling) {
                this.isScrolling = true;
            } else if (this.selectedTab != null && pMouseX > left && pMouseX < left + 329 && pMouseY > top && pMouseY < top + 190) {
                this.selectedTab.scroll(pDragX, pDragY);
            }

            return true;
        }
    }

    public boolean m_7920_(int pKeyCode, int pScanCode, int pModifiers) {
        // A bare C key release recentres the selected tab; the event is still passed on
        // afterwards.
        if (pModifiers == 0 && pKeyCode == GLFW.GLFW_KEY_C && this.selectedTab != null) {
            this.selectedTab.recenter();
        }

        return super.m_7920_(pKeyCode, pScanCode, pModifiers);
    }

    public void m_7861_() {
        // Unregisters the screen so the skill list stops calling back into it once it is closed.
        ClientMain.SKILLS.setListener(null);
    }

    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        int left = (this.f_96543_ - WINDOW_WIDTH) / 2;
        int top = (this.f_96544_ - WINDOW_HEIGHT) / 2;
        this.m_280273_(pGuiGraphics);
        // The page label is centred on x = left + 126, half the window width, above the arrow row.
        if (this.maxPages != 0) {
            Component page = Component.m_237113_(String.format("%d / %d", this.tabPage + 1, this.maxPages + 1));
            int width = this.f_96547_.m_92852_(page);
            pGuiGraphics.m_280648_(this.f_96547_, page.m_7532_(), left + 126 - width / 2, top - 44, -1);
        }

        // Order matters: renderInfo also rebuilds the buttons, the window frame is drawn over the
        // tree contents, and tooltips come after the frame. The widgets themselves are drawn last,
        // by super.
        this.renderInfo(pGuiGraphics, pMouseX, pMouseY, left, top);
        this.renderInside(pGuiGraphics, pMouseX, pMouseY, left, top);
        this.renderWindow(pGuiGraphics, left, top);
        this.renderTooltips(pGuiGraphics, pMouseX, pMouseY, left, top);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    public void m_280273_(GuiGraphics pGuiGraphics) {
        // When a world is loaded, draws a translucent gradient and posts Forge's background event;
        // otherwise it falls back to the default background.
        if (this.f_96541_.f_91073_ != null) {
            pGuiGraphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, -1072689136, -804253680);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.BackgroundRendered(this, pGuiGraphics));
        } else {
            this.m_280039_(pGuiGraphics);
        }

    }

    public int getGuiTop() {
        return this.guiTop;
    }

    public int getGuiLeft() {
        return this.guiLeft;
    }

    private void renderInside(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, int pOffsetX, int pOffsetY) {
        SkillTreeTab tab = this.selectedTab;
        if (tab == null) {
            // With no tab there is only a black viewport with two labels. 117 is half of the
            // 234-pixel viewport width, and 56 is about half of its 113-pixel height.
            pGuiGraphics.m_280509_(pOffsetX + WINDOW_INSIDE_X, pOffsetY + WINDOW_INSIDE_Y, pOffsetX + WINDOW_INSIDE_X + WINDOW_INSIDE_WIDTH, pOffsetY + WINDOW_INSIDE_Y + WINDOW_INSIDE_HEIGHT, -16777216);
            int centerX = pOffsetX + WINDOW_INSIDE_X + 117;
            pGuiGraphics.m_280653_(this.f_96547_, NO_SKILLS_LABEL, centerX, pOffsetY + WINDOW_INSIDE_Y + 56 - 4, -1);
            pGuiGraphics.m_280653_(this.f_96547_, HUMAN_LABEL, centerX, pOffsetY + WINDOW_INSIDE_Y + WINDOW_INSIDE_HEIGHT - 9, -1);
        } else {
            tab.drawContents(pGuiGraphics, pOffsetX + WINDOW_INSIDE_X, pOffsetY + WINDOW_INSIDE_Y);
        }

    }

    public void renderWindow(GuiGraphics pGuiGraphics, int pOffsetX, int pOffsetY) {
        RenderSystem.enableBlend();
        pGuiGraphics.m_280218_(WINDOW_LOCATION, pOffsetX, pOffsetY, 0, 0, WINDOW_WIDTH, WINDOW_HEIGHT);
        // Two passes, so that every tab background on the current page is drawn before any icon;
        // only tabs whose page equals tabPage are drawn.
        if (this.tabs.size() > 0) {
            Iterator<SkillTreeTab> iterator = this.tabs.values().iterator();

            SkillTreeTab tab;
            while(iterator.hasNext()) {
                tab = iterator.next();
                if (tab.getPage() == this.tabPage) {
                    tab.drawTab(pGuiGraphics, pOffsetX, pOffsetY, tab == this.selectedTab);
                }
            }

            iterator = this.tabs.values().iterator();

            while(iterator.hasNext()) {
                tab = iterator.next();
                if (tab.getPage() == this.tabPage) {
                    tab.drawIcon(pGuiGraphics, pOffsetX, pOffsetY);
                }
            }
        }

    }

    private void renderTooltips(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, int pOffsetX, int pOffsetY) {
        if (this.selectedTab != null) {
            pGuiGraphics.m_280168_().m_85836_();
            // Moves to the viewport origin and to depth 400, so the tree tooltips render above the
            // window, and passes viewport-relative mouse coordinates.
            pGuiGraphics.m_280168_().m_252880_(pOffsetX + WINDOW_INSIDE_X, pOffsetY + WINDOW_INSIDE_Y, 400);
            RenderSystem.enableDepthTest();
            this.selectedTab.drawTooltips(pGuiGraphics, pMouseX - pOffsetX - WINDOW_INSIDE_X, pMouseY - pOffsetY - WINDOW_INSIDE_Y, pOffsetX, pOffsetY);
            RenderSystem.disableDepthTest();
            pGuiGraphics.m_280168_().m_85849_();
        }

        if (this.tabs.size() > 0) {
            Iterator<SkillTreeTab> iterator = this.tabs.values().iterator();

            while(iterator.hasNext()) {
                SkillTreeTab tab = iterator.next();
                if (tab.getPage() == this.tabPage && tab.isMouseOver(pOffsetX, pOffsetY, pMouseX, pMouseY)) {
                    pGuiGraphics.m_280557_(this.f_96547_, tab.getTitle(), pMouseX, pMouseY);
                }
            }
        }

        int left = (this.f_96543_ - WINDOW_WIDTH) / 2;
        int top = (this.f_96544_ - WINDOW_HEIGHT) / 2;
        ExtendedPlayer props = ClientHooks.getProp(this.player);
        // Hover zones near the top right of the window show the full point counts. The kido zone
        // depends on the player's faction, whereas the KP text in renderInfo depends on the
        // selected tab.
        if (pMouseX > left + 220 && pMouseX < left + 250 && pMouseY > top && pMouseY < top + 20) {
            pGuiGraphics.m_280557_(this.f_96547_, Component.m_237113_("Skill Points: " + props.getSkillPoints()), pMouseX, pMouseY);
        } else if (props.isShinigamiFactions() && pMouseX > left + 190 && pMouseX < left + 215 && pMouseY > top && pMouseY < top + 20) {
            pGuiGraphics.m_280557_(this.f_96547_, Component.m_237113_("Kido Points: " + props.getKidoPoints()), pMouseX, pMouseY);
        }

    }

    private void renderInfo(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, int pOffsetX, int pOffsetY) {
        ExtendedPlayer props = ClientHooks.getProp(this.player);
        int skillPoints = props.getSkillPoints();
        // Values of 100 or more are shown as "99+". The SP text is right-aligned to x = left +
        // 248.
        String skillPointText = "SP: " + (skillPoints < 100 ? skillPoints : "99+");
        pGuiGraphics.m_280488_(this.f_96547_, skillPointText, pOffsetX + 248 - this.f_96547_.m_92895_(skillPointText), pOffsetY + 6, 0);
        if (this.isShinigamiTab()) {
            int kido = props.getKidoPoints();
            String kidoPointText = "KP: " + (kido < 100 ? kido : "99+");
            pGuiGraphics.m_280488_(this.f_96547_, kidoPointText, pOffsetX + 218 - this.f_96547_.m_92895_(skillPointText), pOffsetY + 6, 0);
        }

        if (this.selectedSkill != null) {
            DisplayInfo display = this.selectedSkill.getDisplay();
            String skillName = display.getTitle().getString();
            pGuiGraphics.m_280168_().m_85836_();
            pGuiGraphics.m_280488_(this.f_96547_, skillName, pOffsetX + WINDOW_TITLE_X, pOffsetY + WINDOW_TITLE_Y, 0);
            pGuiGraphics.m_280168_().m_85849_();
            // Root widgets with id 0 show only their title. For other skills, the current and
            // maximum level are drawn at an offset of 105 on the shinigami tab and 140 otherwise.
            if (display.getSkillId() != 0) {
                String skillLevelText = props.getSkillCurrentLevel(display.getSkillId()) + "/" + display.getLevelMax();
                this.f_96547_.m_92895_(skillLevelText);
                int offsetShinigami = this.isShinigamiTab() ? 105 : 140;
                pGuiGraphics.m_280488_(this.f_96547_, skillLevelText, pOffsetX + offsetShinigami, pOffsetY + 6, 0);
            }

            // Runs every frame; initButtons returns early unless the selection has changed.
            this.initButtons(false);
        }
    }

    private boolean isShinigamiTab(ExtendedPlayer props) {
        return props.isShinigamiFactions() || this.selectedTab != null && this.selectedTab.getDisplay().getTitle().getString().equalsIgnoreCase("shinigami");
    }

    /**
     * Matches the tab's displayed title against "shinigami" ignoring case, so it depends on the
     * title text rather than on the faction.
     */
    private boolean isShinigamiTab() {
        if (this.selectedTab != null) {
            String tabName = this.selectedTab.getDisplay().getTitle().getString();
            return this.selectedTab != null && tabName.equalsIgnoreCase("shinigami");
        } else {
            return false;
        }
    }

    public Map<Skill, SkillTreeTab> getTabs() {
        return this.tabs;
    }

    private SkillTreeTab getTreeTab(Skill skill) {
        // Tabs are keyed by root skill, so this walks up the parents first. It returns null when
        // that root has no tab.
        while(skill.getParent() != null) {
            skill = skill.getParent();
        }

        return this.tabs.getOrDefault(skill, null);
    }

    public void onAddSkill(Skill skill) {
        // Skills whose root tree has no tab are ignored.
        LOGGER.debug("Added skill {}: {}", skill.getId(), skill.getDisplay().getIcon());
        SkillTreeTab tree = this.getTreeTab(skill);
        if (tree != null) {
            tree.addSkill(skill);
        }

    }

    public void onRemoveSkill(Skill skill) {
    }

    public void onSelectedTreeChanged(Skill skill) {
    }

    public void onSkillsCleared() {
        this.tabs.clear();
        this.selectedTab = null;
    }

    public void onUpdateSkillProgress(Skill skill, SkillProgress progress) {
    }

    public void onTreeAdded(Skill skill) {
        LOGGER.debug("Added tree {}: {}", skill.getId(), skill.getDisplay().getIcon());
        // The current tab count becomes the new tab's index. A null result from create means no
        // tab is stored.
        SkillTreeTab tree = SkillTreeTab.create(this, this.tabs.size(), skill);
        if (tree != null) {
            this.tabs.put(skill, tree);
            // The selection is only requested when no tab is selected yet, and it is passed false,
            // unlike the selections made in m_7856_ and on tab clicks.
            if (this.selectedTab == null) {
                ClientMain.SKILLS.setSelectedTab(skill, false);
            }
        }

    }

    public void onTreeRemoved(Skill skill) {
        SkillTreeTab tree = this.tabs.get(skill);
        if (tree != null) {
            this.tabs.remove(skill);
        }

    }
}
