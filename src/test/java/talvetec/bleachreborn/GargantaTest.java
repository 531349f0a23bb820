/*
 * Checks the garganta item's crouch use, which moves the player between the overworld and the
 * hollow dimension. The first test builds the soul platform feature by hand from
 * ModConfiguredFeatures and places it at y 120 above the player's column. It also puts a block at
 * y 70 in the overworld, so that both the arrival and the return height are known.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.world.ModConfiguredFeatures;
import talvetec.bleachreborn.world.dimension.ModDimensions;

class GargantaTest {
    @TempDir
    Path dir;

    @Test
    void crouchUseOpensTheWayToTheHollowOntoItsSoulPlatformAndBack() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        // The player's block column is kept so that the arrival and return positions can be
        // compared exactly.
        int x = host.player.m_146903_(), z = host.player.m_146907_();
        ServerLevel hollow = host.server.m_129880_(ModDimensions.HOLLOW_LEVEL_KEY);
        // The soul platform: a 5 by 5 soul quartz floor under the origin.
        ((ConfiguredFeature<?, ?>) new RegistrySetBuilder().m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap).build()
            .get(Registries.f_256911_).get(ModConfiguredFeatures.SOUL_PLATFORM_KEY)).place(hollow, RandomSource.m_216327_(), new BlockPos(x, 120, z));
        // A corner at (+2, −2) of the 5 by 5 floor must be soul quartz, while (+3, 0) just outside
        // it and the platform origin at y 120 stay air.
        assertTrue(hollow.m_8055_(new BlockPos(x + 2, 119, z - 2)).m_60713_(ModBlocks.SOUL_QUARTZ_BLOCK.get()));
        assertTrue(hollow.m_46859_(new BlockPos(x + 3, 119, z)) && hollow.m_46859_(new BlockPos(x, 120, z)));
        // The block at y 70 gives the return trip a known landing height of 71.
        host.server.m_129783_().m_46597_(new BlockPos(x, 70, z), Blocks.f_50069_.m_49966_());

        host.run("/bleach captain Dev 3");
        host.run("hold bleachreborn:garganta");
        host.run("sneak on");
        host.run("use");
        // Crouching and using the garganta lands the player on the platform at y 120 in the hollow
        // dimension.
        assertTrue(host.run("status").contains(String.format("at %d.0 120.0 %d.0 in bleachreborn:hollow", x, z)));
        assertEquals("Your are the captain of 3 division", host.run("/bleachplayer captain"));
        // The client level must show the hollow sky once the player has arrived.
        assertEquals(ModDimensions.HOLLOW_SKY, host.minecraft.f_91073_.m_6042_().f_63837_());
        host.run("use");
        assertTrue(host.run("status").contains(String.format("at %d.0 71.0 %d.0 in minecraft:overworld", x, z)));
    }

    @Test
    void aHollowColumnWithNoGroundIsClimbedOnlyToTheTopOfTheLevel() {
        GameHost host = GameHost.boot(dir.resolve("world"));
        host.run("hold bleachreborn:garganta");
        host.run("sneak on");
        host.run("use");
        // With no ground in the hollow column, the player ends at y 320, the top of the level.
        assertTrue(host.run("status").contains(" 320.0 "));
        assertEquals(ModDimensions.HOLLOW_LEVEL_KEY, host.player.m_9236_().m_46472_());
    }
}
