package talvetec.bleachreborn.screen;

import talvetec.bleachreborn.ConfigHandler;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.cilent.ClientHooks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * The mod's HUD overlays, registered above all vanilla ones in CilentEvents: the soul bar, the
 * jump/speed/fly toggles and the three skill slots with the selected skill's name.
 */
public class GuiSoulbar
{
    /**
     * Selected skill seen at the last Gui tick and the ticks its name stays up; GuiTickMixin
     * drives both, and calls getIcon() on the skill every tick, so it never holds null.
     */
    public static BleachSkill lastskillHighlight = BleachSkill.DEFAULT;
    public static int skillHighlightTimer;

    /**
     * Energy bar (the share of the capacity left) over the thinner soul XP bar, with the spirit
     * capacity written above them, bottom left; not drawn for a creative player unless renderCreative is set.
     */
    public static IGuiOverlay HUD = (gui, guiGraphics, partialTick, width, height) -> {
        ExtendedPlayer props = props(gui);
        if (props == null || gui.getMinecraft().f_91074_.m_7500_() && !ConfigHandler.renderCreative) {
            return;
        }
        int left = 2;
        int top = height - 16;
        bar(guiGraphics, left, top, 6, props.getCurrentEnergy(), 0xFF2E8BFF);
        bar(guiGraphics, left, top + 9, 3, props.getSoulXP(), 0xFF7FFF3F);
        guiGraphics.m_280488_(gui.m_93082_(), String.valueOf(props.getCurrentCap()), left, top - 10, 0xFFFFFF);
    };

    /** One line per movement toggle, top left: green while on, grey while off. */
    public static IGuiOverlay TOGGLE = (gui, guiGraphics, partialTick, width, height) -> {
        ExtendedPlayer props = props(gui);
        if (props == null) {
            return;
        }
        Font font = gui.m_93082_();
        guiGraphics.m_280488_(font, "Jump", 2, 2, props.getJump() ? 0x55FF55 : 0x808080);
        guiGraphics.m_280488_(font, "Speed", 2, 12, props.getSpeed() ? 0x55FF55 : 0x808080);
        guiGraphics.m_280488_(font, "Fly", 2, 22, props.getFly() ? 0x55FF55 : 0x808080);
    };

    /**
     * The three skill slots right of the hotbar, the selected one framed. While the highlight
     * timer runs, the selected skill's name shows above the held item's name and fades out over
     * its last 10 ticks, as vanilla does for the held item.
     */
    public static IGuiOverlay SKILL = (gui, guiGraphics, partialTick, width, height) -> {
        ExtendedPlayer props = props(gui);
        if (props == null) {
            return;
        }
        int left = width / 2 + 98;
        int top = height - 19;
        for (int i = 0; i < 3; i++) {
            int x = left + i * 20;
            if (i == props.getSelectedCurrent()) {
                guiGraphics.m_280509_(x - 1, top - 1, x + 17, top + 17, 0x80FFFFFF);
            }
            guiGraphics.m_280480_(props.getSkill(props.getSkillSlots(i)).getIcon(), x, top);
        }
        int alpha = Math.min(255, skillHighlightTimer * 256 / 10);
        if (alpha > 0) {
            Font font = gui.m_93082_();
            String name = lastskillHighlight.getDisplayName();
            guiGraphics.m_280488_(font, name, (width - font.m_92895_(name)) / 2, height - 71, alpha << 24 | 0xFFFFFF);
        }
    };

    /** The local player's data, or null while the GUI is hidden, in spectator mode or in no world. */
    private static ExtendedPlayer props(ForgeGui gui) {
        Minecraft mc = gui.getMinecraft();
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null || mc.f_91074_.m_5833_()) {
            return null;
        }
        return ClientHooks.getProp(mc.f_91074_);
    }

    /** A black frame 82 wide, filled from the left by the given share. */
    private static void bar(GuiGraphics guiGraphics, int x, int y, int height, float share, int color) {
        guiGraphics.m_280509_(x, y, x + 82, y + height + 2, 0xFF000000);
        if (share > 0) {
            guiGraphics.m_280509_(x + 1, y + 1, x + 1 + (int) (80 * share), y + 1 + height, color);
        }
    }
}
