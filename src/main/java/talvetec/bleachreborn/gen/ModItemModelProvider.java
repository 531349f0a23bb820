/*
 * Generates item model JSON for the mod's items and block items during data generation.
 * registerModels sends each registered object to a helper chosen by its kind. Plain items and
 * armor get a flat item/generated model textured from item/<registry path>. Block items either
 * inherit the block model of the same name or show the block texture flat. Spawn eggs inherit the
 * vanilla spawn-egg template, and the skill item gets one override per qualifying skill. The
 * static trim table pairs trim materials with predicate values; it is read only by
 * trimmedArmorItem, which layers trim textures over an armor icon.
 */
package talvetec.bleachreborn.gen;

import java.util.LinkedHashMap;

import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.BleachSpawnEggItem;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {
    /**
     * A LinkedHashMap keeps insertion order, so trim overrides are added in order from 0.1 up to
     * 1.0 in steps of 0.1. Each value is the trim_type predicate threshold that selects that
     * material's model.
     */
    private static LinkedHashMap<ResourceKey<TrimMaterial>, Float> trimMaterials = new LinkedHashMap<>();
    static {
        trimMaterials.put(TrimMaterials.f_265905_, 0.1F);
        trimMaterials.put(TrimMaterials.f_266000_, 0.2F);
        trimMaterials.put(TrimMaterials.f_265896_, 0.3F);
        trimMaterials.put(TrimMaterials.f_265870_, 0.4F);
        trimMaterials.put(TrimMaterials.f_265969_, 0.5F);
        trimMaterials.put(TrimMaterials.f_265937_, 0.6F);
        trimMaterials.put(TrimMaterials.f_266071_, 0.7F);
        trimMaterials.put(TrimMaterials.f_266027_, 0.8F);
        trimMaterials.put(TrimMaterials.f_265981_, 0.9F);
        trimMaterials.put(TrimMaterials.f_265872_, 1.0F);
    }
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Every model and texture this provider writes without an explicit namespace still lands
        // under bleachreborn, because it is given as the mod id here.
        super(output, "bleachreborn", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Each call uses the registry path as both the model name and the texture name, so each of
        // these items needs a matching texture under item/ in the mod's assets.
        simpleItem(ModItems.REIATSU);
        simpleItem(ModItems.REFINED_REIATSU);
        simpleItem(ModItems.MASKSHARD);
        simpleItem(ModItems.SOULCLOTH);
        simpleItem(ModItems.SOUL_QUARTZ);
        simpleItem(ModItems.SOUL_STEEL);
        simpleItem(ModItems.SOULCANDY);
        simpleItem(ModItems.QUINCY_PENDANT);
        simpleItem(ModItems.QUINCY_PENDANT_2);
        simpleItem(ModItems.HOLLOW_BOOK);
        simpleItem(ModItems.FACTION_SELECT);
        simpleItem(ModItems.HEART);
        simpleItem(ModItems.RECORD_ASTERISK);
        simpleItem(ModItems.RECORD_NUMBER_ONE);
        simpleItem(ModItems.RECORD_ESCALON);
        simpleItem(ModItems.DEBUG_ITEM);
        simpleItem(ModItems.REIATSU_PILL);
        simpleItem(ModItems.REIATSU_PILL_1);
        simpleItem(ModItems.REIATSU_PILL_2);
        simpleItem(ModItems.REIATSU_PILL_3);
        simpleItem(ModItems.REIATSU_PILL_4);
        simpleItem(ModItems.REIATSU_PILL_5);
        simpleItem(ModItems.REIATSU_PILL_6);
        simpleItem(ModItems.SHINAI);
        simpleItem(ModItems.SERVER_GIFT);
        simpleItem(ModItems.MALE_UNI);
        simpleItem(ModItems.FEMALE_UNI);

        simpleItem(ModItems.VISORED_ESSENCE);
        simpleItem(ModItems.SANREI);
        simpleItem(ModItems.ARRANCAR_ESSENCE);
        simpleItem(ModItems.GIGAI);
        simpleItem(ModItems.CONTROL);
        simpleItem(ModItems.GAUNTLET);

        simpleItem(ModItems.BOUNT_ITEM);
        simpleItem(ModItems.ASAUCHI);
        simpleItem(ModItems.SUBSTITUTE_BADGE);

        // These block items use the block model at bleachreborn:block/<name> as their parent, and
        // ModBlockStateProvider writes that model for these blocks.
        simpleBlockItemParent(ModBlocks.REIATSU_BLOCK);
        simpleBlockItemParent(ModBlocks.REIATSU_ORE);
        simpleBlockItemParent(ModBlocks.MASK_ORE);
        simpleBlockItemParent(ModBlocks.PURPLE_GOO);
        simpleBlockItemParent(ModBlocks.REIATSU_ORE);
        simpleBlockItemParent(ModBlocks.SEKKI_SEKI);
        simpleBlockItemParent(ModBlocks.SOUL_QUARTZ_ORE);
        simpleBlockItemParent(ModBlocks.SOUL_QUARTZ_2);
        simpleBlockItemParent(ModBlocks.SOUL_QUARTZ_BLOCK);
        simpleBlockItemParent(ModBlocks.SOUL_QUARTZ_LAMP);
        // The bush, like the poison shroom further down, has a crossed block model. Its item
        // therefore shows the block texture as a flat icon instead of inheriting that model.
        simpleBlockItemBlockTexture(ModBlocks.SOUL_QUARTZ_BUSH);

        simpleBlockItemParent(ModBlocks.WHITE_SAND);
        simpleBlockItemParent(ModBlocks.HOLLOW_DIAMOND);
        simpleBlockItemParent(ModBlocks.HOLLOW_GOLD);
        simpleBlockItemParent(ModBlocks.HOLLOW_EMERALD);

        simpleBlockItemParent(ModBlocks.HOLLOW_DIAMOND_DEEPSLATE);
        simpleBlockItemParent(ModBlocks.HOLLOW_GOLD_DEEPSLATE);
        simpleBlockItemParent(ModBlocks.HOLLOW_EMERALD_DEEPSLATE);

        simpleBlockItemBlockTexture(ModBlocks.POISON_SHROOM);

        simpleBlockItemParent(ModBlocks.ARRANCAR_ESSENCE);
        simpleBlockItemParent(ModBlocks.ARRANCAR_ESSENCE_DEEPSLATE);

        // Armor pieces get the same kind of flat model as simple items. normalArmorItem writes
        // nothing for a registration whose item is not an ArmorItem.
        normalArmorItem(ModItems.ARRANCAR_JACKET);
        normalArmorItem(ModItems.ARRANCAR_PANTS);
        normalArmorItem(ModItems.ARRANCAR_SHOES);

        normalArmorItem(ModItems.SHINI_PANTS);
        normalArmorItem(ModItems.SHINI_ROBE);
        normalArmorItem(ModItems.SANDALS);

        normalArmorItem(ModItems.HOGYOKU_MASK);
        normalArmorItem(ModItems.HOGYOKU_JACKET);
        normalArmorItem(ModItems.HOGYOKU_PANTS);
        normalArmorItem(ModItems.HOGYOKU_SHOES);

        normalArmorItem(ModItems.QUINCY_ROBE);
        normalArmorItem(ModItems.QUINCY_PANTS);
        normalArmorItem(ModItems.QUINCY_SHOES);

        normalArmorItem(ModItems.MALE_ADCADEMY_TOP);
        normalArmorItem(ModItems.MALE_ADCADEMY_BOTTOM);

        normalArmorItem(ModItems.FEMALE_ADCADEMY_TOP);
        normalArmorItem(ModItems.FEMALE_ADCADEMY_BOTTOM);

        normalArmorItem(ModItems.MALE_SCHOOL_BOTTOM);
        normalArmorItem(ModItems.MALE_SCHOOL_TOP);

        normalArmorItem(ModItems.FEMALE_SCHOOL_TOP);
        normalArmorItem(ModItems.FEMALE_SCHOOL_BOTTOM);

        simpleItem(ModItems.FISHER_MASK);
        simpleItem(ModItems.MENO_MASK);
        simpleItem(ModItems.ORE_MASK);

        simpleItem(ModItems.HAIRCLIP);
        simpleItem(ModItems.BOUNT_DOLL);

        normalArmorItem(ModItems.SOUL_CHAIN);
        normalArmorItem(ModItems.EYEPATCH);
        normalArmorItem(ModItems.SOUL_CHAIN);

        // Spawn eggs only set a parent, the vanilla item/template_spawn_egg model, and add no
        // texture layers of their own.
        spawnEggItem(ModItems.AIZEN_SPAWNEGG);
        spawnEggItem(ModItems.ASHIDO_SPAWNEGG);
        spawnEggItem(ModItems.CHAD_SPAWNEGG);
        spawnEggItem(ModItems.ORIHIME_SPAWNEGG);
        spawnEggItem(ModItems.SHINIGAMI_SPAWNEGG);
        spawnEggItem(ModItems.SPIRIT_SPAWNEGG);
        spawnEggItem(ModItems.BAT_SPAWNEGG);
        spawnEggItem(ModItems.BLAZE_SPAWNEGG);
        spawnEggItem(ModItems.GOLEM_SPAWNEGG);
        spawnEggItem(ModItems.GRIMMJOW_SPAWNEGG);
        spawnEggItem(ModItems.ORE_SPAWNEGG);
        spawnEggItem(ModItems.FISHER_SPAWNEGG);
        spawnEggItem(ModItems.SNAKE_SPAWNEGG);
        spawnEggItem(ModItems.SPIDER_SPAWNEGG);
        spawnEggItem(ModItems.STALKER_SPAWNEGG);
        spawnEggItem(ModItems.MENOS_SPAWNEGG);
        spawnEggItem(ModItems.WASP_SPAWNEGG);
        spawnEggItem(ModItems.WOLF_SPAWNEGG);
        spawnEggItem(ModItems.WHOLE_SPAWNEGG);
        spawnEggItem(ModItems.DECOY_SPAWNEGG);
        spawnEggItem(ModItems.LIZARD_SPAWNEGG);
        spawnEggItem(ModItems.DUMMY_SPAWNEGG);

        // Writes the skill item's base model, plus one skill_<name> model for each qualifying
        // skill, which the overrides point at.
        simpleItemSkillOverride(ModItems.SKILL_ITEM);
    }

    /**
     * For an ArmorItem, loops over every trim material. For each one it writes a trimmed model
     * that draws the trim texture over the item texture, and it adds an override to the item's own
     * model that picks that trimmed model once trim_type reaches the material's value. An item of
     * any other type produces no models.
     */
    private void trimmedArmorItem(RegistryObject<Item> itemRegistryObject) {
        final String MOD_ID = "bleachreborn";

        if (itemRegistryObject.get() instanceof ArmorItem armorItem) {
            trimMaterials.entrySet().forEach(entry -> {
                ResourceKey<TrimMaterial> trimMaterial = entry.getKey();
                float trimValue = entry.getValue();

                // Maps the armor slot to the word used in vanilla trim texture names. Any other
                // slot gives an empty string and so a path beginning trims/items/_trim_.
                final String armorType = switch(armorItem.m_40402_()) {
                    case HEAD -> "helmet";
                    case CHEST -> "chestplate";
                    case LEGS -> "leggings";
                    case FEET -> "boots";
                    default -> "";
                };

                String armorItemPath = "item/" + armorItem;
                // For example, a chest piece and a material whose key path is m give
                // trims/items/chestplate_trim_m. That location has no namespace, so it resolves
                // under minecraft.
                String trimPath = "trims/items/" + armorType + "_trim_" + trimMaterial.m_135782_().m_135815_();
                String currentTrimName = armorItemPath + "_" + trimMaterial.m_135782_().m_135815_() + "_trim";

                ResourceLocation armorItemResLoc = new ResourceLocation(MOD_ID, armorItemPath);
                ResourceLocation trimResLoc = new ResourceLocation(trimPath);
                ResourceLocation trimNameResLoc = new ResourceLocation(MOD_ID, currentTrimName);

                // Marks the trim texture as present, so the existence check on layer1 below
                // accepts a file that is not in the mod's own resources.
                existingFileHelper.trackGenerated(trimResLoc, PackType.CLIENT_RESOURCES, ".png", "textures");

                // Writes the trimmed variant under currentTrimName, with the item texture as
                // layer0 and the trim overlay as layer1.
                getBuilder(currentTrimName)
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", armorItemResLoc)
                        .texture("layer1", trimResLoc);

                // This runs once per material with the same item name. Each pass adds that
                // material's override with its predicate value and sets layer0 to the item's own
                // texture.
                this.withExistingParent(itemRegistryObject.getId().m_135815_(),
                                mcLoc("item/generated"))
                        .override()
                        .model(new ModelFile.UncheckedModelFile(trimNameResLoc))
                        .predicate(mcLoc("trim_type"), trimValue).end()
                        .texture("layer0", new ResourceLocation(MOD_ID,
                                "item/" + itemRegistryObject.getId().m_135815_()));
            });
        }
    }

    /**
     * Writes a flat item/generated model with the item's own texture and no trim overrides. A
     * registration whose item is not an ArmorItem gets no model at all.
     */
    private void normalArmorItem(RegistryObject<Item> itemRegistryObject) {
        if (itemRegistryObject.get() instanceof ArmorItem armorItem) {
            ResourceLocation armorItemResLoc = new ResourceLocation("bleachreborn", "item/" + armorItem);
            this.withExistingParent(itemRegistryObject.getId().m_135815_(),
                            mcLoc("item/generated"))
                    .texture("layer0", new ResourceLocation("bleachreborn",
                            "item/" + itemRegistryObject.getId().m_135815_()));
        }
    }

    /**
     * Both the model name and the texture come from the registry path. For example, an item
     * registered as x gets model x with layer0 set to bleachreborn:item/x.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("bleachreborn", "item/" + item.getId().m_135815_()));
    }

    /**
     * Same as the version above, but takes a bare name. It serves the per-skill models, which have
     * no registered item of their own.
     */
    private ItemModelBuilder simpleItem(String item) {
        return withExistingParent(item,
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("bleachreborn", "item/" + item));
    }

    /**
     * Builds the skill item's model with one override for each skill, other than DEFAULT, whose
     * icon is this item. The texture shown then follows the bleachreborn:bleachid predicate.
     */
    private ItemModelBuilder simpleItemSkillOverride(RegistryObject<Item> item) {
        ItemModelBuilder builder =  withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated"));

        for(BleachSkill skill : BleachSkill.values()) {
            if(!skill.equals(BleachSkill.DEFAULT) && skill.getIcon().m_150930_(ModItems.SKILL_ITEM.get())) {
                // This first call acts as a probe. If the skill's texture is missing, the texture
                // check throws IllegalArgumentException, and the skill is logged and left without
                // an override.
                try {
                    simpleItem("skill_" + skill.getName());
                } catch (IllegalArgumentException e) {
                    System.out.println("Not found " + skill.getName() + e);
                    continue;
                }

                ItemModelBuilder override = simpleItem("skill_" + skill.getName());
                // The predicate value is the skill id divided by ten. For example, id 25 gives
                // 2.5, so each step of one in the id is a step of 0.1 in the predicate.
                builder.override().predicate(new ResourceLocation("bleachreborn", "bleachid"), skill.getId() / 10.0F).model(override);
            }
        }

        // The base texture is set after the loop, and the model shows it whenever no override's
        // predicate matches.
        return builder.texture("layer0",
                new ResourceLocation("bleachreborn", "item/" + item.getId().m_135815_()));
    }

    /**
     * Used for blocks with crossed models. The item gets item/generated with layer0 pointing at
     * bleachreborn:block/<name>.
     */
    private ItemModelBuilder simpleBlockItemBlockTexture(RegistryObject<Block> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("bleachreborn", "block/" + item.getId().m_135815_()));
    }

    /**
     * Uses the block model of the same name as the item's parent. Any exception while building is
     * printed and null is returned, and the callers ignore that result.
     */
    private ItemModelBuilder simpleBlockItemParent(RegistryObject<Block> item) {
        try {
            return withExistingParent(item.getId().m_135815_(), new ResourceLocation("bleachreborn", "block/" + item.getId().m_135815_()));
        } catch (Exception e) {
            System.out.println(e);
            return null;
        }
    }

    /**
     * Accepts only BleachSpawnEggItem registrations, so other item types cannot be passed here.
     */
    private ItemModelBuilder spawnEggItem(RegistryObject<BleachSpawnEggItem> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/template_spawn_egg"));
    }
}
