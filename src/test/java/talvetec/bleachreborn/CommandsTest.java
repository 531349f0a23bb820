package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.bleach.types.HollowPart;

class CommandsTest {
    @TempDir
    Path dir;

    @Test
    void playerCommandsRenameToggleAndAssignLieutenant() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("hold bleachreborn:zanpakuto");
        assertEquals("commands.bleachreborn.rename.success [§6Tensa Zangetsu]", host.run("/bleachplayer rename Tensa_Zangetsu"));
        host.run("hold bleachreborn:zanpakuto");
        assertEquals("commands.bleachreborn.rename.success [§6Tensa Zangetsu]", host.run("/bleachplayer rename"));
        assertEquals("§6Tensa Zangetsu", host.player.m_21205_().m_41786_().getString());
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        assertEquals("Tensa Zangetsu", props.getNameZanpakuto());

        assertTrue(host.run("/bleachplayer toggle hollow").startsWith("commands.bleachreborn.toggle.hollow.success [ON]"));
        assertTrue(props.isRenderHollow());
        assertEquals("commands.bleachreborn.toggle.model.success [ON]", host.run("/bleachplayer toggle 3d"));

        assertEquals("commands.bleachreborn.captain.failed", host.run("/bleachplayer captain"));
        host.run("/bleach captain Dev 3");
        assertEquals("commands.bleachreborn.captain.make_lieutenant.success [Dev]", host.run("/bleachplayer captain lieutenant set Dev 3"));
        assertEquals("commands.bleachreborn.captain.make_lieutenant.exists [Dev, 3]", host.run("/bleachplayer captain lieutenant set Dev 3"));
    }

    @Test
    void moderatorCommandsChangeThePlayerData() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("/bleach points add skill Dev 4");
        assertEquals("commands.bleachreborn.points.add.success [4, SKILL]", host.run("/bleach points add skill Dev 4"));
        host.run("/bleach points add sub Dev 3");
        assertEquals("commands.bleachreborn.set.hollow_part.success [Spitter, head]", host.run("/bleach hollow_parts Dev head spitter"));
        assertEquals("commands.bleachreborn.set.zanpakuto.success", host.run("/bleach zanpakuto Dev fire 3"));

        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        assertEquals(8, props.getSkillPoints());
        assertEquals(3, props.getSubPoints());
        assertEquals(BleachFaction.HUMAN, props.getFactionEnum());
        assertEquals(HollowPart.Heads.SPITTER, props.getHeadEnum());
        assertEquals(BleachZanpakutoType.FIRE.getId(), props.getTypeZanpakuto());
        assertEquals(3, props.getTextureZanpakuto());

        host.run("/bleach gigai Dev");
        String status = host.run("status");
        assertTrue(status.contains("bleachreborn:soul_disconnect") && status.contains("bleachreborn:gigai"));
    }

    @Test
    void unknownNameAndValueOutOfRangeAreRefused() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        assertTrue(host.run("/bleachplayer toggle foo").startsWith("[red] argument.bleachreborn.toggle_type.invalid [foo]"));
        assertEquals("[red] commands.bleachreborn.energy.value", host.run("/bleach energy Dev 150"));
    }
}
