/*
 * Boots a new game host in a temporary world for each test and checks the text frame returned by
 * the host's look command against fixed substrings for the mod's HUD rows and for the vanilla
 * health and armour rows it replaces. Each test changes state through host commands or direct
 * calls on host.player, then runs a tick or a look so the next frame reflects that change.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudTest {
    /**
     * JUnit gives each test its own temporary directory, so every boot starts from a world with no
     * saved state left by another test.
     */
    @TempDir
    Path dir;

    @Test
    void lookDrawsTheSoulBarTogglesSkillsAndTheModsHealthRow() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("key jump");
        String frame = host.run("look");
        assertTrue(frame.contains("HUD bleachreborn:soul: "), frame);
        assertTrue(frame.contains("HUD bleachreborn:toggle: 0 quads, text: Jump | Speed | Fly"), frame);
        assertTrue(frame.contains("HUD bleachreborn:skill: "), frame);
        assertTrue(frame.contains("HUD minecraft:player_health (replaced): 30 quads, text: 1"), frame);
        // The soul bar has to disappear in creative mode, so the second look checks that the
        // prefix found earlier is now absent.
        host.run("/gamemode creative");
        assertFalse(host.run("look").contains("HUD bleachreborn:soul: "));
    }

    @Test
    void wornArmourDrawsTheArmourRow() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("wear bleachreborn:shini_robe");
        host.run("tick");
        assertTrue(host.run("look").contains("HUD minecraft:armor_level (replaced): 10 quads"));
    }

    @Test
    void absorptionAtFullHealthIsDrawnAsFilledHearts() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        // The value is set directly on the server player, and a tick passes before the look so the
        // drawn health row can pick it up.
        host.player.m_7911_(4F);
        host.run("tick");
        assertTrue(host.run("look").contains("HUD minecraft:player_health (replaced): 4 quads, text: 2"));
    }

    @Test
    void aSpectatorLookingThroughAMobStillSeesTheFrame() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("spawn bleachreborn:hollow_bat 3 0 3");
        host.run("/gamemode spectator");
        host.run("hit 1");
        String frame = host.run("look");
        assertFalse(frame.contains("[red]"), frame);
        assertTrue(frame.contains("You: PlayerRenderer"), frame);
    }
}
