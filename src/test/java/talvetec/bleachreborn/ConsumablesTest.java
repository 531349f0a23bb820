/*
 * Uses consumable items through a booted GameHost and checks their results in ExtendedPlayer data
 * and the "status" text. These results are eating reiatsu, leaving the body through a gigai, the
 * hair clip's shield and healing from diablo hits.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachSkill;

class ConsumablesTest {
    @TempDir
    Path dir;

    @Test
    void reiatsuIsEatenAndGigaiLeavesTheBody() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami Dev");
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        float soulXp = props.getSoulXP();
        host.run("hold bleachreborn:reiatsu 3");
        // Using the item for 40 ticks eats one of the three reiatsu and raises the soul XP.
        host.run("use 40");
        assertTrue(host.run("status").contains("Hand: 2 bleachreborn:reiatsu"));
        assertTrue(props.getSoulXP() > soulXp);
        host.run("hold bleachreborn:gigai");
        host.run("use");
        String status = host.run("status");
        assertTrue(status.contains("bleachreborn:soul_disconnect") && status.contains("bleachreborn:gigai at"));
    }

    @Test
    void hairClipRaisesTheShieldWhenDefenseIsSelected() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        // The hair clip raises its shield only when the selected skill slot holds the defence
        // skill.
        ExtendedPlayer.get(host.player).setSkillSlots(BleachSkill.FBR_ORIHIME_DEFENSE);
        host.run("hold bleachreborn:hair_clip");
        host.run("use");
        assertTrue(host.run("status").contains("minecraft:resistance"));
        // The stats are taken after the first use, and a second use must leave them exactly the
        // same.
        String stats = host.run("/bleach stats");
        host.run("use");
        assertEquals(stats, host.run("/bleach stats"));
    }

    @Test
    void diabloHitsHealOnceChadsHealIsLearned() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach skill chad_healing Dev 1");
        host.run("hold bleachreborn:diablo");
        host.run("spawn bleachreborn:player_dummy 1 0 0");
        // At 10 health, one diablo hit on the dummy with chad_healing learned must bring the
        // player to 12.
        host.player.m_21153_(10F);
        host.run("hit 1");
        assertEquals(12F, host.player.m_21223_());
    }
}
