/*
 * Generates the mod's crafting recipes as data and passes each finished recipe to one consumer
 * supplied by the RecipeProvider base class. m_245200_ calls three registration groups in order.
 * Only registerShapedRecipes adds anything, and it builds both shaped and shapeless recipes
 * inline. Repeated shapes go through static helpers: basicArmorRecipe for a cloth armour set, and
 * pillItemRecipe for a seven-tier pill chain in which each tier consumes the tier before it. The
 * class keeps no state of its own, and every recipe depends only on objects read through ModItems,
 * ModBlocks and ModTags when the recipes are built.
 */
package talvetec.bleachreborn.gen;

import java.util.Objects;
import java.util.function.Consumer;

import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModTags;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

/**
 * Recipe data provider. Recipes reach the output only through the consumer handed to m_245200_, so
 * a recipe that is built but never passed to it is not produced.
 */
public class ModRecipeProvider extends RecipeProvider{
	/**
	 * Passes the pack output unchanged to the base class, which decides where the generated files
	 * are written.
	 */
	public ModRecipeProvider(PackOutput output) {
		super(output);
	}

	/**
	 * The same consumer goes to every group, so all recipes end up in one output set. The call
	 * order changes only the order in which they reach the consumer, not which recipes exist.
	 */
	protected void m_245200_(Consumer<FinishedRecipe> consumer) {
		registerShapedRecipes(consumer);
		registerShapelessRecipes(consumer);
		registerSmeltingRecipes(consumer);
	}

	/**
	 * Every recipe here ends with m_176498_(consumer) and gives no explicit id, so each is named
	 * after its result item. A second recipe for the same result would need its own id to avoid a
	 * clash. Criteria are keyed by m_176602_ of the watched item, and where several are attached,
	 * meeting any one of them unlocks the recipe.
	 */
	private void registerShapedRecipes(Consumer<FinishedRecipe> consumer) {
		// Nine REIATSU fill the three-by-three grid to make one REIATSU_BLOCK. The shapeless
		// recipe below turns 1 block back into 9 REIATSU, so neither direction gains or loses
		// material.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.REIATSU_BLOCK.get())
			.m_126130_("***")
			.m_126130_("***")
			.m_126130_("***")
			.m_126132_(m_176602_(ModItems.REIATSU.get()), m_125977_(ModItems.REIATSU.get()))
			.m_126127_('*', ModItems.REIATSU.get())
			.m_176498_(consumer);

		// The count 9 must match the nine cells of the block recipe above, or crafting back and
		// forth would create or destroy REIATSU.
		ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.REIATSU.get(), 9)
		.m_126209_(ModBlocks.REIATSU_BLOCK.get())
        .m_126132_(m_176602_(ModBlocks.REIATSU_BLOCK.get()), m_125977_(ModBlocks.REIATSU_BLOCK.get()))
        .m_176498_(consumer);

		// The two '*' cells accept any item in the BLEACH_SHINAI tag, so which items work depends
		// on the tag contents rather than this code. The second criterion watches Items.f_41909_,
		// which is not an ingredient here, so holding it alone can unlock the recipe.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.SHINAI.get())
			.m_126127_('#', Items.f_42398_)
			.m_206416_('*', ModTags.Items.BLEACH_SHINAI)
			.m_126130_("*")
			.m_126130_("*")
			.m_126130_("#")
			.m_126132_(m_176602_(Items.f_42398_), m_125977_(Items.f_42398_))
			.m_126132_(m_176602_(Items.f_41909_), m_125977_(Items.f_41909_))
			.m_176498_(consumer);
		
		// Plus shape: four REIATSU_BLOCK surround one MASKSHARD, and the blank corner cells must
		// stay empty when crafting.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.HOLLOW_BAIT.get())
			.m_126127_('*', ModBlocks.REIATSU_BLOCK.get())
			.m_126127_('#', ModItems.MASKSHARD.get())
			.m_126130_(" * ")
			.m_126130_("*#*")
			.m_126130_(" * ")
			.m_126132_(m_176602_(ModBlocks.REIATSU_BLOCK.get()), m_125977_(ModBlocks.REIATSU_BLOCK.get()))
			.m_126132_(m_176602_(ModItems.MASKSHARD.get()), m_125977_(ModItems.MASKSHARD.get()))
			.m_176498_(consumer);

		// Four SOULCLOTH sit at the corners and five f_42398_ form a cross through the middle.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.PAPER_WALL.get())
			.m_126127_('*', ModItems.SOULCLOTH.get())
			.m_126127_('#', Items.f_42398_)
			.m_126130_("*#*")
			.m_126130_("###")
			.m_126130_("*#*")
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_176498_(consumer);

		// Nine MASKSHARD fill the grid for one HOLLOW_HELMET.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HOLLOW_HELMET.get())
			.m_126127_('*', ModItems.MASKSHARD.get())
			.m_126130_("***")
			.m_126130_("***")
			.m_126130_("***")
			.m_126132_(m_176602_(ModItems.MASKSHARD.get()), m_125977_(ModItems.MASKSHARD.get()))
			.m_176498_(consumer);

		// Any single item in the BLEACH_HELMET tag, placed anywhere in the grid, becomes one
		// MASKSHARD, because no output count is given.
		ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.MASKSHARD.get())
		.m_206419_(ModTags.Items.BLEACH_HELMET)
        .m_126132_(m_176602_(ModItems.MASKSHARD.get()), m_125977_(ModItems.MASKSHARD.get()))
        .m_176498_(consumer);

		// Eight REIATSU surround one REIATSU_BLOCK, so one SOULCLOTH costs seventeen REIATSU in
		// total (8 loose plus 9 in the block).
		ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.SOULCLOTH.get())
			.m_126127_('*', ModItems.REIATSU.get())
			.m_126127_('#', ModBlocks.REIATSU_BLOCK.get())
			.m_126130_("***")
			.m_126130_("*#*")
			.m_126130_("***")
			.m_126132_(m_176602_(ModBlocks.REIATSU_BLOCK.get()), m_125977_(ModBlocks.REIATSU_BLOCK.get()))
			.m_176498_(consumer);

		// Six f_42516_ fill the top and bottom rows, two SOULCLOTH sit on the sides and one
		// f_42000_ goes in the middle.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.PAPER_LAMP.get())
			.m_126127_('#', Items.f_42000_)
			.m_126127_('*', Items.f_42516_)
			.m_126127_('&', ModItems.SOULCLOTH.get())
			.m_126130_("***")
			.m_126130_("&#&")
			.m_126130_("***")
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_176498_(consumer);

		// Two ingredients, placed anywhere, give one HOLLOW_BOOK, and the recipe is unlocked by
		// MASKSHARD only.
		ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.HOLLOW_BOOK.get())
		.m_126209_(ModItems.MASKSHARD.get())
		.m_126209_(Items.f_42517_)
        .m_126132_(m_176602_(ModItems.MASKSHARD.get()), m_125977_(ModItems.MASKSHARD.get()))
        .m_176498_(consumer);

		//Armor
		basicArmorRecipe(consumer, "soul", ModItems.SOULCLOTH.get(), null, 
		ModItems.SHINI_ROBE.get(), ModItems.SHINI_PANTS.get(), ModItems.SANDALS.get());

		// The robe, pants and shoes recipes share SOULCLOTH as '*' and Blocks.f_50060_ as '#';
		// only their layouts differ. The robe uses six SOULCLOTH and two '#'.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.QUINCY_ROBE.get())
			.m_126127_('*', ModItems.SOULCLOTH.get())
			.m_126127_('#', Blocks.f_50060_)
			.m_126130_("* *")
			.m_126130_("*#*")
			.m_126130_("*#*")
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_176498_(consumer);

		// The '###' row sits above two '* *' rows, so the pants take three '#' and four SOULCLOTH.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.QUINCY_PANTS.get())
			.m_126127_('*', ModItems.SOULCLOTH.get())
			.m_126127_('#', Blocks.f_50060_)
			.m_126130_("###")
			.m_126130_("* *")
			.m_126130_("* *")
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_176498_(consumer);

		// A two-row shape, so it can sit in either the top or bottom two rows of the grid. Two '#'
		// go above two SOULCLOTH.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.QUINCY_SHOES.get())
			.m_126127_('*', ModItems.SOULCLOTH.get())
			.m_126127_('#', Blocks.f_50060_)
			.m_126130_("# #")
			.m_126130_("* *")
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_176498_(consumer);

		// The Arrancar set reuses the Quincy layouts with SOUL_QUARTZ_BLOCK in place of
		// Blocks.f_50060_. The jacket's bottom row '# #' differs from the robe's, giving four
		// SOULCLOTH and three blocks.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.ARRANCAR_JACKET.get())
			.m_126127_('*', ModItems.SOULCLOTH.get())
			.m_126127_('#', ModBlocks.SOUL_QUARTZ_BLOCK.get())
			.m_126130_("* *")
			.m_126130_("*#*")
			.m_126130_("# #")
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_126132_(m_176602_(ModBlocks.SOUL_QUARTZ_BLOCK.get()), m_125977_(ModBlocks.SOUL_QUARTZ_BLOCK.get()))
			.m_176498_(consumer);

		// Same layout as QUINCY_PANTS; only the '#' ingredient differs, so the two recipes are
		// told apart by what fills the top row.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.ARRANCAR_PANTS.get())
			.m_126127_('*', ModItems.SOULCLOTH.get())
			.m_126127_('#', ModBlocks.SOUL_QUARTZ_BLOCK.get())
			.m_126130_("###")
			.m_126130_("* *")
			.m_126130_("* *")
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_126132_(m_176602_(ModBlocks.SOUL_QUARTZ_BLOCK.get()), m_125977_(ModBlocks.SOUL_QUARTZ_BLOCK.get()))
			.m_176498_(consumer);

		// Rows are swapped compared with QUINCY_SHOES: SOULCLOTH is on top and the blocks are
		// below.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.ARRANCAR_SHOES.get())
			.m_126127_('*', ModItems.SOULCLOTH.get())
			.m_126127_('#', ModBlocks.SOUL_QUARTZ_BLOCK.get())
			.m_126130_("* *")
			.m_126130_("# #")
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_126132_(m_176602_(ModBlocks.SOUL_QUARTZ_BLOCK.get()), m_125977_(ModBlocks.SOUL_QUARTZ_BLOCK.get()))
			.m_176498_(consumer);

		// A single column of two SOULCLOTH over one REIATSU_BLOCK, which matches in any column of
		// the grid.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.ZANPAKUTO.get())
			.m_126127_('*', ModItems.SOULCLOTH.get())
			.m_126127_('#', ModBlocks.REIATSU_BLOCK.get())
			.m_126130_("*")
			.m_126130_("*")
			.m_126130_("#")
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_126132_(m_176602_(ModBlocks.REIATSU_BLOCK.get()), m_125977_(ModBlocks.REIATSU_BLOCK.get()))
			.m_176498_(consumer);

		// Same column shape as ZANPAKUTO with the roles reversed: one REIATSU_BLOCK on top and two
		// SOUL_STEEL below.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.SEELE.get())
			.m_126127_('#', ModItems.SOUL_STEEL.get())
			.m_126127_('*', ModBlocks.REIATSU_BLOCK.get())
			.m_126130_("*")
			.m_126130_("#")
			.m_126130_("#")
			.m_126132_(m_176602_(ModItems.SOUL_STEEL.get()), m_125977_(ModItems.SOUL_STEEL.get()))
			.m_176498_(consumer);

		// Eight REIATSU around one f_42416_ make one SOUL_STEEL, which SEELE, QUINCY_PENDANT,
		// QUINCY_PENDANT_2, SOUL_CHAIN and one pill tier consume later.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.SOUL_STEEL.get())
			.m_126127_('#', Items.f_42416_)
			.m_126127_('*', ModItems.REIATSU.get())
			.m_126130_("***")
			.m_126130_("*#*")
			.m_126130_("***")
			.m_126132_(m_176602_(ModItems.REIATSU.get()), m_125977_(ModItems.REIATSU.get()))
			.m_176498_(consumer);

		// Eight REIATSU_BLOCK, worth 72 REIATSU, surround one f_42686_ to make a single
		// REFINED_REIATSU.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.REFINED_REIATSU.get())
			.m_126127_('#', Items.f_42686_)
			.m_126127_('*', ModBlocks.REIATSU_BLOCK.get())
			.m_126130_("***")
			.m_126130_("*#*")
			.m_126130_("***")
			.m_126132_(m_176602_(ModItems.REIATSU.get()), m_125977_(ModItems.REIATSU.get()))
			.m_176498_(consumer);

		// Plus shape with REIATSU_BLOCK in the centre and four SOUL_STEEL around it; either
		// watched item unlocks it.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.QUINCY_PENDANT.get())
			.m_126127_('#', ModBlocks.REIATSU_BLOCK.get())
			.m_126127_('*', ModItems.SOUL_STEEL.get())
			.m_126130_(" * ")
			.m_126130_("*#*")
			.m_126130_(" * ")
			.m_126132_(m_176602_(ModItems.SOUL_STEEL.get()), m_125977_(ModItems.SOUL_STEEL.get()))
			.m_126132_(m_176602_(ModBlocks.REIATSU_BLOCK.get()), m_125977_(ModBlocks.REIATSU_BLOCK.get()))
			.m_176498_(consumer);

		// The result goes through a one-count stack of QUINCY_PENDANT_2, so the builder receives
		// that item and produces one. A QUINCY_PENDANT in the centre plus four SOUL_STEEL at the
		// corners upgrade it.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, new ItemStack(ModItems.QUINCY_PENDANT_2.get(), 1).m_41720_())
			.m_126127_('#', ModItems.QUINCY_PENDANT.get())
			.m_126127_('&', ModItems.SOUL_STEEL.get())
			.m_126130_("& &")
			.m_126130_(" # ")
			.m_126130_("& &")
			.m_126132_(m_176602_(ModItems.QUINCY_PENDANT.get()), m_125977_(ModItems.QUINCY_PENDANT.get()))
			.m_176498_(consumer);

		// Seven calls form a chain in which every tier after the first uses the previous pill as
		// material2, which fills four cells. Traced back, REIATSU_PILL_6 needs 4^6 = 4096
		// REIATSU_PILL, and each REIATSU_PILL needs four REIATSU, so 16384 REIATSU in total, plus
		// each tier's corner items and central REIATSU_BLOCK.
		pillItemRecipe(consumer, ModItems.REIATSU_PILL.get(), Items.f_42539_, ModItems.REIATSU.get(), ModBlocks.REIATSU_BLOCK.get(), Blocks.f_50060_);
		pillItemRecipe(consumer, ModItems.REIATSU_PILL_1.get(), Items.f_42451_, ModItems.REIATSU_PILL.get(), ModBlocks.REIATSU_BLOCK.get(), Blocks.f_50330_);
		pillItemRecipe(consumer, ModItems.REIATSU_PILL_2.get(), Items.f_42416_, ModItems.REIATSU_PILL_1.get(), ModBlocks.REIATSU_BLOCK.get(), Blocks.f_50075_);
		pillItemRecipe(consumer, ModItems.REIATSU_PILL_3.get(), Items.f_42417_, ModItems.REIATSU_PILL_2.get(), ModBlocks.REIATSU_BLOCK.get(), Blocks.f_50074_);
		pillItemRecipe(consumer, ModItems.REIATSU_PILL_4.get(), Items.f_42415_, ModItems.REIATSU_PILL_3.get(), ModBlocks.REIATSU_BLOCK.get(), Blocks.f_50090_);
		pillItemRecipe(consumer, ModItems.REIATSU_PILL_5.get(), Items.f_42616_, ModItems.REIATSU_PILL_4.get(), ModBlocks.REIATSU_BLOCK.get(), Blocks.f_50268_);
		// The last tier uses REFINED_REIATSU instead of a block as material4, so the chain also
		// depends on the REFINED_REIATSU recipe above.
		pillItemRecipe(consumer, ModItems.REIATSU_PILL_6.get(), Items.f_42686_, ModItems.REIATSU_PILL_5.get(), ModBlocks.REIATSU_BLOCK.get(), ModItems.REFINED_REIATSU.get());

		// The two 'A' cells take any item in the BLEACH_CHAIN tag, and only SOUL_STEEL is watched
		// for unlocking.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, new ItemStack(ModItems.SOUL_CHAIN.get(), 1).m_41720_())
			.m_126127_('#', ModItems.SOUL_STEEL.get())
			.m_206416_('A', ModTags.Items.BLEACH_CHAIN)
			.m_126130_("###")
			.m_126130_("#A#")
			.m_126130_(" A ")
			.m_126132_(m_176602_(ModItems.SOUL_STEEL.get()), m_125977_(ModItems.SOUL_STEEL.get()))
			.m_176498_(consumer);

		// One REIATSU_PILL_6, the end of the pill chain, surrounded by eight REFINED_REIATSU.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, new ItemStack(ModItems.HOGYOKU.get(), 1).m_41720_())
			.m_126127_('#', ModItems.REFINED_REIATSU.get())
			.m_126127_('%', ModItems.REIATSU_PILL_6.get())
			.m_126130_("###")
			.m_126130_("#%#")
			.m_126130_("###")
			.m_126132_(m_176602_(ModItems.REIATSU_PILL_6.get()), m_125977_(ModItems.REIATSU_PILL_6.get()))
			.m_126132_(m_176602_(ModItems.REFINED_REIATSU.get()), m_125977_(ModItems.REFINED_REIATSU.get()))
			.m_176498_(consumer);

		// Seven SOULCLOTH surround a QUINCY_PENDANT, with REFINED_REIATSU above it; any of the
		// three watched items unlocks the recipe.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, new ItemStack(ModItems.SANREI.get(), 1).m_41720_())
			.m_126127_('#', ModItems.SOULCLOTH.get())
			.m_126127_('%', ModItems.QUINCY_PENDANT.get())
			.m_126127_('^', ModItems.REFINED_REIATSU.get())
			.m_126130_("#^#")
			.m_126130_("#%#")
			.m_126130_("###")
			.m_126132_(m_176602_(ModItems.REFINED_REIATSU.get()), m_125977_(ModItems.REFINED_REIATSU.get()))
			.m_126132_(m_176602_(ModItems.QUINCY_PENDANT.get()), m_125977_(ModItems.QUINCY_PENDANT.get()))
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_176498_(consumer);

		// Upgrades HOLLOW_BAIT: it sits in the centre with REFINED_REIATSU above it and six
		// MASKSHARD around it.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, new ItemStack(ModBlocks.HOLLOW_BAIT_2.get(), 1).m_41720_())
			.m_126127_('#', ModBlocks.HOLLOW_BAIT.get())
			.m_126127_('%', ModItems.REFINED_REIATSU.get())
			.m_126127_('*', ModItems.MASKSHARD.get())
			.m_126130_("*%*")
			.m_126130_("*#*")
			.m_126130_("***")
			.m_126132_(m_176602_(ModBlocks.HOLLOW_BAIT.get()), m_125977_(ModBlocks.HOLLOW_BAIT.get()))
			.m_126132_(m_176602_(ModItems.REFINED_REIATSU.get()), m_125977_(ModItems.REFINED_REIATSU.get()))
			.m_126132_(m_176602_(ModItems.MASKSHARD.get()), m_125977_(ModItems.MASKSHARD.get()))
			.m_176498_(consumer);

		// The grid is asymmetric, so only this layout or its mirror image matches. It takes four
		// SOULCLOTH, four REIATSU_BLOCK and one f_42545_ in the centre.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, new ItemStack(ModItems.EYEPATCH.get(), 1).m_41720_())
			.m_126127_('#', ModItems.SOULCLOTH.get())
			.m_126127_('%', Items.f_42545_)
			.m_126127_('*', ModBlocks.REIATSU_BLOCK.get())
			.m_126130_("#**")
			.m_126130_("#%*")
			.m_126130_("*##")
			.m_126132_(m_176602_(ModBlocks.REIATSU_BLOCK.get()), m_125977_(ModBlocks.REIATSU_BLOCK.get()))
			.m_126132_(m_176602_(Items.f_42545_), m_125977_(Items.f_42545_))
			.m_126132_(m_176602_(ModItems.SOULCLOTH.get()), m_125977_(ModItems.SOULCLOTH.get()))
			.m_176498_(consumer);

		// Same frame as HOLLOW_BAIT_2, with REIATSU_BLOCK forming the ring, a REIATSU_PILL_2 in
		// the centre and REFINED_REIATSU on top.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, new ItemStack(ModBlocks.REGEN_BLOCK.get(), 1).m_41720_())
			.m_126127_('#', ModItems.REIATSU_PILL_2.get())
			.m_126127_('%', ModItems.REFINED_REIATSU.get())
			.m_126127_('*', ModBlocks.REIATSU_BLOCK.get())
			.m_126130_("*%*")
			.m_126130_("*#*")
			.m_126130_("***")
			.m_126132_(m_176602_(ModBlocks.REIATSU_BLOCK.get()), m_125977_(ModBlocks.REIATSU_BLOCK.get()))
			.m_126132_(m_176602_(ModItems.REIATSU_PILL_2.get()), m_125977_(ModItems.REIATSU_PILL_2.get()))
			.m_126132_(m_176602_(ModItems.REFINED_REIATSU.get()), m_125977_(ModItems.REFINED_REIATSU.get()))
			.m_176498_(consumer);

		// The four HOGYOKU pieces share one shape: an existing armour piece in the centre ringed
		// by eight ARRANCAR_ESSENCE. This one consumes the HOLLOW_HELMET made by the recipe above.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HOGYOKU_MASK.get())
			.m_126127_('*', ModItems.ARRANCAR_ESSENCE.get())
			.m_126127_('#', ModItems.HOLLOW_HELMET.get())
			.m_126130_("***")
			.m_126130_("*#*")
			.m_126130_("***")
			.m_126132_(m_176602_(ModItems.HOLLOW_HELMET.get()), m_125977_(ModItems.HOLLOW_HELMET.get()))
			.m_126132_(m_176602_(ModItems.ARRANCAR_ESSENCE.get()), m_125977_(ModItems.ARRANCAR_ESSENCE.get()))
			.m_176498_(consumer);

		// Consumes a SHINI_ROBE, which comes from the chest branch of basicArmorRecipe.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HOGYOKU_JACKET.get())
			.m_126127_('*', ModItems.ARRANCAR_ESSENCE.get())
			.m_126127_('#', ModItems.SHINI_ROBE.get())
			.m_126130_("***")
			.m_126130_("*#*")
			.m_126130_("***")
			.m_126132_(m_176602_(ModItems.SHINI_ROBE.get()), m_125977_(ModItems.SHINI_ROBE.get()))
			.m_126132_(m_176602_(ModItems.ARRANCAR_ESSENCE.get()), m_125977_(ModItems.ARRANCAR_ESSENCE.get()))
			.m_176498_(consumer);

		// Consumes SHINI_PANTS from the legs branch of basicArmorRecipe.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HOGYOKU_PANTS.get())
			.m_126127_('*', ModItems.ARRANCAR_ESSENCE.get())
			.m_126127_('#', ModItems.SHINI_PANTS.get())
			.m_126130_("***")
			.m_126130_("*#*")
			.m_126130_("***")
			.m_126132_(m_176602_(ModItems.SHINI_PANTS.get()), m_125977_(ModItems.SHINI_PANTS.get()))
			.m_126132_(m_176602_(ModItems.ARRANCAR_ESSENCE.get()), m_125977_(ModItems.ARRANCAR_ESSENCE.get()))
			.m_176498_(consumer);

		// Consumes SANDALS from the boots branch of basicArmorRecipe.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.HOGYOKU_SHOES.get())
			.m_126127_('*', ModItems.ARRANCAR_ESSENCE.get())
			.m_126127_('#', ModItems.SANDALS.get())
			.m_126130_("***")
			.m_126130_("*#*")
			.m_126130_("***")
			.m_126132_(m_176602_(ModItems.SANDALS.get()), m_125977_(ModItems.SANDALS.get()))
			.m_126132_(m_176602_(ModItems.ARRANCAR_ESSENCE.get()), m_125977_(ModItems.ARRANCAR_ESSENCE.get()))
			.m_176498_(consumer);
	}

	/**
	 * Builds up to four armour recipes from one material and skips any piece whose item is null.
	 * The soul set passes null for helm, so it gets no helmet recipe. The pieces take 5, 8, 7 and
	 * 4 material for helm, chest, legs and boots. The crit string serves both as the criterion
	 * name and as the switch that chooses req.
	 */
	private static void basicArmorRecipe(Consumer<FinishedRecipe> consumer, String crit, Item material, Item helm,
			Item chest, Item legs, Item boots) {
		// "impossible" ties the unlock criterion to air instead of the material
		CriterionTriggerInstance req;
		// Objects.equals accepts a null crit without throwing, and a null crit goes to the
		// material branch.
		if (Objects.equals(crit, "impossible")) {
			req = m_125977_(Items.f_41852_);
		} else {
			req = m_125977_(material);
		}
		// Each piece gets its own builder, but all of them share crit and req, so one material
		// unlocks the whole set.
		if (helm != null) {
			ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, helm)
					.m_126127_('*', material)
					.m_126130_("***")
					.m_126130_("* *")
					.m_126132_(crit, req)
					.m_176498_(consumer);
		}
		if (chest != null) {
			ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, chest)
					.m_126127_('*', material)
					.m_126130_("* *")
					.m_126130_("***")
					.m_126130_("***")
					.m_126132_(crit, req)
					.m_176498_(consumer);
		}
		if (legs != null) {
			ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, legs)
					.m_126127_('*', material)
					.m_126130_("***")
					.m_126130_("* *")
					.m_126130_("* *")
					.m_126132_(crit, req)
					.m_176498_(consumer);
		}
		if (boots != null) {
			ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, boots)
					.m_126127_('*', material)
					.m_126130_("* *")
					.m_126130_("* *")
					.m_126132_(crit, req)
					.m_176498_(consumer);
		}
	}

	/**
	 * Same shapes and criterion rule as basicArmorRecipe, but with no null checks: all four pieces
	 * are always built, so all four items must be supplied.
	 */
	private static void critArmorRecipe(Consumer<FinishedRecipe> consumer, String crit, Item material, Item helm,
			Item chest, Item legs, Item boots) {
		// "impossible" ties the unlock criterion to air instead of the material
		CriterionTriggerInstance req;
		if (Objects.equals(crit, "impossible")) {
			req = m_125977_(Items.f_41852_);
		} else {
			req = m_125977_(material);
		}
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, helm)
				.m_126127_('*', material)
				.m_126130_("***")
				.m_126130_("* *")
				.m_126132_(crit, req)
				.m_176498_(consumer);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, chest)
				.m_126127_('*', material)
				.m_126130_("* *")
				.m_126130_("***")
				.m_126130_("***")
				.m_126132_(crit, req)
				.m_176498_(consumer);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, legs)
				.m_126127_('*', material)
				.m_126130_("***")
				.m_126130_("* *")
				.m_126130_("* *")
				.m_126132_(crit, req)
				.m_176498_(consumer);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, boots)
				.m_126127_('*', material)
				.m_126130_("* *")
				.m_126130_("* *")
				.m_126132_(crit, req)
				.m_176498_(consumer);
	}

	/**
	 * A single material, placed anywhere, crafts one result, and holding that material unlocks it.
	 */
	private static void singleItemRecipe(Consumer<FinishedRecipe> consumer, Item result, Item material) {
		ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, result)
		.m_126209_(material)
		.m_126132_(m_176602_(material), m_125977_(material))
		.m_176498_(consumer);
	}

	/**
	 * Fixed layout: material1 at two opposite corners, material2 on the four edges, material3 in
	 * the centre and material4 at the other two corners, nine cells in all. Each material gets its
	 * own criterion, so holding any one of them unlocks the recipe.
	 */
	private static void pillItemRecipe(Consumer<FinishedRecipe> consumer, ItemLike result, ItemLike material1,
		ItemLike material2, ItemLike material3, ItemLike material4) {
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, result)
			.m_126127_('*', material1)
			.m_126127_('#', material2)
			.m_126127_('^', material3)
			.m_126127_('%', material4)
			.m_126130_("*#%")
			.m_126130_("#^#")
			.m_126130_("%#*")
			.m_126132_(m_176602_(material1), m_125977_(material1))
			.m_126132_(m_176602_(material2), m_125977_(material2))
			.m_126132_(m_176602_(material3), m_125977_(material3))
			.m_126132_(m_176602_(material4), m_125977_(material4))
			.m_176498_(consumer);
	}

	/**
	 * Builds five tool recipes with f_42398_ as the '#' handle and material as the '*' head. The
	 * head takes 2 material for the hoe, 3 for the pickaxe, 1 for the shovel, 2 for the sword and
	 * 3 for the axe. Each tool has two handles except the sword, which has one. Nothing is
	 * null-checked, so all five items are required.
	 */
	private static void basicToolRecipe(Consumer<FinishedRecipe> consumer, Item material, String crit,
			Item axe, Item pickaxe, Item shovel, Item hoe, Item sword) {
		// "impossible" ties the unlock criterion to air instead of the material
		CriterionTriggerInstance req;
		if (Objects.equals(crit, "impossible")) {
			req = m_125977_(Items.f_41852_);
		} else {
			req = m_125977_(material);
		}
		// The hoe and axe layouts are two columns wide and put the head to the left of the handle,
		// so they fit anywhere a two-wide shape fits.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, hoe)
				.m_126127_('#', Items.f_42398_)
				.m_126127_('*', material)
				.m_126130_("**")
				.m_126130_(" #")
				.m_126130_(" #")
				.m_126132_(crit, req)
				.m_176498_(consumer);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, pickaxe)
				.m_126127_('#', Items.f_42398_)
				.m_126127_('*', material)
				.m_126130_("***")
				.m_126130_(" # ")
				.m_126130_(" # ")
				.m_126132_(crit, req)
				.m_176498_(consumer);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, shovel)
				.m_126127_('#', Items.f_42398_)
				.m_126127_('*', material)
				.m_126130_("*")
				.m_126130_("#")
				.m_126130_("#")
				.m_126132_(crit, req)
				.m_176498_(consumer);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, sword)
				.m_126127_('#', Items.f_42398_)
				.m_126127_('*', material)
				.m_126130_("*")
				.m_126130_("*")
				.m_126130_("#")
				.m_126132_(crit, req)
				.m_176498_(consumer);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, axe)
				.m_126127_('#', Items.f_42398_)
				.m_126127_('*', material)
				.m_126130_("**")
				.m_126130_("*#")
				.m_126130_(" #")
				.m_126132_(crit, req)
				.m_176498_(consumer);
	}

	/**
	 * Adds no recipes; the shapeless recipes in this class are built inside registerShapedRecipes.
	 */
	private void registerShapelessRecipes(Consumer<FinishedRecipe> consumer) {

	}

	/**
	 * Adds nothing to the consumer, so no smelting recipes come from this provider.
	 */
	private void registerSmeltingRecipes(Consumer<FinishedRecipe> consumer) {

	}
}
