// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Enchantment effects on hits; the stand-in has no enchantments, so there is nothing to apply. */
public class EnchantmentHelper {
    /** doPostHurtEffects */
    public static void m_44823_(LivingEntity victim, Entity attacker) {}

    /** doPostDamageEffects */
    public static void m_44896_(LivingEntity attacker, Entity target) {}
}
