// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterDimensionSpecialEffectsEvent extends Event implements IModBusEvent {
    public void register(ResourceLocation effectsId, DimensionSpecialEffects effects) {
        if (DimensionSpecialEffects.EFFECTS.putIfAbsent(effectsId, effects) != null) throw new IllegalStateException("Duplicate effects " + effectsId);
    }
}
