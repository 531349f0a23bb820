// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraftforge.registries.RegistryManager;

/** The shape of a tree's leaves. */
public abstract class FoliagePlacer {
    /** CODEC: each placer beside its registered type's name. */
    public static final Codec<FoliagePlacer> CODEC = RegistryManager.codec(Registries.f_256905_).dispatch(FoliagePlacer::m_5897_, FoliagePlacerType::codec);
    /** radius */
    protected final IntProvider f_68519_;
    /** offset */
    protected final IntProvider f_68520_;

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.f_68519_ = radius;
        this.f_68520_ = offset;
    }

    /** type */
    protected abstract FoliagePlacerType<?> m_5897_();

    /** Host (tree feature): the foliage at one attachment, with its height, radius and offset drawn. */
    public void place(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, int height, FoliageAttachment attachment) {
        m_213633_(level, setter, random, config, height, attachment, m_214116_(random, height, config), f_68519_.m_214085_(random) + attachment.m_161455_(), f_68520_.m_214085_(random));
    }

    /** createFoliage */
    protected abstract void m_213633_(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config,
            int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset);

    /** foliageHeight */
    public abstract int m_214116_(RandomSource random, int height, TreeConfiguration config);

    /** shouldSkipLocation: dx and dz are distances from the centre of a row of the given range. */
    protected abstract boolean m_214203_(RandomSource random, int dx, int y, int dz, int range, boolean doubleTrunk);

    /** placeLeavesRow: the square of the range around centre at height y, but the skipped spots; only into air. */
    protected void m_225628_(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config,
            BlockPos centre, int range, int y, boolean doubleTrunk) {
        for (int dx = -range; dx <= range; dx++)
            for (int dz = -range; dz <= range; dz++) {
                BlockPos pos = centre.m_7918_(dx, y, dz);
                if (!m_214203_(random, Math.abs(dx), y, Math.abs(dz), range, doubleTrunk) && level.isStateAtPosition(pos, BlockState::m_60795_))
                    setter.set(pos, config.foliageProvider().state());
            }
    }

    /** Where the foliage's blocks go. */
    public interface FoliageSetter {
        void set(BlockPos pos, BlockState state);
    }

    /** Where foliage goes: a place at a trunk top, a change to the radius, and whether the trunk is two wide. */
    public static class FoliageAttachment {
        private final BlockPos pos;
        private final int radiusOffset;
        private final boolean doubleTrunk;

        public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
            this.pos = pos;
            this.radiusOffset = radiusOffset;
            this.doubleTrunk = doubleTrunk;
        }

        /** pos */
        public BlockPos m_161451_() { return pos; }

        /** radiusOffset */
        public int m_161455_() { return radiusOffset; }

        /** doubleTrunk */
        public boolean m_161456_() { return doubleTrunk; }
    }
}
