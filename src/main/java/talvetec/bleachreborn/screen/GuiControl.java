/*
 * Gigai control screen: one button per OPTIONS entry, labelled by LABELS at the same index and
 * stacked down the centre; a click sends a FlashMessage carrying that option to the server and
 * then calls m_7379_.
 */
package talvetec.bleachreborn.screen;

import talvetec.bleachreborn.bleach.types.FlashOptions;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.FlashMessage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Gigai control: tells the player's gigai to return, follow, stay or act on its own.
 */
public class GuiControl extends Screen {
    private static final String[] LABELS = {"Return", "Follow", "Stay", "Auto"};
    /**
     * Parallel to LABELS: the loop runs over OPTIONS and reads LABELS[i], so both arrays must keep
     * the same length and order.
     */
    private static final FlashOptions[] OPTIONS = {FlashOptions.RETURN_GIGAI_GUI, FlashOptions.FOLLOW_GIGAI_GUI, FlashOptions.STAY_GIGAI_GUI, FlashOptions.AUTO_GIGAI_GUI};
    public GuiControl(Player player) {
        super(Component.m_237115_("gui.bleachreborn.control"));
    }

    protected void m_7856_() {
        for (int i = 0; i < OPTIONS.length; i++) {
            // Copied into a local because the lambda cannot capture the changing i. Buttons sit 22
            // apart from y 40, so Auto, the fourth, is at y 106.
            FlashOptions option = OPTIONS[i];
            this.m_142416_(Button.m_253074_(Component.m_237113_(LABELS[i]), button -> {
                PacketDispatcher.sendToServer(new FlashMessage(option));
                this.m_7379_();
            }).m_252987_(this.f_96543_ / 2 - 50, 40 + i * 22, 100, 20).m_253136_());
        }
    }

    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        pGuiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 16777215);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }
}
