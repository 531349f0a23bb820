// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TrimMaterials {
    private static final ResourceKey<Registry<TrimMaterial>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("minecraft", "trim_material"));
    /**
     * Each path is the field's own name, not the material id that the game's key holds.
     */
    public static final ResourceKey<TrimMaterial> f_265905_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "f_265905_"));
    public static final ResourceKey<TrimMaterial> f_266000_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "f_266000_"));
    public static final ResourceKey<TrimMaterial> f_265896_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "f_265896_"));
    public static final ResourceKey<TrimMaterial> f_265870_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "f_265870_"));
    public static final ResourceKey<TrimMaterial> f_265969_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "f_265969_"));
    public static final ResourceKey<TrimMaterial> f_265937_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "f_265937_"));
    public static final ResourceKey<TrimMaterial> f_266071_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "f_266071_"));
    public static final ResourceKey<TrimMaterial> f_266027_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "f_266027_"));
    public static final ResourceKey<TrimMaterial> f_265981_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "f_265981_"));
    public static final ResourceKey<TrimMaterial> f_265872_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("minecraft", "f_265872_"));
}
