package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RenderingTest {
    @TempDir
    Path dir;

    private static int quads(String frame, String renderer) {
        Matcher m = Pattern.compile(renderer + ", (\\d+) quads").matcher(frame);
        assertTrue(m.find(), frame);
        return Integer.parseInt(m.group(1));
    }

    @Test
    void lookDrawsNearbyMobsAndThePlayersAddedLayers() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("spawn bleachreborn:hollow_bat 3 0 3");
        String frame = host.run("look");
        assertTrue(quads(frame, "bleachreborn:hollow_bat: RenderHollowBat") > 0);
        int plain = quads(frame, "You: PlayerRenderer");
        host.run("wear bleachreborn:soul_chain");
        assertTrue(quads(host.run("look"), "You: PlayerRenderer") > plain);
    }

    @Test
    void windShikaiParticlesComeFromTheModsProviderAndAreDrawn() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami");
        host.run("/bleach zanpakuto Dev wind 0");
        host.run("/bleach points set spirit Dev 1000");
        host.run("hold bleachreborn:zanpakuto");
        host.run("key activate");
        host.run("use 1");
        assertTrue(host.run("look").contains("Particles: "));
    }

    @Test
    void theClientFollowsThePlayerIntoTheHollowAndDrawsItsSky() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("hold bleachreborn:garganta");
        host.run("sneak on");
        host.run("use");
        assertTrue(host.run("look").contains("Sky SkyRendererHollowSphere: "));
    }
}
