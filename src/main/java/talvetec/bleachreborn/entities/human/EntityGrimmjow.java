package talvetec.bleachreborn.entities.human;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Grimmjow, an arrancar: hunts every player who is not on the hollow side. He spawns rarely in the
 * hollow biomes (ModBiomeModifiers).
 */
public class EntityGrimmjow extends BaseHumanMob {
    public EntityGrimmjow(EntityType<? extends BaseHumanMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createAttributes(150.0D, 60.0D);
    }

    static public boolean canSpawn(EntityType<? extends Monster> pType, ServerLevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Like a hostile mob he never spawns on peaceful, otherwise the common mob rules apply.
        return pLevel.m_46791_() != Difficulty.PEACEFUL && m_217057_(pType, pLevel, pSpawnType, pPos, pRandom);
    }
}
