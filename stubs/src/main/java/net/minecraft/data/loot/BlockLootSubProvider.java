// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

/** Block loot tables (blocks/<path>): every known block needs one, and a table for anything else throws. */
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private static final LootItemCondition.Builder HAS_SILK_TOUCH = () -> JsonParser.parseString(
        "{\"condition\":\"minecraft:match_tool\",\"predicate\":{\"enchantments\":[{\"enchantment\":\"minecraft:silk_touch\",\"levels\":{\"min\":1}}]}}").getAsJsonObject();
    private final Set<Item> explosionResistant;
    private final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * The feature set is ignored, so no block is skipped as disabled, which Minecraft does for
     * blocks outside the enabled features.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) { this.explosionResistant = explosionResistant; }

    /** generate */
    protected abstract void m_245660_();

    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        // Every known block must have a table here, while Minecraft skips blocks that are disabled
        // or whose loot table is the empty one.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = tableId(block);
            LootTable.Builder table = map.remove(id);
            if (table == null) throw new IllegalStateException("Missing loottable '" + id + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
            output.accept(id, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    private static ResourceLocation tableId(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(key.m_135827_(), "blocks/" + key.m_135815_());
    }

    /** add */
    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) { map.put(tableId(block), factory.apply(block)); }

    /** dropSelf */
    protected void m_245724_(Block block) { m_246125_(block, block); }

    /** dropOther */
    protected void m_246125_(Block block, ItemLike drop) { m_246481_(block, b -> m_247033_(drop)); }

    /** dropWhenSilkTouch */
    protected void m_245644_(Block block) {
        m_246481_(block, b -> LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79080_(HAS_SILK_TOUCH).m_79076_(LootItem.m_79579_(b))));
    }

    /** createSingleItemTable: one of the item, if the block survives the explosion. */
    protected LootTable.Builder m_247033_(ItemLike item) {
        // The survives_explosion condition is added for every item here, even one in the
        // explosion-resistant set, which Minecraft leaves without it.
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79080_(() -> LootItemCondition.condition("survives_explosion")).m_79076_(LootItem.m_79579_(item)));
    }

    /** createSilkTouchDispatchTable: the block itself with silk touch, else the other entry. */
    protected LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> other) {
        JsonArray children = new JsonArray();
        children.add(LootItem.m_79579_(block).m_79080_(HAS_SILK_TOUCH).toJson());
        children.add(other.toJson());
        JsonObject alternatives = new JsonObject();
        alternatives.addProperty("type", "minecraft:alternatives");
        alternatives.add("children", children);
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79076_(new LootPoolSingletonContainer.Simple(alternatives)));
    }

    /** applyExplosionDecay: the count may shrink in an explosion, unless the item resists explosions. */
    @SuppressWarnings("unchecked")
    protected <T extends FunctionUserBuilder<T>> T m_246108_(ItemLike item, FunctionUserBuilder<T> builder) {
        return explosionResistant.contains(item.m_5456_()) ? (T) builder : builder.m_79078_(() -> LootItemFunction.function("explosion_decay"));
    }
}
