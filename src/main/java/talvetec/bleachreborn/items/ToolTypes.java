/*
 * Defines a mod mob type and three tool tiers, each registered with Forge's TierSortingRegistry
 * under its own bleachreborn id and ordered after netherite.
 */
package talvetec.bleachreborn.items;

import java.util.List;

import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModTags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;

public class ToolTypes  {
    /**
     * A single shared instance, so code can match this type by identity.
     */
    public static final MobType SPIRIT = new MobType();


    /**
     * All three tiers have identical stats and the same soulcloth repair ingredient; only their
     * registry names differ. The supplier defers the ModItems.SOULCLOTH lookup until the
     * ingredient is first needed.
     */
    public static final Tier SOUL_CLOTH = TierSortingRegistry.registerTier(
            new ForgeTier(5, 1500, 5F, 4F, 25, ModTags.Blocks.BLEACH_TOOL,
                    () -> Ingredient.m_43929_(ModItems.SOULCLOTH.get())
            ), new ResourceLocation("bleachreborn", "soulcloth"), List.of(Tiers.NETHERITE), List.of());

    public static final Tier EMERALD = TierSortingRegistry.registerTier(
            new ForgeTier(5, 1500, 5F, 4F, 25, ModTags.Blocks.BLEACH_TOOL,
                    () -> Ingredient.m_43929_(ModItems.SOULCLOTH.get())
            ), new ResourceLocation("bleachreborn", "hollow_emerald"), List.of(Tiers.NETHERITE), List.of());

    public static final Tier HOGYOKU = TierSortingRegistry.registerTier(
            new ForgeTier(5, 1500, 5F, 4F, 25, ModTags.Blocks.BLEACH_TOOL,
                    () -> Ingredient.m_43929_(ModItems.SOULCLOTH.get())
            ), new ResourceLocation("bleachreborn", "hogyoku"), List.of(Tiers.NETHERITE), List.of());

}
