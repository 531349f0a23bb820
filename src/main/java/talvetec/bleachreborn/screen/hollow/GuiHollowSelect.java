/*
 * One screen class with two modes, chosen by whether the pieces list is empty. The public
 * constructor passes no pieces, so m_7856_ builds the menu, each button either handing off to a
 * GuiHandler opener or rolling a value. The subclasses pass a title key, a HollowPart and piece
 * names; each piece button calls choose with its index and then swaps in a fresh menu screen.
 */
package talvetec.bleachreborn.screen.hollow;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.HollowCeroColorType;
import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.bleach.types.VizardMaskType;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.cilent.GuiHandler;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.CeroMessage;
import talvetec.bleachreborn.network.messages.HollowPieceMessage;
import talvetec.bleachreborn.network.messages.ServerSyncMessage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Hollow evolution: opens the screen of each body part and the colour screen, and rolls a new
 * cero colour. A vizard rolls a new cero colour and mask instead. The part screens extend this one
 * with their list of pieces: a chosen piece goes to the server, then this screen comes back.
 */
public class GuiHollowSelect extends Screen {
    private static final String[] PARTS = {"head", "torso", "arms", "legs", "tail", "color"};
    private static final String[] TOOLTIPS = {"head", "torso", "arm", "leg", "tail", "color"};
    /**
     * PARTS, TOOLTIPS and OPENERS line up by row: row i takes its label key from PARTS, its
     * tooltip from TOOLTIPS and its action from OPENERS, so reordering one of them alone
     * mismatches the buttons.
     */
    private static final List<Consumer<Player>> OPENERS = List.of(GuiHandler::openHead, GuiHandler::openTorso, GuiHandler::openArm, GuiHandler::openLeg, GuiHandler::openTail, GuiHandler::openColor);
    protected final Player player;
    private final HollowPart part;
    private final List<String> pieces;

    public GuiHollowSelect(Player player) {
        this(player, "evolution", null, Stream.empty());
    }

    protected GuiHollowSelect(Player player, String key, HollowPart part, Stream<String> pieces) {
        super(Component.m_237115_("gui.bleachreborn.hollow." + key));
        this.player = player;
        this.part = part;
        // A stream can be consumed only once; collecting it here lets every m_7856_ call rebuild
        // the buttons from the same list.
        this.pieces = pieces.toList();
    }

    protected void m_7856_() {
        if (!this.pieces.isEmpty()) {
            for (int i = 0; i < this.pieces.size(); i++) {
                // Captured copy of i for the lambda. choose runs before the screen is swapped, so
                // the piece is sent with this screen's part.
                int id = i;
                this.addButton(i, Component.m_237113_(this.pieces.get(i)), null, button -> {
                    this.choose(id);
                    this.f_96541_.m_91152_(new GuiHollowSelect(this.player));
                });
            }
            return;
        }
        // Shared row counter: a vizard gets the mask at row 0 and the cero at row 1, while
        // everyone else gets the six part buttons at rows 0 to 5 and the cero at row 6.
        int row = 0;
        if (ClientHooks.getProp(this.player).isFaction(BleachFaction.VIZARD)) {
            this.addButton(row++, Component.m_237115_("gui.bleachreborn.vizard.mask"), "vizard.mask.tooltip", button -> {
                // The mask is rolled on the client, stored in the props and then synced; no other
                // screen is opened.
                ClientHooks.getProp(this.player).setMask(VizardMaskType.random());
                PacketDispatcher.sendToServer(new ServerSyncMessage(this.player));
            });
        } else {
            for (; row < PARTS.length; row++) {
                Consumer<Player> opener = OPENERS.get(row);
                this.addButton(row, Component.m_237115_("gui.bleachreborn.hollow." + PARTS[row]), "hollow." + TOOLTIPS[row] + ".tooltip", button -> opener.accept(this.player));
            }
        }
        // The cero colour is rolled here on the client and only sent in a CeroMessage; nothing is
        // stored in the local props.
        this.addButton(row, Component.m_237115_("gui.bleachreborn.hollow.cero"), "hollow.cero.tooltip", button -> PacketDispatcher.sendToServer(new CeroMessage(HollowCeroColorType.random())));
    }

    /** Sends the chosen piece of this screen's body part. */
    protected void choose(int id) {
        PacketDispatcher.sendToServer(new HollowPieceMessage(this.part, id));
    }

    /** Rows of 22 pixels, a second column after eight. */
    private void addButton(int index, Component label, String tooltip, Button.OnPress onPress) {
        // index / 8 picks the column and index % 8 the row. At width 320, index 7 sits at (60,
        // 190) and index 8 starts the second column at (162, 36), leaving 4 pixels between the
        // 98-wide columns.
        Button.Builder builder = Button.m_253074_(label, onPress).m_252987_(this.f_96543_ / 2 - 100 + index / 8 * 102, 36 + index % 8 * 22, 98, 20);
        // Piece buttons pass null and get no tooltip.
        if (tooltip != null) {
            builder.m_257505_(Tooltip.m_257550_(Component.m_237115_("gui.bleachreborn." + tooltip)));
        }
        this.m_142416_(builder.m_253136_());
    }

    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(pGuiGraphics);
        pGuiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 16777215);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }
}
