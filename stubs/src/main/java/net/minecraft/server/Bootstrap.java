// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;

/** Host: registers the vanilla entries the mod names (minecraft: namespace) before the mod's registry events. */
public class Bootstrap {
    private static boolean done;

    /** bootStrap */
    public static synchronized void m_135870_() {
        if (done) return;
        done = true;
        Object[] touched = {SoundEvents.f_11676_, Blocks.f_50016_, Items.f_41852_, Potions.f_43594_, ParticleTypes.f_123750_, Feature.f_65731_};
    }
}
