/*
 * Player card screen: builds two buttons side by side, one swapping in a new GuiSkillTree for the
 * same player and one handing off to GuiHandler.openHollow, then on each frame draws the title and
 * the player's stats text, one line per newline-separated piece.
 */
package talvetec.bleachreborn.screen;

import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.cilent.GuiHandler;
import talvetec.bleachreborn.screen.skilltree.gui.GuiSkillTree;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Player card: the player's stats, with buttons to the skill tree and to the hollow customization.
 */
public class GuiCard extends Screen {
    private final Player player;

    public GuiCard(Player player) {
        super(Component.m_237115_("gui.bleachreborn.card"));
        this.player = player;
    }

    protected void m_7856_() {
        // Both buttons are 100 wide, at width/2 - 102 and width/2 + 2, which leaves a 4-pixel gap
        // centred on the screen: at width 320 they span 58-158 and 162-262, both at y 130.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.bleachreborn.button.skill_tree"), button -> this.f_96541_.m_91152_(new GuiSkillTree(this.player)))
                .m_252987_(this.f_96543_ / 2 - 102, 130, 100, 20).m_257505_(Tooltip.m_257550_(Component.m_237115_("gui.bleachreborn.button.tooltip.skill_tree"))).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.bleachreborn.button.customize"), button -> GuiHandler.openHollow(this.player))
                .m_252987_(this.f_96543_ / 2 + 2, 130, 100, 20).m_257505_(Tooltip.m_257550_(Component.m_237115_("gui.bleachreborn.button.tooltip.customize"))).m_253136_());
    }

    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        pGuiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 16777215);
        // The stats are fetched and split on every frame, so any change shows at once. split drops
        // trailing empty strings, and an empty stats string still gives one empty line.
        String[] lines = ClientHooks.getProp(this.player).getStats().split("\n");
        for (int i = 0; i < lines.length; i++) {
            // Lines step 12 pixels from y 40: the eighth (i = 7) lands at 124, and a ninth would
            // start at 136, below the top of the buttons at 130.
            pGuiGraphics.m_280488_(this.f_96547_, lines[i], this.f_96543_ / 2 - 100, 40 + i * 12, 16777215);
        }
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }
}
