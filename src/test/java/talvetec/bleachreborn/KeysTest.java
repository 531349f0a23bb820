/*
 * Presses mod key bindings through the host and checks two things: that the key's action reached
 * the server, and that the synced result reached the client. For the meditation key, the count
 * read from the server player has to match the client-side copy returned by ClientHooks.getProp.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.cilent.ClientHooks;

class KeysTest {
    @TempDir
    Path dir;

    @Test
    void meditationKeyReachesTheServerAndItsDataComesBack() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        assertTrue(host.run("key meditation").startsWith("Pressed key.bleachreborn.meditation"));
        // The server value is read first and must be positive, so the equality below only passes
        // if a real, non-zero count was synced to the client player.
        int server = ExtendedPlayer.get(host.player).getMediCount();
        assertTrue(server > 0);
        assertEquals(server, ClientHooks.getProp(host.minecraft.f_91074_).getMediCount());
    }

    @Test
    void hollowGuiKeyOpensTheHollowScreenOnlyForArrancar() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction human Dev");
        assertTrue(host.run("key hollow").contains("You are not a hollow to do this."));
        host.run("/bleach faction hollow Dev");
        assertTrue(host.run("key hollow").contains("Screen open: GuiHollowSelect"));
    }
}
