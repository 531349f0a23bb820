// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes assets/<ns>/blockstates/<block>.json with the block and item models registerStatesAndModels() builds. */
public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<ResourceLocation, JsonObject> states = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        blockModels = new BlockModelProvider(output, modid, exFileHelper);
        itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {}
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public void run(CachedOutput cache) throws IOException {
        registerStatesAndModels();
        for (Map.Entry<ResourceLocation, JsonObject> state : states.entrySet())
            DataProvider.saveStable(cache, state.getValue(), output.json(PackType.CLIENT_RESOURCES, state.getKey(), "blockstates"));
        blockModels.write(cache);
        itemModels.write(cache);
    }

    @Override
    public String getName() { return "Block States: " + modid; }

    public BlockModelProvider models() { return blockModels; }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(key.m_135827_(), "block/" + key.m_135815_());
    }

    public ModelFile cubeAll(Block block) { return blockModels.cubeAll(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), blockTexture(block)); }

    /** One variant for every state: the given model. */
    public void simpleBlock(Block block, ModelFile model) {
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.getLocation().toString());
        JsonObject variants = new JsonObject();
        variants.add("", variant);
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        states.put(ForgeRegistries.BLOCKS.getKey(block), json);
    }

    /** Also the block's item model, with the block model as parent. */
    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        itemModels.getBuilder(ForgeRegistries.BLOCKS.getKey(block).m_135815_()).parent(model);
    }
}
