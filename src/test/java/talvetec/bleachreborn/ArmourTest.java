/*
 * Checks that worn armour pieces change a player's energy and give potion effects, using a booted
 * GameHost and the player's ExtendedPlayer data. Each test sets the energy directly, equips pieces
 * with "wear", runs ticks and then reads the energy or the "status" text.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import java.util.List;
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
        // Energy is a fraction of capacity, so 0.5 is half full and leaves room for the sandals to
        // add some.
        props.setCurrentEnergy(0.5F);
        host.run("wear bleachreborn:sandals");
        host.run("tick");
        assertTrue(props.getCurrentEnergy() > 0.5F);
        // The next refill is 200 ticks away: in 150 only the 1% a second comes back.
        float refilled = props.getCurrentEnergy();
        host.run("tick 150");
        // 150 ticks are 7.5 seconds, which at 1% a second gives back about 0.075 and stays under
        // the 0.09 margin.
        assertTrue(props.getCurrentEnergy() < refilled + 0.09F);
        host.run("wear bleachreborn:spider_mask");
        host.run("wear bleachreborn:soul_chain");
        host.run("tick");
        String status = host.run("status");
        assertTrue(status.contains("minecraft:jump_boost 3") && status.contains("minecraft:slowness"));
    }

    @Test
    void wornMasksAndSoulChainDrainTheServersEnergy() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami Dev");
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        for (String mask : List.of("bat_mask", "blaze_mask", "stalker_mask")) {
            props.setCurrentEnergy(0.5F);
            host.run("wear bleachreborn:" + mask);
            host.run("tick");
            // The energy is reset to 0.5 before each mask, so every mask is judged on its own
            // drain.
            assertTrue(props.getCurrentEnergy() < 0.5F, mask);
        }
        host.run("wear bleachreborn:wasp_mask");
        // 5 of 50 taken at once and not again within 40 ticks, while 2% comes back.
        props.setCurrentEnergy(0.5F);
        host.run("wear bleachreborn:soul_chain");
        host.run("tick 40");
        // Traced: 0.5 − 5/50 = 0.4, plus 0.02 over two seconds gives about 0.42, inside the 0.35
        // to 0.45 window.
        assertTrue(props.getCurrentEnergy() > 0.35F && props.getCurrentEnergy() < 0.45F);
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
