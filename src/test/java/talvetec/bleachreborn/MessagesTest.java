package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MessagesTest {
    @TempDir
    Path dir;

    @Test
    void namingScreenSendsTheNameThatTheServerGivesTheHeldSword() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami");
        host.run("hold bleachreborn:zanpakuto");
        host.run("sneak on");
        assertTrue(host.run("use").contains("Screen open: GuiZanpakuto"));
        assertTrue(host.run("click Name").contains("Screen open: GuiName"));
        host.run("type Zangetsu");
        assertTrue(host.run("click Done").contains("Screen closed"));
        assertEquals("Zangetsu", host.player.m_21205_().m_41786_().getString());
    }
}
