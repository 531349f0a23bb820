/*
 * Checks that mod state survives a restart and is mirrored to the client. The creative tabs must
 * contain items, a faction chosen before quitting must be read back from both the server stats and
 * the client player, energy must refill over ticks, and a captain saved with the world must reach
 * the client-side gotei data after a fresh boot.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.cilent.ClientGoteiData;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModTabs;

class PlayerDataTest {
    @TempDir
    Path dir;

    @Test
    void bothCreativeTabsBuild() {
        GameHost.boot(dir.resolve("world"));
        assertTrue(ModTabs.BLEACH_MAIN_TAB.get().m_261235_().stream().anyMatch(s -> s.m_41720_() == ModItems.REFINED_REIATSU.get()));
        assertFalse(ModTabs.BLEACH_SWORDS_TAB.get().m_261235_().isEmpty());
    }

    @Test
    void playerDataSurvivesQuitAndReachesTheClient() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction quincy");
        host.run("quit");

        // The second boot reuses the same directory, so it loads the world written when the first
        // host quit.
        GameHost again = GameHost.boot(dir.resolve("world"));
        assertTrue(again.run("/bleach stats").contains("Faction: Quincy"));
        assertEquals(BleachFaction.QUINCY.getId(), ExtendedPlayer.get(again.minecraft.f_91074_).getFaction());
    }

    @Test
    void upkeepRefillsEnergyOverTicks() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach energy Dev 0");
        host.run("tick 40");
        // Energy set to 0 reads 2% after 40 ticks and 0.02 on the client copy, so the stats
        // percent is the stored fraction times 100.
        assertTrue(host.run("/bleach stats").contains("energy 2%"));
        assertEquals(0.02F, ExtendedPlayer.get(host.minecraft.f_91074_).getCurrentEnergy(), 1e-6F);
    }

    @Test
    void captainIsSavedWithTheWorldAndReachesTheClient() {
        GameHost.boot(dir.resolve("Dim world")).run("/bleach captain Dev 3");
        GameHost.boot(dir.resolve("Dim world")).run("quit");
        // The client copy is cleared first, so the value asserted below can only come from data
        // sent after the third boot.
        ClientGoteiData.set(null);

        GameHost.boot(dir.resolve("Dim world")).run("tick");
        assertEquals("Dev", ClientGoteiData.get().getCaptainIndex(3));
    }
}
