/*
 * Checks hollow mobs and how players change because of them. It covers a bat's blinding and kill
 * rewards, the despawn of a distant bat, a shinigami turning vizard by wearing a mask, and the
 * hollowfication potion chain. Every test boots a fresh GameHost and reads results from
 * ExtendedPlayer data, the live entity or the "status" text.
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
import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.bleach.types.VizardMaskType;
import talvetec.bleachreborn.entities.hollow.EntityHollowBat;

class HollowTest {
    @TempDir
    Path dir;

    @Test
    void hollowBatBlindsItsTargetAndGivesPointsToAShinigamiKiller() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami Dev");
        host.run("hold bleachreborn:zanpakuto");
        host.run("wear bleachreborn:shini_robe");
        host.run("spawn bleachreborn:hollow_bat 3 0 3");
        // 40 ticks give the bat at (3, 0, 3) time to reach the player and blind them.
        host.run("tick 40");
        assertTrue(host.run("status").contains("minecraft:blindness"));
        // The loop hits at most 60 times, 11 ticks apart, and stops as soon as a reply no longer
        // starts with "Hit".
        for (int i = 0; i < 60 && host.run("hit 1").startsWith("Hit"); i++) host.run("tick 11");
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        assertEquals(1, props.getHollowKills());
        // One bat kill by a shinigami must give exactly 4 light points and 3 wind points.
        assertEquals(4, props.getPoints(BleachPointType.LIGHT));
        assertEquals(3, props.getPoints(BleachPointType.WIND));
    }

    @Test
    void aHollowBatWellAwayFromThePlayerDespawns() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        // The player stands at y 220 and the bat appears at y 279, about 59 blocks away.
        host.player.m_6021_(0.5D, 220D, 0.5D);
        host.run("spawn bleachreborn:hollow_bat 0 279 0");
        EntityHollowBat bat = (EntityHollowBat) host.player.m_9236_().getAllEntities().stream().filter(EntityHollowBat.class::isInstance).findFirst().orElseThrow();
        // The loop runs ticks in steps of 100, at most 12000 in all, until the bat is no longer
        // alive.
        for (int i = 0; i < 12000 && bat.isAlive(); i += 100) host.run("tick 100");
        assertFalse(bat.isAlive());
    }

    @Test
    void shinigamiHurtByAHollowBecomesVizardByWearingAMask() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami Dev");
        host.run("spawn bleachreborn:hollow_bat 3 0 3");
        host.run("tick 40");
        // Being hurt by the bat over the 40 ticks before this is what lets the mask turn the
        // shinigami into a vizard.
        host.run("wear bleachreborn:bat_mask");
        host.run("tick");
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        assertEquals(BleachFaction.VIZARD, props.getFactionEnum());
        assertEquals(VizardMaskType.BAT, props.getVizardMaskEnum());
        // The worn mask is used up, so the head slot ends empty.
        assertTrue(host.player.m_6844_(net.minecraft.world.entity.EquipmentSlot.HEAD).m_41619_());
        // The evolve screen's roll reaches every mask, the wolf's too.
        for (int i = 0; i < 200 && props.getVizardMaskEnum() != VizardMaskType.WOLF; i++)
            host.run("click Randomize");
        assertEquals(VizardMaskType.WOLF, props.getVizardMaskEnum());
    }

    @Test
    void theHollowficationPotionsBrewInTurnAndTheStrongestIsDrunk() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("hold minecraft:potion bleachreborn:hollowfication");
        // The reiatsu pill brews nothing when put straight onto the plain hollowfication potion.
        assertTrue(host.run("brew bleachreborn:reiatsu_pill").startsWith("[red] Nothing brews"));
        host.run("hold minecraft:potion minecraft:f_43594_");
        host.run("brew bleachreborn:hollow_mask");
        host.run("brew minecraft:f_42525_");
        // A mask, then the second ingredient, then the pill must end on the stronger potion.
        assertTrue(host.run("brew bleachreborn:reiatsu_pill").endsWith("potion of bleachreborn:stronger_hollowfication"));
        host.run("use 40");
        // Drinking the stronger potion must show the hollowfication effect at level 3.
        assertTrue(host.run("status").contains("bleachreborn:hollowfication 3"));
    }
}
