/*
 * Drives zanpakuto releases through a booted GameHost. Commands set the faction, zanpakuto type,
 * spirit points and the bankai flag first, because the activate messages and ticks act on that
 * stored data. The item held in hand is then compared by identity with ModItems entries, and
 * effects and spawned projectiles are read from the "status" text.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ActivateMessage;

class BankaiTest {
    @TempDir
    Path dir;

    @Test
    void shikaiBecomesBankaiWhoseReleaseShootsFireballsAndWhichSealsWithoutEnergy() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami Dev");
        host.run("/bleach zanpakuto Dev fire 0");
        host.run("/bleach points set spirit Dev 1000");
        host.run("/bleach set bankai Dev true");
        host.run("hold bleachreborn:zanpakuto");
        // Two activate messages in a row, with bankai allowed and 1000 spirit points, must end on
        // the fire bankai item.
        PacketDispatcher.sendToServer(new ActivateMessage());
        PacketDispatcher.sendToServer(new ActivateMessage());
        assertSame(ModItems.BANKAI_FIRE.get(), host.player.m_21205_().m_41720_());
        host.run("use 20");
        String status = host.run("status");
        // Splitting with limit −1 keeps trailing empty parts, so the part count minus one is the
        // number of times "minecraft:small_fireball" appears: three here.
        assertEquals(3, status.split("minecraft:small_fireball", -1).length - 1);
        assertTrue(status.contains("minecraft:fire_resistance"));
        // After 400 ticks the held item must be the plain zanpakuto again.
        host.run("tick 400");
        assertSame(ModItems.ZANPAKUTO.get(), host.player.m_21205_().m_41720_());
    }

    @Test
    void heldWindShikaiGivesItsPassiveAndSealsUnderAnotherType() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach zanpakuto Dev wind 0");
        host.run("hold bleachreborn:shikai_wind");
        host.run("tick");
        assertTrue(host.run("status").contains("minecraft:jump_boost 4"));
        // Changing the stored type to fire while the wind shikai is held must swap it back to the
        // plain zanpakuto on the next tick.
        host.run("/bleach zanpakuto Dev fire 0");
        host.run("tick");
        assertSame(ModItems.ZANPAKUTO.get(), host.player.m_21205_().m_41720_());
    }

    @Test
    void heldWaterShikaiGivesWaterBreathingAndSealsUnderAnotherType() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach zanpakuto Dev water 0");
        host.run("hold bleachreborn:shikai_water");
        host.run("tick");
        assertTrue(host.run("status").contains("minecraft:water_breathing"));
        host.run("/bleach zanpakuto Dev fire 0");
        host.run("tick");
        assertSame(ModItems.ZANPAKUTO.get(), host.player.m_21205_().m_41720_());
    }

    @Test
    void earthShikaiDrainsOnceEveryFortyTicksAndItsHitPushesUp() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach zanpakuto Dev earth 0");
        host.run("/bleach points set spirit Dev 1000");
        host.run("hold bleachreborn:shikai_earth");
        host.run("tick 40");
        // With 1000 spirit points, 40 ticks of holding the earth shikai must still leave more than
        // 90% of the energy.
        assertTrue(ExtendedPlayer.get(host.player).getCurrentEnergy() > 0.9F);
        // A hit pushes the mob up on the server.
        host.run("spawn bleachreborn:hollow_wolf 1 0 0");
        host.run("hit 1");
        // The lookup takes the first entity it finds, so the wolf must be the only other one in
        // range; its vertical speed must be 0.3 within 1e−6.
        assertEquals(0.3D, host.player.m_9236_().m_6249_(host.player, host.player.m_20191_().m_82400_(32), e -> true).get(0).m_20184_().f_82480_, 1.0E-6D);
    }
}
