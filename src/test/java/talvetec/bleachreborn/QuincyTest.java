package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import net.minecraft.world.item.ItemStack;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.quincy.ItemGinto;

class QuincyTest {
    @TempDir
    Path dir;

    @Test
    void pendantBowShootsGintoFillsAndFiresHeizenSeeleIsActivatedAndPlaced() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach faction quincy Dev");
        host.run("/bleach points set spirit Dev 1000");
        host.run("hold bleachreborn:quincy_pendant");
        host.run("use");
        assertSame(ModItems.QUINCY_BOW.get(), host.player.m_21205_().m_41720_());
        host.run("use 20");
        assertTrue(host.run("status").contains("bleachreborn:energy_arrow"));

        host.run("hold bleachreborn:ginto");
        host.run("sneak on");
        host.run("use");
        host.run("sneak off");
        ItemStack filled = host.player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == ModItems.GINTO.get()).findFirst().orElseThrow();
        assertTrue(ItemGinto.isFullGinto(filled));

        ExtendedPlayer.get(host.player).setSkillSlots(BleachSkill.QCY_HEIZEN);
        host.run("hold bleachreborn:ginto_full");
        host.run("use");
        assertEquals(0, ((ItemGinto) ModItems.GINTO_FULL.get()).getReiatsuStored(host.player.m_21205_()));

        host.run("hold bleachreborn:seele");
        host.run("use");
        assertSame(ModItems.SEELE_ACTIVE.get(), host.player.m_21205_().m_41720_());
        host.run("hold bleachreborn:reiatsu_block");
        host.run("useon 3 -2 3");
        host.run("hold bleachreborn:seele_active");
        host.run("useon 3 -1 3");
        assertTrue(host.run("status").contains("bleachreborn:seele_placed"));
    }
}
