/*
 * Builds the mod's configured features from ModConfiguredFeatures.bootstrap in a fresh registry
 * set and places each one in the host's server level. Each feature gets its own origin, 100 blocks
 * apart on x, so the results cannot overlap. fill lays down blocks in a box before a feature runs,
 * and find collects matching blocks in a cube around a point afterwards, giving the sizes and
 * positions to assert. The bush feature is retried until a bush appears.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.world.ModConfiguredFeatures;

class WorldTest {
    @TempDir
    Path dir;

    @Test
    void eachFeaturePutsItsBlocksWhereItsCodeSays() {
        ServerLevel level = GameHost.boot(dir.resolve("world")).server.m_129783_();
        // A registry set built with only ModConfiguredFeatures::bootstrap gives a map from each
        // feature key to its configured feature. The place lambda casts the entry back before
        // calling place.
        Map<ResourceKey<?>, Object> features = new RegistrySetBuilder().m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap).build().get(Registries.f_256911_);
        RandomSource random = RandomSource.m_216327_();
        BiConsumer<ResourceKey<?>, BlockPos> place = (key, pos) -> ((ConfiguredFeature<?, ?>) features.get(key)).place(level, random, pos);

        // A diamond vein of at most 5 blocks, grown from the origin through the stone.
        fill(level, new BlockPos(94, -6, -6), new BlockPos(106, 6, 6), Blocks.f_50069_);
        place.accept(ModConfiguredFeatures.OVERWORLD_HOLLOW_DIAMOND_KEY, new BlockPos(100, 0, 0));
        List<BlockPos> ore = find(level, new BlockPos(100, 0, 0), 6, ModBlocks.HOLLOW_DIAMOND.get());
        assertTrue(ore.contains(new BlockPos(100, 0, 0)) && ore.size() <= 5, ore.toString());
        assertTrue(ore.stream().allMatch(p -> Math.abs(p.m_123341_() - 100) <= 4 && Math.abs(p.m_123342_()) <= 4 && Math.abs(p.m_123343_()) <= 4));

        // The hole: the stone within 3 blocks of the origin is gone, the rest stays.
        fill(level, new BlockPos(195, -5, -5), new BlockPos(205, 5, 5), Blocks.f_50069_);
        place.accept(ModConfiguredFeatures.OVERWORLD_HOLLOW_HOLE_KEY, new BlockPos(200, 0, 0));
        // The 11 by 11 by 11 stone cube holds 1331 blocks, and 123 must be cleared, leaving 1208.
        // 123 is the count of offsets with x²+y²+z² at most 9. So 203 0 0 (3²=9) and 198 2 1
        // (4+4+1=9) are cleared, while 198 2 2 (12) is kept.
        assertEquals(11 * 11 * 11 - 123, find(level, new BlockPos(200, 0, 0), 5, Blocks.f_50069_).size());
        assertTrue(level.m_46859_(new BlockPos(203, 0, 0)) && level.m_46859_(new BlockPos(198, 2, 1)) && !level.m_46859_(new BlockPos(198, 2, 2)));

        // The tree: a soul quartz trunk of 5 to 12 blocks, white sand rows of range 3 then 2 on it, corners left out.
        place.accept(ModConfiguredFeatures.OVERWORLD_HOLLOW_TREE_KEY, new BlockPos(300, 0, 0));
        // Counts soul quartz blocks upward from y 0 in the origin column. h ends at the first y
        // that is not quartz, which is both the trunk height and the y of the lower sand row.
        int h = 0;
        while (level.m_8055_(new BlockPos(300, h, 0)).m_60713_(ModBlocks.SOUL_QUARTZ_BLOCK.get())) h++;
        assertTrue(h >= 5 && h <= 12, "trunk " + h);
        Block sand = ModBlocks.WHITE_SAND.get();
        // Range 3 gives 7 by 7 = 49 minus 4 corners = 45, and range 2 gives 5 by 5 = 25 minus 4 =
        // 21. Both rows lie within 4 blocks of the centre, so find sees all 66.
        assertEquals(45 + 21, find(level, new BlockPos(300, h, 0), 4, sand).size());
        assertTrue(level.m_8055_(new BlockPos(303, h, 0)).m_60713_(sand) && level.m_46859_(new BlockPos(303, h, 3)));
        assertTrue(level.m_8055_(new BlockPos(298, h + 1, 0)).m_60713_(sand) && level.m_46859_(new BlockPos(302, h + 1, 2)) && level.m_46859_(new BlockPos(303, h + 1, 0)));

        // Soul quartz bushes: only where they can stay, on the white sand, within 8 blocks of the origin.
        fill(level, new BlockPos(392, -1, -8), new BlockPos(408, -1, 8), sand);
        List<BlockPos> bushes = List.of();
        // Up to 20 placements are tried, stopping once any bush is found. Bushes from earlier
        // attempts remain and are counted together.
        for (int i = 0; i < 20 && bushes.isEmpty(); i++) {
            place.accept(ModConfiguredFeatures.OVERWORLD_QUARTZ_BUSH_KEY, new BlockPos(400, 0, 0));
            bushes = find(level, new BlockPos(400, 0, 0), 12, ModBlocks.SOUL_QUARTZ_BUSH.get());
        }
        assertTrue(!bushes.isEmpty() && bushes.stream().allMatch(p -> p.m_123342_() == 0 && Math.abs(p.m_123341_() - 400) <= 8 && Math.abs(p.m_123343_()) <= 8), bushes.toString());
    }

    /**
     * Sets every position in the inclusive box between the two corners. from must hold the lower
     * value on each axis, or that axis's loop runs zero times and nothing is placed.
     */
    private static void fill(ServerLevel level, BlockPos from, BlockPos to, Block block) {
        for (int x = from.m_123341_(); x <= to.m_123341_(); x++)
            for (int y = from.m_123342_(); y <= to.m_123342_(); y++)
                for (int z = from.m_123343_(); z <= to.m_123343_(); z++) level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    /**
     * Scans the cube of side 2r+1 around centre and returns matches in x, then y, then z order.
     * For r = 4 that covers 9×9×9 = 729 positions.
     */
    private static List<BlockPos> find(ServerLevel level, BlockPos centre, int r, Block block) {
        List<BlockPos> found = new ArrayList<>();
        for (int x = -r; x <= r; x++)
            for (int y = -r; y <= r; y++)
                for (int z = -r; z <= r; z++)
                    if (level.m_8055_(centre.m_7918_(x, y, z)).m_60713_(block)) found.add(centre.m_7918_(x, y, z));
        return found;
    }
}
