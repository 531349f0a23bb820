/*
 * Turns a skill key press into at most one handler passing canUse. use() runs every kido, ginto
 * and hollow handler in turn, and a handler can only pass when its skill sits in the player's
 * active slot. Each def_ method builds a fresh skill object at the player's learned level for that
 * skill and checks selection, energy, faction or held item, and cooldown. It then hands the
 * verdict to skill.use, which is called even when the verdict is false. Energy is spent inside the
 * check chain by props.consumeEnergy, so it is taken only after every earlier condition passes,
 * and a false return from it blocks the skill.
 */
package talvetec.bleachreborn.bleach;

import talvetec.bleachreborn.bleach.skill.FullBringerChad;
import talvetec.bleachreborn.bleach.skill.FullBringerOrihime;
import talvetec.bleachreborn.bleach.skill.HollowTechnique;
import talvetec.bleachreborn.bleach.skill.QuincyGinto;
import talvetec.bleachreborn.bleach.skill.ShinigamiKido;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.items.quincy.ItemGinto;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BleachSkillUse {

	public static void use(ExtendedPlayer props, Level level, Player player)
	{
		useKido(props, level, player);
		useGinto(props, level, player);
		useHollow(props, level, player);
	}

	public static void useKido(ExtendedPlayer props, Level level, Player player)
	{
		def_Bakudou_1(props, level, player);
		def_Hado_4(props, level, player);
		def_Kaido_1(props, level, player);
	}

	public static void useGinto(ExtendedPlayer props, Level level, Player player)
	{
		def_Ginto_Sprenger(props, level, player);
		def_Ginto_Haizen(props, level, player);
	}

	public static void useHollow(ExtendedPlayer props, Level level, Player player)
	{
		def_Cero(props, level, player);
		def_Glob(props, level, player);
	}
	
	public static boolean def_Bakudou_1(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.SHI_BAKUDO_1;

		// The skill object is rebuilt on every call from the stored level, so nothing in it
		// carries over between presses; cooldown is checked against the player.
		ShinigamiKido.SHI_Bakudo1Defense skill = new ShinigamiKido.SHI_Bakudo1Defense(props.getSkillLevel(skillType));
		// The energy floor falls as the Bakudo 1 level and the cap rise: with getBakudo1Level() at
		// 4 and a cap of 100, 80/4 is 20 and 20/100 gives 0.2, so current energy must be at least
		// 0.2, while the amount actually taken is still skill.getConsumeEnergy().
		boolean canUse = props.isCurrentSelectedSkill(skillType)
				&& props.getCurrentEnergy() >= (float) (80/props.getBakudo1Level()) / props.getCurrentCap()
				&& !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
		return skill.use(level, player, canUse);
	}

	public static boolean def_Hado_4(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.SHI_HADO_4;
		// Damage grows with the energy cap: a cap of 500 gives 500 / 100 + 10 = 15, and it is set
		// before use so the attack carries it.
		float damage = props.getCurrentCap() / 100 + 10;
		ShinigamiKido.SHI_Hado4Attack skill = new ShinigamiKido.SHI_Hado4Attack(props.getSkillLevel(skillType));
		skill.setAttackSkillDamage(damage);

		// Here the floor is the skill's own cost divided by the cap, so a cost of 20 against a cap
		// of 100 needs current energy of at least 0.2, and that same cost is then spent by
		// consumeEnergy.
		boolean canUse = props.isCurrentSelectedSkill(skillType) &&
				props.getCurrentEnergy() >= (float) skill.getConsumeEnergy() / props.getCurrentCap() &&
				!skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
				
		return skill.use(level, player, canUse);
	}
	
	public static boolean def_Kaido_1(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.SHI_KAIDO_1;
		
		ShinigamiKido.SHI_Kaido1Heal skill = new ShinigamiKido.SHI_Kaido1Heal(props.getSkillLevel(skillType));
		boolean canUse = props.isCurrentSelectedSkill(skillType)
				&& props.getCurrentEnergy() >= (float) skill.getConsumeEnergy() / props.getCurrentCap()
				&& !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
				
		return skill.use(level, player, canUse);
	}
	
	public static boolean def_Cero(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.HLW_CERO;
		HollowTechnique.HLW_BlastAttack skill = new HollowTechnique.HLW_BlastAttack(props.getSkillLevel(skillType));
		// The hollow handlers multiply energy by cap instead, and the product must exceed 50:
		// energy 0.5 with a cap of 200 gives 100 and passes.
		boolean canUse = (props.isHollowFactionsArrancar() || props.isFaction(BleachFaction.VIZARD)) &&
				props.getCurrentEnergy() * props.getCurrentCap() > 50;
		canUse = canUse && props.isCurrentSelectedSkill(skillType) && !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
		return skill.use(level, player, canUse);
	}

	public static boolean def_Glob(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.HLW_GLOB;
		HollowTechnique.HLW_BlastAttack skill = new HollowTechnique.HLW_BlastAttack(props.getSkillLevel(skillType));
		// Glob is open only to the HOLLOW faction with a SPITTER head and needs energy times cap
		// above 10, a lower bar than cero's 50.
		boolean canUse = props.getHeadEnum().equals(HollowPart.Heads.SPITTER) &&
				props.isFaction(BleachFaction.HOLLOW) &&
				props.getCurrentEnergy() * props.getCurrentCap() > 10;
		// typeInt 1 is what separates this blast from def_Cero's, which leaves it unset, and it
		// has to be set before skill.use runs.
		skill.setTypeInt(1);
		canUse = canUse && props.isCurrentSelectedSkill(skillType) && !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
		return skill.use(level, player, canUse);
	}

	public static boolean def_CeroGlob(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.HLW_CERO;
		HollowTechnique.HLW_BlastAttack skill = new HollowTechnique.HLW_BlastAttack(props.getSkillLevel(skillType));
		boolean canUse = false;
		// The head picks the rules: any head but SPITTER takes cero's (four factions, energy times
		// cap above 50), a SPITTER head takes glob's (HOLLOW only, above 10, type 1); both forms
		// use the HLW_CERO level and selection.
		if (!props.getHeadEnum().equals(HollowPart.Heads.SPITTER))
		{
			canUse = (props.isFaction(BleachFaction.ARRANCAR) ||
					props.isFaction(BleachFaction.VIZARD) ||
					props.isFaction(BleachFaction.GILLIAN) ||
					props.isFaction(BleachFaction.ADJUCHAS))
					&& props.getCurrentEnergy() * props.getCurrentCap() > 50;
		} else {
			canUse = props.isFaction(BleachFaction.HOLLOW) && props.getCurrentEnergy() * props.getCurrentCap() > 10;
			skill.setTypeInt(1);
		}
		// && binds tighter than ||, so player.m_7500_() being true lets the skill through whatever
		// the other checks say; the left side runs first, so energy is still spent whenever its
		// checks pass.
		canUse = (
				canUse && props.isCurrentSelectedSkill(skillType) && !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy())
				|| player.m_7500_());
		return skill.use(level, player, canUse);
	}

	public static boolean def_Ginto_Haizen(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.QCY_HEIZEN;
		// Heizen checks no cooldown and spends no player energy; it needs the stack from
		// player.m_21205_() to be an ItemGinto holding at least 100 reiatsu, and nothing here
		// draws that amount down.
		ItemStack inHand = player.m_21205_();
		QuincyGinto.QCY_GintoHeizen skill = new QuincyGinto.QCY_GintoHeizen(props.getSkillLevel(skillType));

		boolean canUse = props.isCurrentSelectedSkill(skillType)
				&& inHand.m_41720_() instanceof ItemGinto
				&& ((ItemGinto)inHand.m_41720_()).getReiatsuStored(inHand) >= 100;
		return skill.use(level, player, canUse);
	}

	/**
	 * Private and reached only through useGinto; unlike Heizen it needs no held item, only
	 * selection, cooldown and energy.
	 */
	private static boolean def_Ginto_Sprenger(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.QCY_SPRENGER;
		QuincyGinto.QCY_GintoSprenger skill = new QuincyGinto.QCY_GintoSprenger(props.getSkillLevel(skillType));
		boolean canUse = props.isCurrentSelectedSkill(skillType) && !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
		return skill.use(level, player, canUse);
	}
	
	/**
	 * Each Full Bring handler below follows one order: selection, then cooldown, then the energy
	 * cost taken last.
	 */
	public static boolean def_orihime_heal(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.FBR_ORIHIME_HEALING;

		FullBringerOrihime.FBR_OrihimeHeal skill = new FullBringerOrihime.FBR_OrihimeHeal(props.getSkillLevel(skillType));
		int consume = skill.getConsumeEnergy();

		boolean canUse = props.isCurrentSelectedSkill(skillType) && !skill.isCoolingDown(player) && props.consumeEnergy(consume);
		return skill.use(level, player, canUse);
	}


	public static boolean def_orihime_attack(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.FBR_ORIHIME_ATTACK;

		FullBringerOrihime.FBR_OrihimeAttack skill = new FullBringerOrihime.FBR_OrihimeAttack(props.getSkillLevel(BleachSkill.FBR_ORIHIME_ATTACK));
		boolean canUse = props.isCurrentSelectedSkill(skillType) && !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
		return skill.use(level, player, canUse);
	}


	public static boolean def_orihime_defense(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.FBR_ORIHIME_DEFENSE;

		FullBringerOrihime.FBR_OrihimeDefense skill = new FullBringerOrihime.FBR_OrihimeDefense(props.getSkillLevel(skillType));
		boolean canUse = props.isCurrentSelectedSkill(skillType) && !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
		return skill.use(level, player, canUse);
	}


	public static boolean def_chad_defense(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.FBR_CHAD_DEFENSE;
		FullBringerChad.FBR_ChadDefense skill = new FullBringerChad.FBR_ChadDefense(props.getSkillLevel(skillType));
		boolean canUse = props.isCurrentSelectedSkill(skillType) && !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
		return skill.use(level, player, canUse);
	}


	public static boolean def_chad_attack(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.FBR_CHAD_ATTACK;

		FullBringerChad.FBR_ChadAttack skill = new FullBringerChad.FBR_ChadAttack(props.getSkillLevel(skillType));
		boolean canUse = props.isCurrentSelectedSkill(skillType) && !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
		return skill.use(level, player, canUse);
	}

	public static boolean def_chad_heal(ExtendedPlayer props, Level level, Player player)
	{
		BleachSkill skillType = BleachSkill.FBR_CHAD_HEALING;

		FullBringerChad.FBR_ChadHeal skill = new FullBringerChad.FBR_ChadHeal(props.getSkillLevel(skillType));
		// A passive that goes in no slot: it works once learned.
		boolean canUse = props.getSkillLevel(skillType) != 0 && !skill.isCoolingDown(player) && props.consumeEnergy(skill.getConsumeEnergy());
		return skill.use(level, player, canUse);
	}
}
