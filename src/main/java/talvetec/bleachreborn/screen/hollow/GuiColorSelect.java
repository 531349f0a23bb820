/*
 * Colour screen: lists Utils.hollowColorTable as hex codes. Instead of sending a piece, a click
 * stores the chosen index as the hollow colour and syncs the player.
 */
package talvetec.bleachreborn.screen.hollow;

import java.util.stream.Stream;

import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ServerSyncMessage;
import talvetec.bleachreborn.util.Utils;

import net.minecraft.world.entity.player.Player;

/**
 * The hollow body colour, one of Utils.hollowColorTable, shown as its hex code.
 */
public class GuiColorSelect extends GuiHollowSelect {
    public GuiColorSelect(Player player) {
        // Masking with 16777215 keeps the low 24 bits, so a getRGB() of 0xFFFF0000 prints as
        // #FF0000. The part is null because choose is overridden.
        super(player, "color", null, Stream.of(Utils.hollowColorTable).map(color -> String.format("#%06X", color.getRGB() & 16777215)));
    }

    protected void choose(int id) {
        ClientHooks.getProp(this.player).setHollowColor(id);
        PacketDispatcher.sendToServer(new ServerSyncMessage(this.player));
    }
}
