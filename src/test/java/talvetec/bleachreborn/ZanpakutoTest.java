/*
 * Boots a GameHost world for each test, drives it with text commands and checks the player's
 * ExtendedPlayer data, held item, attribute values, level blocks and the host's text output. Each
 * test first sets faction, points or energy by command and only then holds, uses, hits or ticks,
 * so the order of the commands is the setup each assertion relies on. The checks cover the type
 * chosen from points on a sneaking use, soul XP from a hit, a release and its timed return, block
 * and effect results of two shikai, energy drain and particle counts.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ActivateMessage;

class ZanpakutoTest {
    /**
     * JUnit injects a new temporary folder for each test method, so every test boots a world of
     * its own.
     */
    @TempDir
    Path dir;

    /**
     * The sneaking use with 500 kido, 200 flame and 150 ice points must give WATER, so these three
     * numbers pin down what the type rule returns; the name set by rename must still be there
     * after that use.
     */
    @Test
    void crouchUseSetsTypeFromPointsAndHitGivesSoulXp() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami");
        host.run("/bleach points add kido Dev 500");
        host.run("/bleach points add flame Dev 200");
        host.run("/bleach points add ice Dev 150");
        host.run("hold bleachreborn:zanpakuto");
        host.run("/bleachplayer rename Zangetsu");
        host.run("sneak on");
        host.run("use");
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        assertEquals(BleachZanpakutoType.WATER.getId(), props.getTypeZanpakuto());
        assertEquals("Zangetsu", props.getNameZanpakuto());
        assertTrue(host.run("look").contains("Type: water"));
        host.run("close");
        host.run("sneak off");
        host.run("wear bleachreborn:golem_mask");
        host.run("spawn bleachreborn:hollow_wolf 1 0 0");
        // Soul XP is read just before the hit, so the assertion after it measures only what that
        // hit added.
        float soulXp = props.getSoulXP();
        assertTrue(host.run("hit 1").startsWith("Hit bleachreborn:hollow_wolf"));
        assertTrue(props.getSoulXP() > soulXp);
        host.run("tick");
        // The hit bonus belongs to the sword that hit, not to another zanpakuto.
        double withBonus = host.player.m_21133_(Attributes.f_22281_);
        // Holding a fresh zanpakuto and ticking once must bring the value read through
        // Attributes.f_22281_ below the one taken after the hit.
        host.run("hold bleachreborn:zanpakuto");
        host.run("tick");
        assertTrue(host.player.m_21133_(Attributes.f_22281_) < withBonus);
        // Once the faction is quincy, a hit and a tick must leave that attribute at exactly 1.0.
        host.run("/bleach faction quincy");
        host.run("hit 1");
        host.run("tick");
        assertEquals(1.0D, host.player.m_21133_(Attributes.f_22281_));
        assertTrue(host.run("status").contains("minecraft:item"));
    }

    @Test
    void shikaiReleasesDrainsAndReturnsToTheSealedSword() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami");
        host.run("/bleach zanpakuto Dev fire 0");
        host.run("/bleach points set spirit Dev 1000");
        host.run("hold bleachreborn:zanpakuto");
        // The release is sent as an ActivateMessage through PacketDispatcher rather than as a host
        // command, and the held zanpakuto must be SHIKAI_FIRE straight after it.
        PacketDispatcher.sendToServer(new ActivateMessage());
        assertTrue(host.player.m_21205_().m_41720_() == ModItems.SHIKAI_FIRE.get());
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        host.run("spawn bleachreborn:hollow_wolf 1 0 0");
        host.run("hit 1");
        // Gathers the living entities inside the player's box grown by 32 blocks each way; the
        // assertion reads only the first one in that list.
        List<Entity> near = host.player.m_9236_().m_6249_(host.player, host.player.m_20191_().m_82400_(32), Entity::isAlive);
        assertTrue(near.get(0).m_20094_() > 120);
        // Every entity found is removed before energy is sampled, so the energy check runs with
        // none of them nearby.
        near.forEach(Entity::m_146870_);
        float before = props.getCurrentEnergy();
        host.run("use 30");
        assertTrue(props.getCurrentEnergy() < before);
        // After 800 ticks the held item must be the sealed ZANPAKUTO again, so the release has to
        // end within that time.
        host.run("tick 800");
        assertTrue(host.player.m_21205_().m_41720_() == ModItems.ZANPAKUTO.get());
    }

    @Test
    void fireLightsTheClickedFaceAndIceReachesAlongZ() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami Dev");
        host.run("/bleach points set spirit Dev 1000");
        ServerLevel level = host.server.m_129783_();
        level.m_46597_(new BlockPos(3, 0, 3), Blocks.f_50069_.m_49966_());
        level.m_46597_(new BlockPos(0, -1, 0), Blocks.f_50069_.m_49966_());
        host.run("/bleach zanpakuto Dev fire 0");
        host.run("hold bleachreborn:shikai_fire");
        // Using on the north face of (3,0,3) must set the block at (3,0,2), since north is one
        // step toward negative Z.
        host.run("useon 3 0 3 north");
        assertTrue(level.m_8055_(new BlockPos(3, 0, 2)).m_60713_(Blocks.f_50083_));
        // The gigai stands at (0,0,6), six blocks along Z from the origin, and after "use 40" with
        // the ice shikai it must carry MobEffects.f_19597_.
        host.run("spawn bleachreborn:gigai 0 0 6");
        host.run("/bleach zanpakuto Dev ice 0");
        host.run("hold bleachreborn:shikai_ice");
        host.run("use 40");
        // The cast assumes the first living entity within 32 blocks is that gigai.
        LivingEntity gigai = (LivingEntity) level.m_6249_(host.player, host.player.m_20191_().m_82400_(32), Entity::isAlive).get(0);
        assertTrue(gigai.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void windShikaiDrainsTheServerWhichAloneSendsItsGust() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami Dev");
        host.run("/bleach zanpakuto Dev wind 0");
        host.run("/bleach points set spirit Dev 1000");
        host.run("/bleach energy Dev 50");
        host.run("hold bleachreborn:shikai_wind");
        host.run("tick 40");
        // 75 for the shikai and 3 for the wind in 40 ticks, while 2% comes back.
        assertEquals(0.5F - 0.078F + 0.02F, ExtendedPlayer.get(host.player).getCurrentEnergy(), 0.001F);
        host.run("use 1");
        // The trailing comma keeps a count such as 12 from passing as 1.
        assertTrue(host.run("look").contains("Particles: 1,"));
    }

    @Test
    void aChargedPoisonReleaseDrawsItsCloudOnTheClient() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami");
        host.run("/bleach zanpakuto Dev poison 0");
        host.run("/bleach points set spirit Dev 1000");
        host.run("hold bleachreborn:zanpakuto");
        // Here the release goes through the host's key command instead of the ActivateMessage
        // packet, and the charged use follows it.
        host.run("key activate");
        host.run("use 30");
        assertTrue(host.run("look").contains("Particles: 24"));
    }
}
