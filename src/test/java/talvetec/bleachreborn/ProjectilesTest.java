/*
 * Fires and saves the mod's projectile entities and checks how each behaves. An energy arrow from
 * the quincy bow must damage a dummy and then vanish, and a spawned cero must run 41 ticks without
 * "[red]" output. A carried block entity must come back after quit and reboot with the same owner
 * and block.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.entities.human.EntityBleachDummy;
import talvetec.bleachreborn.entities.projectile.EntityBlock;

class ProjectilesTest {
    @TempDir
    Path dir;

    @Test
    void quincyBowShootsAnEnergyArrowIntoATarget() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction quincy Dev");
        // The dummy stands 6 blocks along z. After the shot, five ticks are allowed for the arrow
        // to hit it and be removed.
        host.run("spawn bleachreborn:player_dummy 0 -1 6");
        host.run("hold bleachreborn:quincy_bow");
        host.run("use 25");
        assertTrue(host.run("status").contains("bleachreborn:energy_arrow"));
        host.run("tick 5");
        LivingEntity dummy = host.player.m_9236_().m_45976_(EntityBleachDummy.class, host.player.m_20191_().m_82400_(10)).get(0);
        assertTrue(dummy.m_21223_() < dummy.m_21233_());
        assertFalse(host.run("status").contains("energy_arrow"));
        host.run("spawn bleachreborn:cero 0 -1 -6");
        assertFalse(host.run("tick 41").contains("[red]"));
    }

    @Test
    void aCarriedBlockKeepsItsOwnerAndBlockThroughASaveAndLoad() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.player.m_9236_().m_7967_(EntityBlock.spawn(host.player, host.player.m_9236_(), Blocks.f_50069_.m_49966_()));
        host.run("quit");
        host = GameHost.boot(dir.resolve("world"));
        // The block entity is searched for within 10 blocks of the reloaded player and the first
        // match is taken. The owner check therefore compares against the player object of the
        // second boot.
        EntityBlock block = host.player.m_9236_().m_45976_(EntityBlock.class, host.player.m_20191_().m_82400_(10)).get(0);
        assertEquals(host.player, block.m_19749_());
        assertEquals(Blocks.f_50069_, block.getBlockState().m_60734_());
    }
}
