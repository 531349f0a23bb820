/*
 * Faction selector screen: one button per FACTIONS entry, labelled with its faction name, that
 * sends the FlashOptions at the same index of OPTIONS to the server and then calls m_7379_. Each
 * frame it draws the title and, under it, the name of the player's current faction.
 */
package talvetec.bleachreborn.screen;

import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.FlashOptions;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.FlashMessage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Faction selector: one button per starting faction; the server sets the chosen one.
 */
public class GuiFaction extends Screen {
    private static final BleachFaction[] FACTIONS = {BleachFaction.SHINIGAMI, BleachFaction.QUINCY, BleachFaction.HOLLOW, BleachFaction.HUMAN};
    /**
     * Parallel to FACTIONS: the loop is bounded by FACTIONS.length but indexes OPTIONS, so the two
     * arrays must match in length and order.
     */
    private static final FlashOptions[] OPTIONS = {FlashOptions.SET_FACTION_SHINIGAMI_GUI, FlashOptions.SET_FACTION_QUINCY_GUI, FlashOptions.SET_FACTION_HOLLOW_GUI, FlashOptions.SET_FACTION_HUMAN_GUI};
    private final Player player;

    public GuiFaction(Player player) {
        super(Component.m_237115_("gui.bleachreborn.faction"));
        this.player = player;
    }

    public GuiFaction(Player player, ItemStack item) {
        this(player);
    }

    protected void m_7856_() {
        for (int i = 0; i < FACTIONS.length; i++) {
            FlashOptions option = OPTIONS[i];
            this.m_142416_(Button.m_253074_(Component.m_237113_(FACTIONS[i].getFactionName()), button -> {
                PacketDispatcher.sendToServer(new FlashMessage(option));
                this.m_7379_();
            }).m_252987_(this.f_96543_ / 2 - 50, 50 + i * 22, 100, 20).m_253136_());
        }
    }

    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        pGuiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 16777215);
        // Read from the props on every frame rather than stored, so any change to the faction
        // there shows on the next frame.
        pGuiGraphics.m_280653_(this.f_96547_, Component.m_237113_(ClientHooks.getProp(this.player).getFactionEnum().getFactionName()), this.f_96543_ / 2, 34, 16777215);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }
}
