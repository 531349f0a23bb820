// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;

/** A potion kind: the effects a bottle of it gives. */
public class Potion {
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) { this.effects = List.of(effects); }

    /** getEffects */
    public List<MobEffectInstance> m_43488_() { return effects; }
}
