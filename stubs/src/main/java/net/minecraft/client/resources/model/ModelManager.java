// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

// No model files are baked here: every location gives the missing model, which still draws.
public class ModelManager {
    private static final BakedModel MISSING = new BakedModel() {};
    public BakedModel getModel(ResourceLocation location) { return MISSING; }
}
