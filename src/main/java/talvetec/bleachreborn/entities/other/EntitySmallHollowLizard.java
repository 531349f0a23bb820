/*
 * Desert creature that only moves and flees. canSpawn adds a white-sand check to the common mob
 * spawn rules.
 */
package talvetec.bleachreborn.entities.other;

import talvetec.bleachreborn.entities.BleachBaseMob;
import talvetec.bleachreborn.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A small hollow creature of the hollow desert: it wanders, flees when hurt and never attacks.
 */
public class EntitySmallHollowLizard extends BleachBaseMob {
    public EntitySmallHollowLizard(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Lower numbers win in the goal selector, so panic at priority 1 overrides strolling at 6
     * while it runs. No target goals are registered at all, which is why it never picks anyone to
     * attack.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 0.5D));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.4D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * 20 health and the humans' walking speed of 0.25.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }

    /**
     * The && short-circuits, so the sand check runs only when the common rules pass. The block
     * tested is the one under the position: a lizard at y 70 needs white sand at y 69.
     */
    static public boolean canSpawn(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Like an animal it spawns in any light and on peaceful, but only on the white sand.
        return m_217057_(pType, pLevel, pSpawnType, pPos, pRandom) && pLevel.m_8055_(pPos.m_7495_()).m_60713_(ModBlocks.WHITE_SAND.get());
    }
}
