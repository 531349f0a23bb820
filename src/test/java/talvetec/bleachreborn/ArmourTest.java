package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.bleach.ExtendedPlayer;

class ArmourTest {
    @TempDir
    Path dir;

    @Test
    void shinigamiSandalsRefillEnergyMaskAndSoulChainGiveTheirEffects() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami Dev");
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        props.setCurrentEnergy(0.5F);
        host.run("wear bleachreborn:sandals");
        host.run("tick");
        assertTrue(props.getCurrentEnergy() > 0.5F);
        host.run("wear bleachreborn:spider_mask");
        host.run("wear bleachreborn:soul_chain");
        host.run("tick");
        String status = host.run("status");
        assertTrue(status.contains("minecraft:jump_boost 3") && status.contains("minecraft:slowness"));
    }

    @Test
    void quincyArmourRefillsAQuincy() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction quincy Dev");
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        props.setCurrentEnergy(0.5F);
        host.run("wear bleachreborn:quincy_shoes");
        host.run("tick");
        assertTrue(props.getCurrentEnergy() > 0.5F);
    }
}
