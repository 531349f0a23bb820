/*
 * Exercises the mod's network messages from both ends. One test drives the naming screen from a
 * sneaking use of the sword through to its Done button and then reads the held stack's name. The
 * other sends GuiMessage, MoveMessage and MessageHealth directly through PacketDispatcher and
 * checks the effect on the receiving side.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.GuiMessage;
import talvetec.bleachreborn.network.messages.MessageHealth;
import talvetec.bleachreborn.network.messages.MoveMessage;

class MessagesTest {
    @TempDir
    Path dir;

    @Test
    void namingScreenSendsTheNameThatTheServerGivesTheHeldSword() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami");
        host.run("hold bleachreborn:zanpakuto");
        // Sneaking is turned on before use because the sword only opens GuiZanpakuto on this path,
        // and the Name button then leads to GuiName.
        host.run("sneak on");
        assertTrue(host.run("use").contains("Screen open: GuiZanpakuto"));
        assertTrue(host.run("click Name").contains("Screen open: GuiName"));
        host.run("type Zangetsu");
        assertTrue(host.run("click Done").contains("Screen closed"));
        assertEquals("Zangetsu", host.player.m_21205_().m_41786_().getString());
    }

    @Test
    void messagesNoKeyOrScreenSendsStillDoTheirWorkOnTheirSide() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        PacketDispatcher.sendToPlayer(new GuiMessage(), host.player);
        assertTrue(host.run("status").contains("Screen open: GuiCard"));
        // The test expects the second constructor argument, 1, to appear on the client player's
        // value read below.
        PacketDispatcher.sendToPlayer(new MoveMessage(0.5, 1, 0), host.player);
        assertEquals(1D, host.minecraft.f_91074_.m_20184_().f_82480_);
        // This message goes to the server without a key or screen, and the server player's value
        // read afterwards must be 40.
        PacketDispatcher.sendToServer(new MessageHealth(1F));
        assertEquals(40F, host.player.m_21233_());
    }
}
