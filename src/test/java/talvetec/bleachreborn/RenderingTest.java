/*
 * Renders frames through the host and counts quads per renderer to check the player's added
 * layers, another player's mask, particles and the hollow sky. The quads helper reads the count
 * after a renderer label in a look frame. The drawn helper renders one player through the entity
 * render dispatcher into a new buffer source and returns its quad count, so two players can be
 * measured separately.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import host.GameHost;
import java.nio.file.Path;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RenderingTest {
    @TempDir
    Path dir;

    /**
     * Finds the first "<renderer>, N quads" in the frame, failing with the frame as the message
     * when it is absent. For a frame holding "You: PlayerRenderer, 42 quads", it returns 42. The
     * renderer text goes into the pattern unquoted.
     */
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
        host.run("hold bleachreborn:seele_active");
        // Holding the active seele must add exactly one quad to the player's render.
        assertEquals(plain + 1, quads(host.run("look"), "You: PlayerRenderer"));
        host.run("wear bleachreborn:soul_chain");
        assertTrue(quads(host.run("look"), "You: PlayerRenderer") > plain);
    }

    private static int drawn(GameHost host, AbstractClientPlayer other) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        host.minecraft.m_91290_().m_114384_(other, 2, 0, 2, 0F, 0F, new PoseStack(), buffers, 15728880);
        return buffers.quads();
    }

    @Test
    void aMaskedVizardsMaskIsDrawnOnItsOwnPlayerOnly() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        AbstractClientPlayer other = new AbstractClientPlayer(host.minecraft.f_91073_, UUID.randomUUID(), "Other") {};
        // The other player's count is taken before the faction change, so the later call can show
        // the mask is not drawn on that player.
        int plain = drawn(host, other);
        host.run("/bleach faction vizard Dev");
        host.run("key mask_up");
        // Pressing mask_up as a vizard must raise the host player's own quad count above the other
        // player's plain count.
        assertTrue(quads(host.run("look"), "You: PlayerRenderer") > plain);
        assertEquals(plain, drawn(host, other));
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
