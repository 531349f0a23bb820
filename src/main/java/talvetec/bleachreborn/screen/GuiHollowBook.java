/*
 * Hollow tome screen with no buttons: each frame it reads the player's props once and prints their
 * spirit cap and hollow kills. It then prints one row per FORMS entry with that form's cap and
 * kill requirements, marking and colouring each row whose isEnvolvable check passes for these
 * props.
 */
package talvetec.bleachreborn.screen;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.cilent.ClientHooks;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Hollow tome: the hollow forms with what each needs (spirit cap, hollow kills), against the
 * player's own, and whether the player may evolve into it now.
 */
public class GuiHollowBook extends Screen {
    /**
     * Rows appear on screen in this array's order and step 12 pixels from y 58, so ARRANCAR, the
     * fifth, is drawn at y 106.
     */
    private static final BleachFaction[] FORMS = {BleachFaction.HOLLOW, BleachFaction.MENOS, BleachFaction.ADJUCHAS, BleachFaction.VASTO_LORDE, BleachFaction.ARRANCAR};
    private final Player player;

    public GuiHollowBook(Player player) {
        super(Component.m_237115_("item.bleachreborn.hollow_book"));
        this.player = player;
    }

    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        ExtendedPlayer props = ClientHooks.getProp(this.player);
        int x = this.f_96543_ / 2 - 100;
        pGuiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 16777215);
        pGuiGraphics.m_280488_(this.f_96547_, "Spirit cap: " + props.getCurrentCap() + ", hollow kills: " + props.getHollowKills(), x, 40, 16777215);
        for (int i = 0; i < FORMS.length; i++) {
            BleachFaction form = FORMS[i];
            // A ready row gets the suffix and the colour 5635925, which is 0x55FF55, the same
            // green the HUD toggles use when on; other rows keep 16777215.
            boolean ready = form.isEnvolvable(props);
            pGuiGraphics.m_280488_(this.f_96547_, form.getFactionName() + ": cap " + form.getRequirementCap() + ", kills " + form.getRequireHollowKills()
                    + (ready ? " (ready)" : ""), x, 58 + i * 12, ready ? 5635925 : 16777215);
        }
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }
}
