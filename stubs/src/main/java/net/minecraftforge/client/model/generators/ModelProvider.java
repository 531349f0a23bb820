// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Writes assets/<ns>/models/<folder>/<name>.json for each model registerModels() builds (one builder per name). */
public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    private final PackOutput output;
    protected final String modid;
    private final String folder;
    private final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        ResourceLocation loc = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
        if (!loc.m_135815_().contains("/")) loc = new ResourceLocation(loc.m_135827_(), folder + "/" + loc.m_135815_());
        existingFileHelper.trackGenerated(loc, PackType.CLIENT_RESOURCES, ".json", "models");
        return generatedModels.computeIfAbsent(loc, l -> factory.apply(l, existingFileHelper));
    }

    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }

    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) { return new ModelFile.ExistingModelFile(path, existingFileHelper); }

    public ResourceLocation mcLoc(String name) { return new ResourceLocation("minecraft", name); }

    @Override
    public void run(CachedOutput cache) throws IOException {
        registerModels();
        write(cache);
    }

    void write(CachedOutput cache) throws IOException {
        for (T model : generatedModels.values())
            DataProvider.saveStable(cache, model.toJson(), output.json(PackType.CLIENT_RESOURCES, model.getLocation(), "models"));
    }

    @Override
    public String getName() { return "Models (" + folder + "): " + modid; }
}
