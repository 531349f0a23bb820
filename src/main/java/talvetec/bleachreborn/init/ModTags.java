/*
 * Declares tag keys under the bleachreborn namespace for blocks, items, biomes and entity types,
 * each group in its own nested holder class. Each group builds its keys through a private tag
 * helper bound to the matching registry. A key only names a tag: which entries belong to it comes
 * from data loaded at runtime, and a key with no data behind it matches nothing.
 */
package talvetec.bleachreborn.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        /**
         * Keys are built when the class initialises, and the argument is the tag path:
         * "bleach_ore" becomes bleachreborn:bleach_ore among block tags.
         */
        public static final TagKey<Block> BLEACH_TOOL = tag("bleach_tool");
        public static final TagKey<Block> BLEACH_ORE = tag("bleach_ore");
        public static final TagKey<Block> BLEACH_INTERACT = tag("bleach_interact");
        public static final TagKey<Block> BLEACH_BAIT = tag("bleach_bait");
        public static final TagKey<Block> BLEACH_BUSH = tag("bleach_bush");
        public static final TagKey<Block> BLEACH_ARROW_DESTROY = tag("bleach_arrow_destroy");
        public static final TagKey<Block> BLEACH_PROJECTILE_NOT_DESTROY = tag("bleach_projectile_not_destroy");
        public static final TagKey<Block> BLEACH_ARROW_GRASS = tag("bleach_arrow_grass");

        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("bleachreborn", name));
        }
    }

    public static class Items {
        /**
         * The field name and tag path differ here, since BLEACH_SHINAI refers to the path
         * bleach_shinai_material.
         */
        public static final TagKey<Item> BLEACH_SHINAI = tag("bleach_shinai_material");
        public static final TagKey<Item> BLEACH_HELMET = tag("bleach_helmet");
        public static final TagKey<Item> BLEACH_CHAIN = tag("bleach_chain");
        public static final TagKey<Item> BLEACH_VIZARD_MASK = tag("bleach_vizard_mask");

        private static TagKey<Item> tag(String name) {
            return ItemTags.create(new ResourceLocation("bleachreborn", name));
        }
    }

    public static class Biomes {
        public static final TagKey<Biome> BLEACH_HOLLOW = tag("bleach_hollow");
        public static final TagKey<Biome> BLEACH_OVERWORLD = tag("bleach_overworld");
        public static final TagKey<Biome> BLEACH_FISHER = tag("bleach_fisher");

        private static TagKey<Biome> tag(String name) {
            // Builds the key directly from a registry key rather than through a tags helper class;
            // that first argument decides which registry the tag belongs to.
            return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("bleachreborn", name));
        }
    }

    public static class Entity {
        /**
         * These paths carry no bleach_ prefix, and HOLLOW_MOB points to the plural path
         * hollow_mobs.
         */
        public static final TagKey<EntityType<?>> HOLLOW_MOB = tag("hollow_mobs");
        public static final TagKey<EntityType<?>> HOLLOW_FRIENDLY = tag("hollow_friendly");
        public static final TagKey<EntityType<?>> BAIT = tag("bait");

        private static TagKey<EntityType<?>> tag(String name) {
            // Same pattern as the biome helper, with the registry key argument placing these tags
            // among entity types.
            return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("bleachreborn", name));
        }
    }
}
