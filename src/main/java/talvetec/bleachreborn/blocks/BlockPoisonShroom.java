/*
 * Keeps the quartz bush's placement and shape rules and adds a poison effect whenever an entity
 * touches the plant.
 */
package talvetec.bleachreborn.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Plant that poisons whatever living thing touches it for 5 seconds.
 */
public class BlockPoisonShroom extends BlockSoulQuartzBush {

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // This applies only where m_5776_ is false. The 100 ticks of the effect are the 5 seconds,
        // and every contact call applies the effect again.
        if (!pLevel.m_5776_() && pEntity instanceof LivingEntity living)
            living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100));
    }
}
