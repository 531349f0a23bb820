/*
 * Names one layer location per entity model, each made by layer from a path under the bleachreborn
 * namespace and the layer name main. Model classes supply a LayerDefinition for a location, and
 * renderers bake their parts from it. A new model therefore needs a new constant here, with a path
 * no other constant uses.
 */
package talvetec.bleachreborn.models;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * Layer locations of the mod's entity models; CilentEvents registers a LayerDefinition for each.
 * Every one is distinct, as the baked layer map allows one definition per location.
 */
public class ModModelLayers {
    public static final ModelLayerLocation HOLLOW_BAT_LAYER = layer("hollow_bat");
    public static final ModelLayerLocation HOLLOW_BLAZE_LAYER = layer("hollow_blaze");
    public static final ModelLayerLocation HOLLOW_SPIDER_LAYER = layer("hollow_spider");
    public static final ModelLayerLocation HOLLOW_ORE_LAYER = layer("hollow_ore");
    public static final ModelLayerLocation HOLLOW_WOLF_LAYER = layer("hollow_wolf");
    public static final ModelLayerLocation HOLLOW_GOLEM_LAYER = layer("hollow_golem");
    public static final ModelLayerLocation HOLLOW_STALKER_LAYER = layer("hollow_stalker");
    public static final ModelLayerLocation HOLLOW_SNAKE_LAYER = layer("hollow_snake");
    public static final ModelLayerLocation HOLLOW_WASP_LAYER = layer("hollow_wasp");
    public static final ModelLayerLocation HOLLOW_LIZARD_LAYER = layer("hollow_lizard");
    public static final ModelLayerLocation HOLLOW_MENOS_LAYER = layer("hollow_menos");
    public static final ModelLayerLocation HOLLOW_FISHER_LAYER = layer("hollow_fisher");
    public static final ModelLayerLocation HOLLOW_WHOLE_LAYER = layer("hollow_whole");
    public static final ModelLayerLocation AIZEN_LAYER = layer("aizen");
    public static final ModelLayerLocation ASHIDO_LAYER = layer("ashido");
    public static final ModelLayerLocation CHAD_LAYER = layer("chad");
    public static final ModelLayerLocation GRIM_LAYER = layer("grim");
    public static final ModelLayerLocation SHINIGAMI_LAYER = layer("shinigami");
    public static final ModelLayerLocation ORIHIME_LAYER = layer("orihime");
    public static final ModelLayerLocation DUMMY_LAYER = layer("dummy");
    /**
     * These four drop the _LAYER suffix but are built the same way; only the path string passed to
     * layer has to differ from the others.
     */
    public static final ModelLayerLocation DECOY = layer("decoy");
    public static final ModelLayerLocation INNER_SPIRIT = layer("inner_spirit");
    public static final ModelLayerLocation GIGAI = layer("gigai");
    public static final ModelLayerLocation GIGAI_WEAK = layer("gigai_weak");
    public static final ModelLayerLocation DOLL_GOLEM_LAYER = layer("doll_golem");
    public static final ModelLayerLocation DOLL_BITTO_LAYER = layer("doll_bitto");

    /**
     * Every constant shares the layer name main, so the path alone keeps two locations apart, and
     * two constants with the same path would be equal locations.
     */
    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(new ResourceLocation("bleachreborn", name), "main");
    }
}
