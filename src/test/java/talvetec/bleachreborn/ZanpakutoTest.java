package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ActivateMessage;

class ZanpakutoTest {
    @TempDir
    Path dir;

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
        float soulXp = props.getSoulXP();
        assertTrue(host.run("hit 1").startsWith("Hit bleachreborn:hollow_wolf"));
        assertTrue(props.getSoulXP() > soulXp);
        host.run("tick");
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
        PacketDispatcher.sendToServer(new ActivateMessage());
        assertTrue(host.player.m_21205_().m_41720_() == ModItems.SHIKAI_FIRE.get());
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        host.run("spawn bleachreborn:hollow_wolf 1 0 0");
        host.run("hit 1");
        List<Entity> near = host.player.m_9236_().m_6249_(host.player, host.player.m_20191_().m_82400_(32), Entity::isAlive);
        assertTrue(near.get(0).m_20094_() > 120);
        near.forEach(Entity::m_146870_);
        float before = props.getCurrentEnergy();
        host.run("use 30");
        assertTrue(props.getCurrentEnergy() < before);
        host.run("tick 800");
        assertTrue(host.player.m_21205_().m_41720_() == ModItems.ZANPAKUTO.get());
    }

    @Test
    void aChargedPoisonReleaseDrawsItsCloudOnTheClient() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction shinigami");
        host.run("/bleach zanpakuto Dev poison 0");
        host.run("/bleach points set spirit Dev 1000");
        host.run("hold bleachreborn:zanpakuto");
        host.run("key activate");
        host.run("use 30");
        assertTrue(host.run("look").contains("Particles: 24"));
    }
}
