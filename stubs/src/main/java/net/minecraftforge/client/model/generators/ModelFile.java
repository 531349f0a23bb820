// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.common.data.ExistingFileHelper;

/** A model named by its location (models/<path>.json). */
public abstract class ModelFile {
    protected final ResourceLocation location;

    protected ModelFile(ResourceLocation location) { this.location = location; }

    public ResourceLocation getLocation() { return location; }

    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) { this(new ResourceLocation(location)); }

        public UncheckedModelFile(ResourceLocation location) { super(location); }
    }

    /** A model that must exist already (on the class path, or generated earlier in the run). */
    public static class ExistingModelFile extends ModelFile {
        public ExistingModelFile(ResourceLocation location, ExistingFileHelper helper) {
            super(location);
            if (!helper.exists(location, PackType.CLIENT_RESOURCES, ".json", "models")) throw new IllegalStateException("Model at " + location + " does not exist");
        }
    }
}
