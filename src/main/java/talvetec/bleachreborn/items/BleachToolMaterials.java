/*
 * Defines four weapon tiers as ForgeTier values and registers them with TierSortingRegistry in
 * static fields, so registration runs once, when the class is first loaded. All four share level
 * 5, 1500 uses, speed 5.0, enchantment value 25 and the BLEACH_TOOL block tag. Each is sorted
 * after NETHERITE with no tier after it, and they differ only in attack bonus and repair item.
 */
package talvetec.bleachreborn.items;

import java.util.List;

import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModTags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;

public class BleachToolMaterials {
	public static final Tier SHINAI = TierSortingRegistry.registerTier(
			new ForgeTier(5, 1500, 5.0F, 0.0F, 25, ModTags.Blocks.BLEACH_TOOL, () -> {
				return Ingredient.m_43929_(ModItems.REIATSU.get());
			}), new ResourceLocation("bleachreborn", "shinai"), List.of(Tiers.NETHERITE), List.of());

	public static final Tier SOUL = TierSortingRegistry.registerTier(
			new ForgeTier(5, 1500, 5.0F, 1.0F, 25, ModTags.Blocks.BLEACH_TOOL, () -> {
				return Ingredient.m_43929_(ModItems.SOULCLOTH.get());
			}), new ResourceLocation("bleachreborn", "soul"), List.of(Tiers.NETHERITE), List.of());

	public static final Tier BANKAI = TierSortingRegistry.registerTier(
			new ForgeTier(5, 1500, 5.0F, 3.0F, 25, ModTags.Blocks.BLEACH_TOOL, () -> {
				return Ingredient.m_43929_(ModItems.SOULCLOTH.get());
			}), new ResourceLocation("bleachreborn", "bankai"), List.of(Tiers.NETHERITE), List.of());
	public static final Tier SHIKAI = TierSortingRegistry.registerTier(
			new ForgeTier(5, 1500, 5.0F, 2.0F, 25, ModTags.Blocks.BLEACH_TOOL, () -> {
				// SHIKAI repairs with the SHINAI item, SOUL and BANKAI repair with SOULCLOTH, and
				// SHINAI repairs with REIATSU.
				return Ingredient.m_43929_(ModItems.SHINAI.get());
			}), new ResourceLocation("bleachreborn", "shikai"), List.of(Tiers.NETHERITE), List.of());
}
