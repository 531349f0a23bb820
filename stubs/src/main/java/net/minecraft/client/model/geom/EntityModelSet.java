// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();

    // Host: fills the set from the registered layer definitions; one location twice throws, as the game's layer map does.
    public void register(ModelLayerLocation location, LayerDefinition definition) {
        if (layers.putIfAbsent(location, definition) != null) throw new IllegalStateException("Duplicate layer definition " + location);
    }

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = layers.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.m_171564_();
    }
}
