/*
 * Opens the mod's screens through items, keys and GuiHandler.openKido, then clicks through them by
 * button label or screen coordinates. Each chosen value is checked on the server player, and the
 * faction is also checked on the client copy. The skill tree tests find the first skill icon in
 * the look frame and click at offsets from its corner to select a skill, raise it with the plus
 * button or pick another entry.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.cilent.GuiHandler;

class ScreensTest {
    @TempDir
    Path dir;

    @Test
    void factionSelectorSendsTheChosenFactionToTheServer() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("hold bleachreborn:faction_selector");
        assertTrue(host.run("use").contains("Screen open: GuiFaction"));
        assertTrue(host.run("click Quincy").contains("Screen closed"));
        assertEquals(BleachFaction.QUINCY, ExtendedPlayer.get(host.player).getFactionEnum());
        assertEquals(BleachFaction.QUINCY, ClientHooks.getProp(host.minecraft.f_91074_).getFactionEnum());
    }

    @Test
    void playerCardOpensTheSkillTreeAndTheHollowScreensWhoseChoiceReachesTheServer() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction hollow Dev");
        // openKido is called with the client player, and the next frame shows the player card with
        // the faction line.
        GuiHandler.openKido(host.minecraft.f_91074_);
        assertTrue(host.run("look").contains("Faction: Hollow"));
        assertTrue(host.run("click Skill tree").contains("Screen open: GuiSkillTree"));
        host.run("/bleach points add skill Dev 10");
        // The first "[bleachreborn:skill_item at X Y]" gives the icon's top-left corner, and
        // adding 8 to each coordinate clicks inside it. For an icon at 40 60, the click lands at
        // 48 68.
        Matcher icon = Pattern.compile("\\[bleachreborn:skill_item at (\\d+) (\\d+)]").matcher(host.run("look"));
        assertTrue(icon.find());
        host.run("click at " + (Integer.parseInt(icon.group(1)) + 8) + " " + (Integer.parseInt(icon.group(2)) + 8));
        // Selecting the skill shows 0/8. Plus must then spend skill points and show 1/8.
        assertTrue(host.run("look").contains("0/8"));
        host.run("click +");
        assertTrue(ExtendedPlayer.get(host.player).getSkillPoints() < 10);
        assertTrue(host.run("look").contains("1/8"));
        // Adding 35 to y instead of 8 clicks 27 pixels below the first click, and that click must
        // bring up the Glob entry.
        host.run("click at " + (Integer.parseInt(icon.group(1)) + 8) + " " + (Integer.parseInt(icon.group(2)) + 35));
        assertTrue(host.run("look").contains("Glob"));

        // Switching to arrancar and reopening the card gives the Customize button that leads to
        // the hollow part screens.
        host.run("/bleach faction arrancar Dev");
        GuiHandler.openKido(host.minecraft.f_91074_);
        assertTrue(host.run("click Customize").contains("Screen open: GuiHollowSelect"));
        assertTrue(host.run("click Head").contains("Screen open: GuiHeadOptions"));
        assertTrue(host.run("click Horned").contains("Screen open: GuiHollowSelect"));
        assertEquals(HollowPart.Heads.HORNED, ExtendedPlayer.get(host.player).getHeadEnum());
    }

    @Test
    void aKidoSkillIsNotRaisedWithoutAKidoPoint() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami Dev");
        host.run("/bleach points add skill Dev 10");
        host.run("key playcard");
        host.run("click Skill tree");
        Matcher icon = Pattern.compile("\\[bleachreborn:skill_item at (\\d+) (\\d+)]").matcher(host.run("look"));
        assertTrue(icon.find());
        host.run("click at " + (Integer.parseInt(icon.group(1)) + 8) + " " + (Integer.parseInt(icon.group(2)) + 8));
        assertTrue(host.run("look").contains("Bakudo 1: Sai"));
        host.run("click +");
        // With 10 skill points but no kido point, plus must leave kido points at 0 and the level
        // still at 0/8.
        assertEquals(0, ExtendedPlayer.get(host.player).getKidoPoints());
        assertTrue(host.run("look").contains("0/8"));
    }

    @Test
    void gigaiControlCallsTheLeftBodyBackToItsOwner() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami");
        host.run("hold bleachreborn:gigai");
        host.run("use");
        // The player moves to 20 0 0 after using the gigai, and Return must bring the gigai to
        // that same spot.
        host.player.m_6021_(20, 0, 0);
        host.run("hold bleachreborn:control");
        assertTrue(host.run("use").contains("Screen open: GuiControl"));
        host.run("click Return");
        assertTrue(host.run("status").contains("bleachreborn:gigai at 20.0 0.0 0.0"));
    }
}
