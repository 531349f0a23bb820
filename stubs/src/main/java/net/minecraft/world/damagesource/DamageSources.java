// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final DamageSource generic = new DamageSource(DamageTypes.f_268433_, null);
    private final DamageSource onFire = new DamageSource(DamageTypes.ON_FIRE, null);

    public DamageSource m_269264_() { return generic; }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(DamageTypes.f_268464_, mob); }
    public DamageSource m_269075_(Player player) { return new DamageSource(DamageTypes.f_268671_, player); }
    public DamageSource onFire() { return onFire; }
}
