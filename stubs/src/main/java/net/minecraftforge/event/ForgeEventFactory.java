// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public class ForgeEventFactory {
    /**
     * Forge posts ArrowNockEvent and returns a listener's action; this posts nothing.
     */
    public static InteractionResultHolder<ItemStack> onArrowNock(ItemStack stack, Level level, Player player, InteractionHand hand, boolean hasAmmo) { return null; }
    /** MobSpawnEvent.FinalizeSpawn; unless it is cancelled, the mob's own finalizeSpawn runs. */
    @Nullable
    public static SpawnGroupData onFinalizeSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag spawnTag) {
        if (MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob, level, spawnType))) return null;
        return mob.m_6518_(level, difficulty, spawnType, spawnData, spawnTag);
    }
    /**
     * Forge posts LivingExperienceDropEvent, which listeners may change; here the input is
     * returned.
     */
    public static int getExperienceDrop(LivingEntity entity, Player attackingPlayer, int originalExperience) { return originalExperience; }
}
