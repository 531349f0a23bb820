// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.extensions;

import net.minecraft.world.entity.LivingEntity;

public interface IForgeLivingEntity extends IForgeEntity {
    default LivingEntity self() { return (LivingEntity) this; }
}
