// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.event;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ModelEvent extends Event implements IModBusEvent {
    /** Models to load besides those items and blocks name. */
    public static class RegisterAdditional extends ModelEvent {
        public final Set<ResourceLocation> models = new LinkedHashSet<>();
        public void register(ResourceLocation model) { models.add(model); }
    }
}
