/*
 * Zanpakuto info screen: each frame it reads the player's props and prints four rows (name, type,
 * texture and bankai state) at 12-pixel steps from y 40. Below them, a Name button at y 110 hands
 * off to GuiHandler.openZapakutoName.
 */
package talvetec.bleachreborn.screen;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.cilent.GuiHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * The player's zanpakuto: its name, type, texture and bankai, with a button to the naming screen.
 */
public class GuiZanpakuto extends Screen {
    private final Player player;

    public GuiZanpakuto(Player player) {
        super(Component.m_237113_("Zanpakuto"));
        this.player = player;
    }

    protected void m_7856_() {
        this.m_142416_(Button.m_253074_(Component.m_237113_("Name"), button -> GuiHandler.openZapakutoName(this.player))
                .m_252987_(this.f_96543_ / 2 - 50, 110, 100, 20).m_253136_());
    }

    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        ExtendedPlayer props = ClientHooks.getProp(this.player);
        int x = this.f_96543_ / 2 - 100;
        pGuiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 16777215);
        // An empty stored name is shown as "-" so the row never ends in a bare label.
        pGuiGraphics.m_280488_(this.f_96547_, "Name: " + (props.getNameZanpakuto().isEmpty() ? "-" : props.getNameZanpakuto()), x, 40, 16777215);
        // The type is stored as a numeric id; BleachZanpakutoType.byId turns it into a type whose
        // name is printed.
        pGuiGraphics.m_280488_(this.f_96547_, "Type: " + BleachZanpakutoType.byId(props.getTypeZanpakuto()).getName(), x, 52, 16777215);
        pGuiGraphics.m_280488_(this.f_96547_, "Texture: " + props.getTextureZanpakuto(), x, 64, 16777215);
        // The texture is printed as stored, and the bankai flag as "unlocked" or "locked".
        pGuiGraphics.m_280488_(this.f_96547_, "Bankai: " + (props.getBankaiUnlock() ? "unlocked" : "locked"), x, 76, 16777215);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }
}
