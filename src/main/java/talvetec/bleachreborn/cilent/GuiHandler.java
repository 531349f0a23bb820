/*
 * Opens the mod's screens on the client. Each method first checks that the Minecraft client
 * instance exists. It then passes a newly built screen for the given player to the client's
 * screen-setting call, which takes the place of whatever screen is showing. openHollow adds a
 * gate: it asks ClientHooks for the cached ExtendedPlayer and opens the hollow selection screen
 * only when that data reports the arrancar hollow faction. Otherwise it shows the player a
 * translated message and opens no screen. The faction variant that takes an item also clears the
 * current screen before showing the new one.
 */
package talvetec.bleachreborn.cilent;

import talvetec.bleachreborn.screen.GuiCard;
import talvetec.bleachreborn.screen.GuiControl;
import talvetec.bleachreborn.screen.GuiFaction;
import talvetec.bleachreborn.screen.GuiHollowBook;
import talvetec.bleachreborn.screen.GuiName;
import talvetec.bleachreborn.screen.GuiZanpakuto;
import talvetec.bleachreborn.screen.archive.GuiHairclip;
import talvetec.bleachreborn.screen.hollow.GuiArmOptions;
import talvetec.bleachreborn.screen.hollow.GuiColorSelect;
import talvetec.bleachreborn.screen.hollow.GuiHeadOptions;
import talvetec.bleachreborn.screen.hollow.GuiHollowSelect;
import talvetec.bleachreborn.screen.hollow.GuiLegsOptions;
import talvetec.bleachreborn.screen.hollow.GuiTailOptions;
import talvetec.bleachreborn.screen.hollow.GuiTorsoOptions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GuiHandler {
    public static void openZapakuto(Player player) {
        // Without this null check, the chained call would throw whenever no client instance exists
        // yet; the same guard repeats in every method here.
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiZanpakuto(player));
        }
    }
    public static void openZapakutoName(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiName(player));
        }
    }
    public static void openBook(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiHollowBook(player));
        }
    }
    public static void openFaction(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiFaction(player));
        }
    }
    public static void openFaction(Player player, ItemStack item) {
        if (Minecraft.m_91087_() != null) {
            // Passing null first clears the current screen. The GuiFaction for this item is only
            // constructed after that, when the next line's arguments are evaluated, and is then
            // shown.
            Minecraft.m_91087_().m_91152_(null);
            Minecraft.m_91087_().m_91152_(new GuiFaction(player, item));
        }
    }
    /**
     * Accepts only the local player type and shows GuiCard; guiMessage below shows the same
     * GuiCard screen for any Player.
     */
    public static void openKido(LocalPlayer player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiCard(player));
        }
    }
    public static void guiMessage(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiCard(player));
        }
    }
    public static void openControl(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiControl(player));
        }
    }
    public static void openHollow(Player player) {
        if (Minecraft.m_91087_() != null) {
            // The check reads ClientHooks' cached ExtendedPlayer, so the data tested is whichever
            // player's was cached first, filled from this player only if nothing was cached yet.
            if (ClientHooks.getProp(player).isHollowFactionsArrancar()){
                Minecraft.m_91087_().m_91152_(new GuiHollowSelect(player));
            }else {
                // Uses the translation key text.bleachreborn.hollow_not as the message text
                // instead of opening a screen.
                player.m_5661_(Component.m_237115_("text.bleachreborn.hollow_not"), true);
            }

        }
    }
    /**
     * This method, the torso, tail, leg and arm option screens, and the colour screen below all
     * use the same guard with no faction check, so they open even when openHollow would refuse.
     */
    public static void openHead(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiHeadOptions(player));
        }
    }
    public static void openTorso(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiTorsoOptions(player));
        }
    }
    public static void openTail(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiTailOptions(player));
        }
    }
    public static void openLeg(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiLegsOptions(player));
        }
    }
    public static void openColor(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiColorSelect(player));
        }
    }
    public static void openArm(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiArmOptions(player));
        }
    }
    /**
     * Opens the hair clip screen from the archive screen package, behind the same guard as the
     * rest.
     */
    public static void openHairClip(Player player) {
        if (Minecraft.m_91087_() != null) {
            Minecraft.m_91087_().m_91152_(new GuiHairclip(player));
        }
    }

}
