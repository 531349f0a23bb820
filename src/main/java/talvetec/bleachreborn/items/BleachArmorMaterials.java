/*
 * An enum of armor materials in which each constant bundles the values that the overridden
 * ArmorMaterial methods return. Every constant uses durability multiplier 26, protection
 * {5,7,5,4}, enchantment value 0, the same equip sound, toughness 1 and knockback resistance 0.
 * They differ only in name and repair item: SOULCLOTH for the first four and MASKSHARD for the
 * rest. Per-type values come from arrays indexed by the ordinal of ArmorItem.Type, so each array
 * must have an entry for every ordinal that is passed in.
 */
package talvetec.bleachreborn.items;

import java.util.function.Supplier;

import talvetec.bleachreborn.init.ModItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum BleachArmorMaterials implements ArmorMaterial {
	/**
	 * Repair ingredients are wrapped in suppliers, so the ModItems entries are looked up only when
	 * a material is asked for its repair ingredient, not while the enum is being initialised.
	 */
	SHINIGAMI("shinigami", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.SOULCLOTH.get())),
	ARRANCAR("arrancar", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.SOULCLOTH.get())),
	QUINCY("quincy", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.SOULCLOTH.get())),
	HOGYOKU("hogyoku", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.SOULCLOTH.get())),
	MALE_ACADEMY("male_academy", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	FEMALE_ACADEMY("female_academy", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	MALE_SCHOOL("male_school", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	FEMALE_SCHOOL("female_school", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	HOLLOW_MASK("hollow_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	BAT_MASK("bat_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	BLAZE_MASK("blaze_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	GOLEM_MASK("golem_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	WASP_MASK("wasp_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	WOLF_MASK("wolf_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	STALKER_MASK("stalker_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	SPIDER_MASK("spider_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	SNAKE_MASK("snake_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	MENOS_MASK("menos_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	FISHER_MASK("fisher_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	ORE_MASK("ore_mask", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	SOUL_CHAIN("soul_chain", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	/**
	 * The name string is "eye_patch", with an underscore the constant lacks, so the name method
	 * returns "bleachreborn:eye_patch".
	 */
	EYEPATCH("eye_patch", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get())),
	DIABLO("diablo", 26, new int[] {5,7,5,4}, 0, SoundEvents.f_11676_, 1f, 0,
			() -> Ingredient.m_43929_(ModItems.MASKSHARD.get()));;
	
	private final String name;
	/**
	 * This multiplies the BASE_DURABILITY entry for each slot.
	 */
	private final int durabilityMultiplier;
	/**
	 * Protection for each armor type, read at the index of that type's ordinal.
	 */
	private final int[] protectionAmounts;
	private final int enchantmentValue; 
	private final SoundEvent equipSound;
	private final float toughness;
	private final float knockbackResistance;
	/**
	 * The supplier is evaluated again on every repair-ingredient request, so each call builds a
	 * new Ingredient.
	 */
	private final Supplier<Ingredient> repairIngredient;
	/**
	 * All constants share this array; entry i times durabilityMultiplier gives the durability of
	 * the type whose ordinal is i.
	 */
	private static final int[] BASE_DURABILITY = new int[] {11,16,16,13};
	
	private BleachArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantmentValue,
			SoundEvent equipSound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.protectionAmounts = protectionAmounts;
		this.enchantmentValue = enchantmentValue;
		this.equipSound = equipSound;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
		this.repairIngredient = repairIngredient;
	}

	@Override
	public int m_266425_(ArmorItem.Type pType) {
		// Example with multiplier 26: ordinal 0 gives 11*26 = 286, ordinals 1 and 2 give 416, and
		// ordinal 3 gives 338. An ordinal of 4 or more would throw ArrayIndexOutOfBoundsException.
		return BASE_DURABILITY[pType.ordinal()] * this.durabilityMultiplier;
	}

	@Override
	public int m_7366_(ArmorItem.Type pType) {
		return this.protectionAmounts[pType.ordinal()];
	}

	@Override
	public int m_6646_() {
		return this.enchantmentValue;
	}

	@Override
	public SoundEvent m_7344_() {
		return this.equipSound;
	}

	@Override
	public Ingredient m_6230_() {
		return this.repairIngredient.get();
	}

	@Override
	public String m_6082_() {
		// Puts the mod namespace in front of the constant's name; for example, HOLLOW_MASK yields
		// "bleachreborn:hollow_mask".
		return "bleachreborn:" + this.name;
	}

	@Override
	public float m_6651_() {
		return this.toughness;
	}

	@Override
	public float m_6649_() {
		return this.knockbackResistance;
	}

}
