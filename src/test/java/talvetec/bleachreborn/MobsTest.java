/*
 * Spawns the mod's mobs next to the host player and advances ticks to check their targeting,
 * combat and spawn rules. Outcomes are read from the player's health, a mob's target or the
 * level's entity list. Several tests run single ticks up to 200 times and stop as soon as the
 * expected change appears, so a slow mob still passes while one that never acts fails after the
 * cap. The only helper returns the first entity of a given class in the player's level.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.entities.hollow.EntityHollowSpider;
import talvetec.bleachreborn.entities.hollow.EntityMenosGrande;
import talvetec.bleachreborn.entities.hollow.EntityHollowWolf;
import talvetec.bleachreborn.entities.human.EntityShinigami;
import talvetec.bleachreborn.entities.projectile.EntityCero;

class MobsTest {
    @TempDir
    Path dir;

    /**
     * Filters every entity in the player's level by class and casts the first match. orElseThrow
     * fails the test when none exists, and when several match, the stream order decides which one
     * is returned.
     */
    private static <T extends Entity> T only(GameHost host, Class<T> type) {
        return host.player.m_9236_().getAllEntities().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void shinigamiLeavesAHumanAndHuntsAHollow() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("spawn bleachreborn:shinigami 2 -1 2");
        host.run("tick 40");
        // With the default faction, the shinigami must neither hurt the player nor keep a target
        // after 40 ticks. Setting the faction to hollow then makes the same mob attack.
        assertEquals(20F, host.player.m_21223_());
        assertNull(only(host, EntityShinigami.class).m_5448_());
        host.run("/bleach faction hollow Dev");
        host.run("tick 40");
        assertTrue(host.player.m_21223_() < 20F);
    }

    @Test
    void anAngeredHumanWhoseTargetIsGoneTakesTheNearestPlayer() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("spawn bleachreborn:shinigami 1 0 0");
        host.run("spawn bleachreborn:hollow_wolf 2 0 0");
        EntityShinigami shinigami = only(host, EntityShinigami.class);
        EntityHollowWolf wolf = only(host, EntityHollowWolf.class);
        // The wolf's damage angers the shinigami at it. The wolf is then removed and the target
        // cleared, leaving the mob angered with no living attacker to pursue.
        shinigami.m_6469_(shinigami.m_269291_().m_269333_(wolf), 1F);
        wolf.m_146870_();
        shinigami.m_6710_(null);
        // Five ticks must first pass with no "[red]" text in the output. After that, the loop
        // gives the mob up to 200 ticks to turn on the player.
        assertFalse(host.run("tick 5").contains("[red]"));
        for (int i = 0; i < 200 && host.player.m_21223_() == 20F; i++) host.run("tick");
        assertTrue(host.player.m_21223_() < 20F);
    }

    @Test
    void hollowSpiderLeapsAtATargetAFewBlocksAway() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("hold bleachreborn:reiatsu_block");
        host.run("useon 4 -1 0");
        host.run("spawn bleachreborn:hollow_spider 4 -1 0");
        EntityHollowSpider spider = only(host, EntityHollowSpider.class);
        spider.m_21051_(Attributes.f_22279_).m_22100_(0);
        // The loop stops at the first tick where the spider's value leaves 0, giving it at most
        // 200 ticks to leap.
        for (int i = 0; i < 200 && spider.m_20186_() == 0; i++) host.run("tick");
        assertTrue(spider.m_20186_() > 0);
    }

    @Test
    void aMenosIsHurtOnlyByArrowsAndPlayersAndFiresAtThePlayerWhoHitIt() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.player.m_6021_(0.5D, 90D, 0.5D);
        // The menos spawns 30 blocks along z and the wolf 28. The single tick lets both be found
        // by only before any checks run.
        host.run("spawn bleachreborn:hollow_menos 0 99 30");
        host.run("spawn bleachreborn:hollow_wolf 0 99 28");
        host.run("tick");
        EntityMenosGrande menos = only(host, EntityMenosGrande.class);
        EntityHollowWolf wolf = only(host, EntityHollowWolf.class);
        float health = menos.m_21223_();
        // The wolf's melee hit must leave the menos's health unchanged, because only arrows and
        // players may hurt it.
        wolf.m_7327_(menos);
        assertEquals(health, menos.m_21223_());
        // The wolf is removed before the player's hit, so the player is the only attacker the
        // menos can answer.
        wolf.m_146870_();
        host.run("hit 1");
        // Waits up to 200 ticks for any EntityCero to appear in the level. The cero's presence is
        // the sign that the menos fired.
        for (int i = 0; i < 200 && host.player.m_9236_().getAllEntities().stream().noneMatch(EntityCero.class::isInstance); i++) host.run("tick");
        assertTrue(host.player.m_9236_().getAllEntities().stream().anyMatch(EntityCero.class::isInstance));
    }

    @Test
    void konsoWithAZanpakutoSendsAWholeOnForReiatsu() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("spawn bleachreborn:whole 2 -1 2");
        host.run("hold bleachreborn:zanpakuto");
        // Using the zanpakuto on the whole must remove it from the nearby list and leave an item
        // entity in its place.
        host.run("interact 1");
        String near = host.run("status");
        assertFalse(near.contains("bleachreborn:whole"));
        assertTrue(near.contains("1. minecraft:item"));
    }

    @Test
    void hollowsLeaveAPlayerWhoseSpiritIsBelowTheGameRule() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        // The HOLLOW_START_TARGETING_SPIRIT rule is raised to 100, so the wolf ignores a player
        // below it for 40 ticks. Setting spirit to 100 afterwards meets the rule and lets the
        // attack begin.
        host.server.m_129900_().m_46170_(BleachMod.HOLLOW_START_TARGETING_SPIRIT).set(100);
        host.run("spawn bleachreborn:hollow_wolf 2 -1 2");
        host.run("tick 40");
        assertEquals(20F, host.player.m_21223_());
        host.run("/bleach points set spirit Dev 100");
        for (int i = 0; i < 200 && host.player.m_21223_() == 20F; i++) host.run("tick");
        assertTrue(host.player.m_21223_() < 20F);
    }

    @Test
    void onHardDifficultyAHollowSpawnsWithItsHardAttack() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/difficulty hard");
        host.run("spawn bleachreborn:hollow_wolf 2 -1 2");
        // The value is read right after spawning with no tick in between, so the hard-difficulty
        // attack must already be applied at spawn.
        assertEquals(16D, only(host, EntityHollowWolf.class).m_21133_(Attributes.f_22281_));
    }

    @Test
    void aSmallLizardSpawnsNaturallyOnlyOnWhiteSand() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("hold bleachreborn:reiatsu_block");
        host.run("useon 0 -1 0");
        // The same natural spawn is refused on a reiatsu block and accepted on white sand, judged
        // only by the start of the host's reply.
        assertTrue(host.run("spawn natural bleachreborn:hollow_small_lizard 0 0 0").startsWith("Natural spawn of bleachreborn:hollow_small_lizard refused"));
        host.run("hold bleachreborn:white_sand");
        host.run("useon 3 -1 0");
        assertTrue(host.run("spawn natural bleachreborn:hollow_small_lizard 3 0 0").startsWith("Spawned"));
    }
}
