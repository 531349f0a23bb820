/*
 * Per-player skill state: a learned level and a cooldown for each BleachSkill id, three selectable
 * slots with a pointer to the active one, and a pool of skill points. The arrays are sized from
 * the BleachSkill enum, so a skill's id indexes them directly. Levels are bought through
 * addSkillLevel and slots filled through setSkillSlots. skillTick counts cooldowns down, and the
 * save/load pair round-trips all of it through a CompoundTag.
 */
package talvetec.bleachreborn.bleach;

import talvetec.bleachreborn.bleach.types.BleachSkill;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class SkilledPlayer {

	/**
	 * Fixed when the class loads; adding a BleachSkill changes the array sizes and the range of
	 * skill_level_ and skill_cooldown_ keys.
	 */
	protected static final int NUM_SKILLS = BleachSkill.values().length;

	protected int skillPoints;
	protected int[] currentLevels;
	protected int[] skillSlots;
	/**
	 * An index into skillSlots from 0 to 2, not a skill id; getSelectedSkill resolves it through
	 * the slot.
	 */
	protected int currentSkill;


	protected final NonNullList<ItemStack> items = NonNullList.m_122780_(3, ItemStack.f_41583_);
	protected int[] currentCooldowns;

	public SkilledPlayer()
	{
		this.skillPoints = 0;
		this.currentLevels = new int[NUM_SKILLS];
		this.skillSlots = new int[3];
		this.currentCooldowns = new int[NUM_SKILLS];
		for (int i = 0; i < 3; i++) {
			this.skillSlots[i] = 0;
		}
		for (int i = 0; i < NUM_SKILLS; i++) {
			this.currentLevels[i] = 0;
			this.currentCooldowns[i] = 0;
		}
	}

	public void saveSkillProperties(CompoundTag properties, boolean skipOriginal)
	{
		properties.m_128405_("skillPoints", this.skillPoints);
		for (int i = 0; i < 3; i++)
			properties.m_128405_("selected_skill_" + i, this.skillSlots[i]);
		for (int i = 0; i < NUM_SKILLS; i++)
			properties.m_128350_("skill_cooldown_" + i, this.currentCooldowns[i]);
		for (int i = 0; i < NUM_SKILLS; i++) {
			// The first 7 skill levels are left out when skipOriginal is set
			if (i >= 7 || !skipOriginal)
				properties.m_128405_("skill_level_" + i, this.currentLevels[i]);
		}
	}

	public void saveSkillProperties(CompoundTag properties)
	{
		this.saveSkillProperties(properties, false);
	}

	public void loadSkillProperties(CompoundTag properties)
	{
		this.skillPoints = properties.m_128451_("skillPoints");
		for (int i = 0; i < 3; i++)
			this.skillSlots[i] = properties.m_128451_("selected_skill_" + i);
		for (int i = 0; i < NUM_SKILLS; i++)
		{
			this.currentLevels[i] = properties.m_128451_("skill_level_" + i);
			this.currentCooldowns[i] = properties.m_128451_("skill_cooldown_" + i);
		}
	}

	public BleachSkill getSkill(int id)
	{
		return BleachSkill.getFromId(id);
	}

	public int getMaxLevel(int id)
	{
		BleachSkill skill = getSkill(id);
		return skill != null ? skill.getLevelMax() : 1;
	}

	public int getSkillLevel(BleachSkill skill) { return currentLevels[skill.getId()]; }
	public int getSkillLevel(int skillId) { return currentLevels[skillId]; }

	public boolean addSkillLevel(BleachSkill skill)
	{
		int currentLevel = currentLevels[skill.getId()];
		BleachSkill.SkillInfo skillInfo = skill.getSkillInfo();

		// If skill can be level up:
		if (currentLevel < skill.getLevelMax())
		{
			// Increase Cost by 1 if it can be increased at this level
			if (skillInfo.canIncreasePointCostAtLevel(currentLevels[skill.getId()]))
				skillInfo.increasePointCost(1);
			// Each level costs one point plus the point cost, which already includes any rise just
			// above: a point cost of 2 takes 3 points.
			decreaseSkillPoints();
			decreaseSkillPoints(skillInfo.getPointCost());

			currentLevels[skill.getId()] += 1;
			return true;
		}
		return false;
	}

	public void setSkillLevel(BleachSkill skill, int level)
	{
		this.currentLevels[skill.getId()] = level;
	}

	public void setSkillPoints(int points)
	{
		this.skillPoints = points;
	}
	public int getSkillPoints()
	{
		return this.skillPoints;
	}
	public void addSkillPoints()
	{
		this.skillPoints++;
	}
	public void decreaseSkillPoints(int amount)
	{
		this.skillPoints -= amount;
	}
	public void decreaseSkillPoints()
	{
		decreaseSkillPoints(1);
	}

	public int getSkillCurrentLevel(int id)
	{
		return this.currentLevels[id];
	}

	public void setSelectedSkillInt(int skill)
	{
		this.currentSkill = skill;
	}
	public void setSkillSlots(BleachSkill skill)
	{
		setSkillSlots(skill.getId(), 0);
	}
	public void setSkillSlots(BleachSkill skill, int index)
	{
		setSkillSlots(skill.getId(), index);
	}
	public void setSkillSlots(int skill, int index)
	{
		// Putting a different skill into a slot zeroes that new skill's cooldown, e.g. skill 5
		// replacing skill 3 clears currentCooldowns[5], while re-setting the same skill keeps it.
		int previousSkill = skillSlots[index];
		skillSlots[index] = skill;
		if (previousSkill != skill)
			currentCooldowns[skill] = 0;

	}
	public int getSelectedCurrent()
	{
		return this.currentSkill;
	}
	public int getSelectedSkillInt()
	{
		// currentSkill must lie from 0 to 2, and setSelectedSkillInt does not check it.
		return this.skillSlots[this.currentSkill];
	}
	public BleachSkill getSelectedSkill()
	{
		return getSkill(this.skillSlots[this.currentSkill]);
	}
	public boolean isCurrentSelectedSkill(BleachSkill skill)
	{
		return getSelectedSkill().equals(skill);
	}
	public int getSkillSlots(int index)
	{
		return this.skillSlots[index];
	}
	public int getSkillSlots()
	{
		return this.getSkillSlots(0);
	}

	protected void skillCopyFrom(SkilledPlayer props) {
		// Copies the array reference, not its values, so both objects share one slots array
		// afterwards and slot changes on either show in both.
		this.skillSlots = props.skillSlots;
	}

	public void clearAllSkillSlots()
	{
		for (int i = 0; i < 3; i++)
			this.skillSlots[i] = 0;
	}

	public float getCooldownSkillInt(int skill)
	{
		return currentCooldowns[skill];
	}
	public float getCooldownSkill(BleachSkill skill)
	{
		return getCooldownSkillInt(skill.getId());
	}
	public void setCooldownSkillInt(int skill, int cooldown)
	{
		currentCooldowns[skill] = cooldown;
	}
	public void setCooldownSkill(BleachSkill skill, int cooldown)
	{
		setCooldownSkillInt(skill.getId(), cooldown);
	}
	public void setCooldownSkill(BleachSkill skill)
	{
		setCooldownSkillInt(skill.getId(), skill.getSkillInfo().getCooldownTime());
	}

	/**
	 * -1 counts as active too, and skillTick only lowers values above 0, so a -1 cooldown stays
	 * until it is set again.
	 */
	public boolean isSkillActivate(BleachSkill skill) { return getCooldownSkillInt(skill.getId()) > 0 || getCooldownSkillInt(skill.getId()) == -1; }

	protected void skillTick()
	{
		for (int i = 0; i < NUM_SKILLS; i++)
		{
			// A cooldown of 3 reaches 0 after three ticks and then stays there.
			if (currentCooldowns[i] > 0)
				currentCooldowns[i] -= 1;
		}
	}
}
