/*
 * Runs the mod's two command trees, /bleachplayer for the player's own choices and /bleach for
 * moderators. Each test checks the exact reply text and then the ExtendedPlayer data the command
 * changed. Targets are given by player name, and the "Dev" player of the host is the only one
 * online.
 */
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
        // Underscores in the argument become spaces, and "§6" is the colour code put before the
        // name.
        assertEquals("Rename your Zanpakuto to §6Tensa Zangetsu", host.run("/bleachplayer rename Tensa_Zangetsu"));
        host.run("hold bleachreborn:zanpakuto");
        // With no argument, the rename reuses the stored name "Tensa Zangetsu" on the newly held
        // zanpakuto.
        assertEquals("Rename your Zanpakuto to §6Tensa Zangetsu", host.run("/bleachplayer rename"));
        assertEquals("§6Tensa Zangetsu", host.player.m_21205_().m_41786_().getString());
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        assertEquals("Tensa Zangetsu", props.getNameZanpakuto());

        assertTrue(host.run("/bleachplayer toggle hollow").startsWith("Toggled Hollow ON"));
        assertTrue(props.isRenderHollow());
        assertTrue(host.run("/bleachplayer toggle 3d").startsWith("Toggled 3D ON"));

        // Before /bleach captain runs, the player leads no division, so the reply is the refusal.
        assertEquals("You are not captain of any division", host.run("/bleachplayer captain"));
        host.run("/bleach captain Dev 3");
        assertEquals("Assign Dev as your division lieutenant", host.run("/bleachplayer captain lieutenant set Dev 3"));
        // Assigning the same player to the same division a second time is refused with this reply.
        assertEquals("The target Dev is already a lieutenant of division 3", host.run("/bleachplayer captain lieutenant set Dev 3"));
    }

    @Test
    void moderatorCommandsChangeThePlayerData() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        // Skill points are added twice, so the count reaches 4 + 4 = 8, while sub points end at 3
        // − 2 = 1.
        host.run("/bleach points add skill Dev 4");
        assertEquals("Add 4 SKILL points to targets", host.run("/bleach points add skill Dev 4"));
        host.run("/bleach points add sub Dev 3");
        host.run("/bleach points remove sub Dev 2");
        assertEquals("Set Hollow Spitter head for targets", host.run("/bleach hollow_parts Dev head spitter"));
        assertEquals("Set Zanpakuto for targets", host.run("/bleach zanpakuto Dev fire 3"));

        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        assertEquals(8, props.getSkillPoints());
        assertEquals(1, props.getSubPoints());
        // No faction command ran in this test, so the faction is still HUMAN.
        assertEquals(BleachFaction.HUMAN, props.getFactionEnum());
        assertEquals(HollowPart.Heads.SPITTER, props.getHeadEnum());
        assertEquals(BleachZanpakutoType.FIRE.getId(), props.getTypeZanpakuto());
        assertEquals(3, props.getTextureZanpakuto());

        host.run("/bleach gigai Dev");
        String status = host.run("status");
        // The gigai command must leave both the soul_disconnect effect and a gigai in the status.
        assertTrue(status.contains("bleachreborn:soul_disconnect") && status.contains("bleachreborn:gigai"));
    }

    @Test
    void aNameWithNoPlayerOnlineIsPassedOver() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        // "Steve" is not online: the replies still read as if the change happened, yet the
        // player's data stays unchanged.
        assertEquals("Add 4 SKILL points to targets", host.run("/bleach points add skill Steve 4"));
        assertEquals("Set Hollow kills for targets", host.run("/bleach hollow_kills Steve 5"));
        assertEquals("Set Hollow Spitter head for targets", host.run("/bleach hollow_parts Steve head spitter"));
        assertEquals("Set Zanpakuto for targets", host.run("/bleach zanpakuto Steve fire 3"));
        assertEquals("Set EXP 2.0", host.run("/bleach exp_rate Steve 2"));
        for (String line : new String[] {"/bleach set bankai Steve", "/bleach reset hollow Steve", "/bleach cero_color Steve blue", "/bleach mask Steve bat"}) {
            // These four commands answer with empty text when no player matches the name.
            assertEquals("", host.run(line), line);
        }
        ExtendedPlayer props = ExtendedPlayer.get(host.player);
        assertEquals(0, props.getSkillPoints());
        assertEquals(0, props.getHollowKills());
    }

    @Test
    void unknownNameAndValueOutOfRangeAreRefused() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        assertTrue(host.run("/bleachplayer toggle foo").startsWith("[red] Invalid toggle type specified"));
        assertTrue(host.run("/bleach faction nonsense").startsWith("[red] Invalid faction type specified"));
        // Energy values are limited to 0 to 100, so 150 is refused with this message.
        assertEquals("[red] You can only use value from 0 to 100", host.run("/bleach energy Dev 150"));
    }
}
