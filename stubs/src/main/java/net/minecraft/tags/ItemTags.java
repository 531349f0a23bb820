// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemTags {
    public static final TagKey<Item> f_13158_ = create(new ResourceLocation("minecraft", "music_discs"));
    public static final TagKey<Item> f_13159_ = create(new ResourceLocation("minecraft", "creeper_drop_music_discs"));

    /** Forge: an item tag by name. */
    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.m_203882_(ForgeRegistries.Keys.ITEMS, name);
    }
}
