/*
 * Zanpakuto naming screen: adds a text box pre-filled with the current zanpakuto name from the
 * player's props, plus a Done button. Done trims the text and, if anything is left, sends it with
 * the player in a ZanpkautoNameMessage and calls m_7379_.
 */
package talvetec.bleachreborn.screen;

import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ZanpkautoNameMessage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Names the zanpakuto: the typed name goes to the server, which names the held sword with it.
 */
public class GuiName extends Screen {
    private final Player player;
    /**
     * Set in m_7856_ and read by the Done lambda at click time, so the button reads the box
     * created in the same m_7856_ call.
     */
    private EditBox nameBox;

    public GuiName(Player player) {
        super(Component.m_237113_("Zanpakuto name"));
        this.player = player;
    }

    protected void m_7856_() {
        this.nameBox = this.m_142416_(new EditBox(this.f_96547_, this.f_96543_ / 2 - 75, 50, 150, 20, this.f_96539_));
        this.nameBox.m_94144_(ClientHooks.getProp(this.player).getNameZanpakuto());
        this.m_7522_(this.nameBox);
        this.m_142416_(Button.m_253074_(Component.m_237113_("Done"), button -> {
            String name = this.nameBox.m_94155_().trim();
            // Whitespace-only input such as "   " trims to empty, sends nothing and skips m_7379_.
            // Input of "  Blade  " is sent as "Blade".
            if (!name.isEmpty()) {
                PacketDispatcher.sendToServer(new ZanpkautoNameMessage(this.player, name));
                this.m_7379_();
            }
        }).m_252987_(this.f_96543_ / 2 - 50, 80, 100, 20).m_253136_());
    }

    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        pGuiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 16777215);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }
}
