/*
 * Places the mod's blocks by holding each one and using it on a position, then checks what they do
 * over later ticks. The effects are energy drains and refills, potion effects, melting, hollow
 * spawns, dimension travel, seele damage and loot drops. Every test boots its own GameHost in a
 * fresh temporary world, so no placed block carries over between tests.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.entities.hollow.BaseHollowMob;
import talvetec.bleachreborn.entities.hollow.EntityHollowBat;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.quincy.ItemGinto;

class BlocksTest {
    @TempDir
    Path dir;

    /**
     * Placing needs two commands because "useon" uses whatever stack the player holds at that
     * moment.
     */
    private static void place(GameHost host, String block, int x, int y, int z) {
        host.run("hold bleachreborn:" + block);
        host.run("useon " + x + " " + y + " " + z);
    }

    @Test
    void baitCallsAHollowAndRegenPoisonAndIceBlocksAct() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        // The regen and reiatsu blocks sit at y −1, under the player's feet and one tile beside
        // them, so the player stands on or next to them during the ticks that follow.
        place(host, "regen_block", 0, -1, 0);
        place(host, "reiatsu_block", 1, -1, 0);
        place(host, "poison_shroom", 1, 0, 0);
        place(host, "shikai_ice_block", 3, 0, 0);
        place(host, "hollow_bait", 8, 0, 8);
        host.run("/bleach energy Dev 10");
        host.run("tick 40");
        // Starting from 10 out of 100 (0.10), the energy must read 0.32 within 0.001 after 40
        // ticks.
        assertEquals(0.32F, ExtendedPlayer.get(host.player).getCurrentEnergy(), 0.001F);
        // Moving the player to x 1.5 puts them on the tile beside the poison shroom at (1, 0, 0).
        host.player.m_6021_(1.5, 0, 0.5);
        host.run("tick");
        assertTrue(host.run("status").contains("minecraft:poison"));
        // 700 more ticks must be enough for the ice block at (3, 0, 0) to turn to air and for some
        // hollow flagged as spawned from bait to exist.
        host.run("tick 700");
        Level level = host.server.m_129783_();
        assertTrue(level.m_8055_(new BlockPos(3, 0, 0)).m_60795_());
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof BaseHollowMob hollow && hollow.isSpawnFromBait()));
    }

    @Test
    void portalCarriesThePlayerToTheHollowWorldAndBack() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        place(host, "soul_society_portal", 3, 0, 3);
        // The first use on the placed portal must move the player into bleachreborn:hollow, and a
        // second portal placed there must bring them back.
        host.run("useon 3 0 3");
        assertTrue(host.run("status").contains(" in bleachreborn:hollow"));
        place(host, "soul_society_portal", 1, 0, 1);
        host.run("useon 1 0 1");
        assertTrue(host.run("status").contains(" in minecraft:overworld"));
    }

    @Test
    void lanternDrainsTheEnergyOfThePlayerWhoPlacedIt() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach energy Dev 50");
        place(host, "paper_lantern", 3, 0, 3);
        host.run("tick 200");
        // Starting from 50 out of 100, ten seconds beside the lantern must leave exactly 0.40
        // within 0.001.
        assertEquals(0.40F, ExtendedPlayer.get(host.player).getCurrentEnergy(), 0.001F);
    }

    @Test
    void eachLanternAndLampCountsItsOwnTwentyTicks() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach energy Dev 50");
        place(host, "paper_lantern", 3, 0, 3);
        place(host, "sphere_lamp", 3, 0, 5);
        host.run("tick 10");
        place(host, "paper_lantern", 5, 0, 3);
        place(host, "sphere_lamp", 5, 0, 5);
        host.run("tick 5");
        // At this point the first pair has counted 15 ticks and the second pair 5, so none has
        // fired and the energy is still 0.50.
        assertEquals(0.50F, ExtendedPlayer.get(host.player).getCurrentEnergy(), 0.001F);
        // Five more ticks bring the first pair to 20 and the second pair only to 10.
        host.run("tick 5");
        // The first two reach their twentieth tick (2 of the capacity of 50 each) as a second of regeneration gives 1%.
        assertEquals(0.47F, ExtendedPlayer.get(host.player).getCurrentEnergy(), 0.001F);
    }

    @Test
    void fullGintoOnASeeleSquareHitsOnlyWhatStandsInside() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        // The four corners mark a square from 2 to 6 on x and z, with a reiatsu block under each
        // seele block.
        int[][] corners = {{2, 2}, {6, 2}, {2, 6}, {6, 6}};
        for (int[] c : corners) place(host, "reiatsu_block", c[0], -1, c[1]);
        for (int[] c : corners) place(host, "seeleschneider_block", c[0], 0, c[1]);
        host.run("tick 2");
        // One dummy stands inside the square at (4, 4) and the other outside it at (9, 9).
        host.run("spawn bleachreborn:player_dummy 4 -1 4");
        host.run("spawn bleachreborn:player_dummy 9 -1 9");
        host.player.m_21008_(InteractionHand.MAIN_HAND, ItemGinto.get(100));
        assertTrue(host.run("useon 2 0 2").endsWith("Seele Activate"));
        // The checks below take the first dummy found as the one inside and the second as the one
        // outside, so they depend on the order the lookup returns.
        List<LivingEntity> dummies = host.player.m_9236_().m_45976_(LivingEntity.class, host.player.m_20191_().m_82400_(20))
                .stream().filter(e -> e != host.player).toList();
        // 10 damage and a fortieth of the player's spirit capacity of 50.
        assertEquals(100F - 11.25F, dummies.get(0).m_21223_());
        // The dummy outside the square keeps its full 100 health.
        assertEquals(100F, dummies.get(1).m_21223_());
        // The full ginto held in hand is used up, and a ModItems.GINTO item is expected at index
        // 1.
        assertTrue(host.player.m_21205_().m_41619_());
        assertEquals(ModItems.GINTO.get(), host.player.m_150109_().m_8020_(1).m_41720_());
    }

    @Test
    void aSeelePillarBreaksAndFallsIntoItsSeeleWhenUnsupported() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        place(host, "reiatsu_block", 2, -1, 2);
        place(host, "seeleschneider_block", 2, 0, 2);
        place(host, "reiatsu_block", 4, -1, 4);
        place(host, "seeleschneider_block", 4, 0, 4);
        host.run("tick");
        // Breaking a seele block itself must not answer with a red error line.
        assertFalse(host.run("break 2 0 2").contains("[red]"));
        // Breaking the reiatsu block under the second pillar leaves it unsupported, so it drops as
        // an item at the block centre (4.5, 0.5, 4.5) and its place turns to air.
        host.run("break 4 -1 4");
        String near = host.run("status");
        assertTrue(near.contains("minecraft:item at 4.5 0.5 4.5"));
        assertTrue(host.server.m_129783_().m_8055_(new BlockPos(4, 0, 4)).m_60795_());
    }

    @Test
    void brokenBlocksAndAMobThePlayerKillsDropWhatTheirLootTablesGive() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        place(host, "reiatsu_ore", 3, 0, 3);
        place(host, "gravestone", 5, 0, 5);
        host.run("break 3 0 3");
        host.run("break 5 0 5");
        String near = host.run("status");
        // The ore's drop must be a single stack of 5 to 10 reiatsu at the block centre; the
        // gravestone drops nothing there.
        assertTrue(Pattern.compile("minecraft:item at 3.5 0.5 3.5: ([5-9]|10) bleachreborn:reiatsu$", Pattern.MULTILINE).matcher(near).find());
        assertFalse(near.contains("at 5.5 0.5 5.5"));

        host.run("spawn bleachreborn:hollow_bat 1 0 1");
        // Lowering every hollow bat to 0.5 health lets the player's hit kill it.
        host.player.m_9236_().getAllEntities().stream().filter(e -> e instanceof EntityHollowBat).forEach(bat -> ((LivingEntity) bat).m_21153_(0.5F));
        host.run("hit 2");
        // The kill must drop 2 or 3 reiatsu somewhere.
        assertTrue(Pattern.compile("minecraft:item at [-.0-9 ]+: [23] bleachreborn:reiatsu").matcher(host.run("status")).find());
    }
}
