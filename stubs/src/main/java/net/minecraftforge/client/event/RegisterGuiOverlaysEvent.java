// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Starts with the game's overlays; the ids a mod gives are namespaced by the mod being loaded. */
public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
    public final List<NamedGuiOverlay> overlays = new ArrayList<>();
    private final String namespace;
    public RegisterGuiOverlaysEvent(String namespace) { this.namespace = namespace; for (VanillaGuiOverlay o : VanillaGuiOverlay.values()) overlays.add(o.type()); }
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(namespace, id);
        if (overlays.stream().anyMatch(o -> o.id().equals(key))) throw new IllegalStateException("Overlay already registered: " + key);
        overlays.add(new NamedGuiOverlay(key, overlay));
    }
}
