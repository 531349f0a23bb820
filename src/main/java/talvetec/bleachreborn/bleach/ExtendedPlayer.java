/*
 * Keeps and updates one player's bleach state: faction and its family checks, spirit energy and
 * capacity growth through soul XP, attribute and kido points, zanpakuto data, hollow parts, vizard
 * mask, movement toggles and countdown timers. ExtendedPlayer.get finds it on the player's
 * capability. tick counts its own calls and, on every 20th, refills energy and pushes speed, jump
 * and flight onto the player. Energy is stored as a fraction, so each absolute cost or refill is
 * divided by the cap at the time of the call. saveNBTData and loadNBTData must name the same keys,
 * and copyFrom round-trips through them.
 */
package talvetec.bleachreborn.bleach;

import java.util.Random;
import java.util.UUID;

import talvetec.bleachreborn.ConfigHandler;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachPointType;
import talvetec.bleachreborn.bleach.types.BleachSkill;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.bleach.types.HollowCeroColorType;
import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.bleach.types.VizardMaskType;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.items.ItemZanpakuto;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The bleach data of one player, held by the BLEACH_PLAYER capability. Energy is a fraction (0..1)
 * of the spirit capacity (cap), so the absolute energy is getCurrentEnergy() * getCurrentCap().
 * saveNBTData writes the whole state; it is both the save format and the sync format.
 */
public class ExtendedPlayer extends SkilledPlayer {

	/** Lowest capacity; the first hollow-evolution band starts here. */
	private static final int CAP_MIN = 50;
	/** Capacity gained each time the soul XP bar fills. */
	private static final int CAP_STEP = 5;
	/** Without the unlock the capacity stops growing here (the highest faction requirement). */
	private static final int CAP_LOCKED_MAX = 7500;
	/**
	 * Fixed id for the speed modifier, so the one added last second can be matched and replaced
	 * instead of piling up.
	 */
	private static final UUID SPEED_BOOST = UUID.fromString("f3ee1782-9f3e-4997-a422-9d38b3dd6392");

	/**
	 * Null for the client placeholder. Every method here that touches the player checks for that
	 * first.
	 */
	private final Player player;
	/**
	 * Stored as a BleachFaction id so it saves as a plain int; getFactionEnum maps it back.
	 */
	private int faction = BleachFaction.HUMAN.getId();
	/**
	 * Starts full. setCurrentEnergy clamps it to 0..1, but loadNBTData assigns it directly.
	 */
	private float energy = 1.0F;
	private int cap = CAP_MIN;
	/**
	 * When true, addSXP may keep raising cap past CAP_LOCKED_MAX.
	 */
	private boolean capUnlocked;
	/**
	 * Fill of the soul XP bar from 0 to 1; each time it reaches 1, cap grows by CAP_STEP.
	 */
	private float soulXP;
	/**
	 * Multiplier that the two-argument addSXP applies to its scaled part.
	 */
	private float xpRate = 1.0F;
	private int subPoints;
	/** Indexed by BleachPointType id; the KIDO slot holds the kido points. */
	private final int[] points = new int[BleachPointType.values().length];
	private String nameZanpakuto = "";
	private int typeZanpakuto;
	/** 5 marks a texture not chosen yet: it is rolled when the zanpakuto is named. */
	private int textureZanpakuto = 5;
	private boolean bankaiUnlock;
	private boolean hasBlock;
	/**
	 * Hollow body part ids, one per HollowPart slot, written by the typed setters or by setPart.
	 */
	private int arms, head, torso, legs, tail, hollowColor, hTex, ceroColor;
	/**
	 * totalHPoints is what has been earned and currentHPoints what is left to spend;
	 * setTotalHPoints shifts both by the same amount.
	 */
	private int totalHPoints, currentHPoints;
	private int hollowKills, killCounter, skillCounter;
	private boolean vizardMasked;
	private int mask;
	private boolean renderHollow, useHollowSkin, is3D, isModel, returnBody, unlock;
	/**
	 * Shares that calculateSpeed and calculateJump scale by cap. They default to 0, so both boosts
	 * are 0 until set.
	 */
	private float speedFactor, jumpFactor;
	/**
	 * Toggles read by tick once per second; fly is OR'ed with two player checks before being
	 * applied.
	 */
	private boolean speed, jump, fly;
	/**
	 * Countdowns lowered by tick every call. chainTimer decrements while it is at least 0, so it
	 * comes to rest at -1, not 0.
	 */
	private int pressureTimer, mediCount, chainTimer, chainCount, quincySeeleCount;
	/**
	 * Released-form size. arrancarResurrect sets it, and setFaction with clearForm resets it to 0
	 * on a faction change.
	 */
	private float growth;
	/**
	 * Counts tick calls; only its remainder modulo 20 matters. It is not saved, so the
	 * once-per-second phase restarts after a load or copy.
	 */
	private int ticks;

	public ExtendedPlayer(Player player) {
		this.player = player;
	}

	/** Without a player: the client's stand-in copy before the first sync. */
	public ExtendedPlayer() {
		this(null);
	}

	/**
	 * Returns the attached capability if there is one. Otherwise it returns a new object that
	 * nothing else holds, so changes made to it are lost.
	 */
	public static ExtendedPlayer get(Player player) {
		return player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).resolve().orElseGet(() -> new ExtendedPlayer(player));
	}

	public Player getPlayer() { return player; }

	/** Takes over the whole state of the player object this one replaces (respawn). */
	public void copyFrom(ExtendedPlayer old) {
		// Writing into a fresh tag and loading it back copies every saved field at once, including
		// what saveSkillProperties writes. The player reference and ticks are not in the tag, so
		// this object keeps its own.
		CompoundTag tag = new CompoundTag();
		old.saveNBTData(tag);
		loadNBTData(tag);
	}


	public BleachFaction getFactionEnum() { return BleachFaction.byId(faction); }
	public int getFaction() { return faction; }
	public boolean isFaction(BleachFaction f) { return faction == f.getId(); }
	public void setFaction(BleachFaction f) { this.faction = f.getId(); }
	public void setFaction(int id) { setFaction(BleachFaction.byId(id)); }

	/**
	 * With update, a variant form is stored as its base faction; with clearForm, a faction change
	 * drops the vizard mask and the released size. Returns the faction stored.
	 */
	public BleachFaction setFaction(BleachFaction f, boolean update, boolean clearForm) {
		// applied is worked out first so the clearForm check compares against the faction that
		// will actually be stored, not the one requested.
		BleachFaction applied = update ? f.updateFaction() : f;
		// Staying in the same faction keeps the mask and growth.
		if (clearForm && !isFaction(applied)) {
			vizardMasked = false;
			growth = 0F;
		}
		setFaction(applied);
		return applied;
	}

	/**
	 * Moves to the given faction. Without useChance the target's full requirements must hold; with
	 * it a won chance roll stands in for them and only the previous faction must fit.
	 */
	public void envolveFaction(BleachFaction target, boolean useChance) {
		// If the check fails, nothing changes, and the caller gets no result telling which
		// happened.
		if (useChance ? target.isPreviousEnvolveFaction(getFactionEnum()) : target.isEnvolvable(this))
			setFaction(target);
	}

	/** Switches an arrancar between sealed and released form; the released form grows. */
	public void arrancarResurrect() {
		// Example: at ARC_ZANPAKUTO level 3, growth = 1.0 + 0.2 * 3 = 1.6. Sealing sets it back to
		// 0, and any other faction is left untouched.
		if (isFaction(BleachFaction.ARRANCAR)) {
			setFaction(BleachFaction.ARRANCAR_RESURRECTION);
			growth = 1.0F + 0.2F * getSkillLevel(BleachSkill.ARC_ZANPAKUTO);
		} else if (isFaction(BleachFaction.ARRANCAR_RESURRECTION)) {
			setFaction(BleachFaction.ARRANCAR);
			growth = 0F;
		}
	}

	/**
	 * Each family check is a fixed OR over BleachFaction values, so a new faction must be added to
	 * every family it belongs to.
	 */
	public boolean isHollowFactions() {
		return isFaction(BleachFaction.HOLLOW) || isFaction(BleachFaction.GILLIAN) || isFaction(BleachFaction.ADJUCHAS)
				|| isFaction(BleachFaction.VASTO_LORDE) || isFaction(BleachFaction.MENOS);
	}

	public boolean isHollowFactionsArrancar() {
		return isHollowFactions() || isFaction(BleachFaction.ARRANCAR) || isFaction(BleachFaction.ARRANCAR_RESURRECTION)
				|| isFaction(BleachFaction.VASTO_ARRANCAR);
	}

	public boolean isPureShinigami() {
		return isFaction(BleachFaction.SHINIGAMI) || isFaction(BleachFaction.SUBSTITUTE_SHINIGAMI);
	}

	public boolean isShinigamiFactions() {
		return isPureShinigami() || isFaction(BleachFaction.ASCENDED_SHINIGAMI) || isFaction(BleachFaction.VIZARD);
	}

	public boolean isZanpakutoUseFaction() {
		return isShinigamiFactions() || isFaction(BleachFaction.ARRANCAR) || isFaction(BleachFaction.ARRANCAR_RESURRECTION)
				|| isFaction(BleachFaction.VASTO_ARRANCAR);
	}

	public boolean isQuincyCrossUseFaction() {
		return isFaction(BleachFaction.QUINCY) || isFaction(BleachFaction.SUBSTITUTE_QUINCY);
	}

	/** A soul out of its body (SOUL_DISCONNECT). */
	public boolean isDisconnected() {
		// Always false for the placeholder, which has no player.
		return player != null && player.m_21023_(ModEffects.SOUL_DISCONNECT.get());
	}


	public float getCurrentEnergy() { return energy; }
	/**
	 * Clamps to 0..1, so an overspend leaves 0 and a refill stops at full.
	 */
	public void setCurrentEnergy(float energy) { this.energy = Math.max(0F, Math.min(1.0F, energy)); }

	/**
	 * Spends an absolute amount. Returns whether there was enough; when not, what is left is spent.
	 * Creative players spend nothing unless the config says so.
	 */
	public boolean consumeEnergy(int amount) {
		// Returns true without touching energy, so in this case success is reported even at zero
		// energy.
		if (player != null && player.m_7500_() && !ConfigHandler.consumeCreative)
			return true;
		// Example: amount 30 at cap 150 costs 0.2. With energy at 0.15, enough is false and energy
		// drops to 0. cap never falls below CAP_MIN, so this division never divides by zero.
		float cost = (float) amount / cap;
		boolean enough = energy >= cost;
		setCurrentEnergy(energy - cost);
		return enough;
	}

	/**
	 * Same conversion as consumeEnergy: amount 15 at cap 150 adds 0.1.
	 */
	public void replenishEnergy(int amount) { setCurrentEnergy(energy + (float) amount / cap); }

	public int getCurrentCap() { return cap; }
	/**
	 * Values below CAP_MIN are raised to it. There is no upper bound here, unlike the lock in
	 * addSXP.
	 */
	public void setMaxCap(int cap) { this.cap = Math.max(CAP_MIN, cap); }

	/**
	 * Resets the capacity and the bar but keeps the energy fraction, so absolute energy shrinks
	 * with the cap.
	 */
	public void setCapMin() {
		this.cap = CAP_MIN;
		this.soulXP = 0F;
	}

	public boolean getCapUnlocked() { return capUnlocked; }
	public void setCapUnlocked(boolean capUnlocked) { this.capUnlocked = capUnlocked; }


	/** Fills the soul XP bar (a bigger capacity fills it slower); each full bar raises the capacity. */
	public void addSXP(float amount) {
		// Example: amount 120 at cap 100 adds 1.2, and one loop leaves soulXP 0.2 and cap 105. The
		// division uses the cap from before the loop, so a large amount earns every step at the
		// starting rate. Once locked at CAP_LOCKED_MAX the loop stops, and setSoulXP clamps the
		// leftover to 1, leaving the bar full.
		soulXP += amount / cap;
		while (soulXP >= 1.0F && (capUnlocked || cap < CAP_LOCKED_MAX)) {
			soulXP -= 1.0F;
			cap += CAP_STEP;
		}
		setSoulXP(soulXP);
	}

	/** A base amount plus an amount scaled by the XP rate. */
	public void addSXP(float add, float mul) { addSXP(add + mul * xpRate); }

	public float getSoulXP() { return soulXP; }
	public void setSoulXP(float soulXP) { this.soulXP = Math.max(0F, Math.min(1.0F, soulXP)); }
	public float getXpRate() { return xpRate; }
	public void setXpRate(float xpRate) { this.xpRate = xpRate; }
	public int getHollowKills() { return hollowKills; }
	public void setHollowKills(int hollowKills) { this.hollowKills = hollowKills; }
	public int getKillCounter() { return killCounter; }
	public void setKillCounter(int killCounter) { this.killCounter = killCounter; }
	public int getSkillCounter() { return skillCounter; }
	public void setSkillCounter(int skillCounter) { this.skillCounter = skillCounter; }
	public int getSubPoints() { return subPoints; }
	public void setSubPoints(int subPoints) { this.subPoints = subPoints; }


	/** Points of a BleachPointType id; an id without a slot has none. */
	public int getPoints(int id) { return id >= 0 && id < points.length ? points[id] : 0; }
	public int getPoints(BleachPointType type) { return getPoints(type.getId()); }

	/**
	 * Ignores ids outside the array and floors at 0, so adding a large negative amount through
	 * addAttributePoints leaves 0.
	 */
	public void setPoints(int id, int value) {
		if (id >= 0 && id < points.length)
			points[id] = Math.max(0, value);
	}

	public void addAttributePoints(int id, int amount) { setPoints(id, getPoints(id) + amount); }

	/** The element points, FLAME..DARK. */
	public int getTotalZanpakutoPoints() {
		// Sums the array slots from FLAME's id to DARK's id inclusive, so the result depends on
		// the element types having consecutive ids.
		int total = 0;
		for (int i = BleachPointType.FLAME.getId(); i <= BleachPointType.DARK.getId(); i++)
			total += points[i];
		return total;
	}

	public int getKidoPoints() { return getPoints(BleachPointType.KIDO); }
	public void setKidoPoints(int value) { setPoints(BleachPointType.KIDO.getId(), value); }

	/** The Bakudo 1 level as a divisor: never below 1. */
	public int getBakudo1Level() { return Math.max(1, getSkillLevel(BleachSkill.SHI_BAKUDO_1)); }


	public String getNameZanpakuto() { return nameZanpakuto; }
	/**
	 * Null becomes an empty string, so the rest of the class can call isEmpty on the name
	 * directly.
	 */
	public void setNameZanpakuto(String name) { this.nameZanpakuto = name == null ? "" : name; }
	public void setName(String name) { setNameZanpakuto(name); }
	public int getTypeZanpakuto() { return typeZanpakuto; }
	public void setTypeZanpakuto(int type) { this.typeZanpakuto = type; }
	public void setTypeZanpakuto(BleachZanpakutoType type) { setTypeZanpakuto(type.getId()); }
	public void resetType() { this.typeZanpakuto = BleachZanpakutoType.NULL.getId(); }
	public int getTextureZanpakuto() { return textureZanpakuto; }
	public void setTexture(int texture) { this.textureZanpakuto = texture; }

	/** One of the textures 1..6 other than 5. */
	public void randomTexture() {
		// nextInt(5) gives 0..4, so t is 1..5; 5 is moved to 6, leaving 1, 2, 3, 4 and 6 equally
		// likely and never the unset marker.
		int t = 1 + new Random().nextInt(5);
		this.textureZanpakuto = t >= 5 ? t + 1 : t;
	}

	public boolean getBankaiUnlock() { return bankaiUnlock; }
	public void setBankaiUnlock(boolean bankaiUnlock) { this.bankaiUnlock = bankaiUnlock; }
	public boolean getHasBlock() { return hasBlock; }
	public void setHasBlock(boolean hasBlock) { this.hasBlock = hasBlock; }

	/** Seals a released shikai or bankai held in the main hand back into the zanpakuto. */
	public void deactivate(Item item) {
		// Does nothing for the placeholder or when the main-hand item is not the given one.
		if (player == null || player.m_21205_().m_41720_() != item)
			return;
		// A new stack is built from the stored name and replaces the held stack outright, so
		// nothing else on the released stack is carried over.
		ItemStack sealed = ItemZanpakuto.getZanapakuto(nameZanpakuto);
		if (!nameZanpakuto.isEmpty())
			sealed.m_41714_(Component.m_237113_(nameZanpakuto));
		player.m_21008_(InteractionHand.MAIN_HAND, sealed);
	}


	public int getArms() { return arms; }
	public void setArms(HollowPart.Arms part) { this.arms = part.getId(); }
	public void setBack(HollowPart.Torsos part) { this.torso = part.getId(); }
	public int getTorso() { return torso; }
	public int getLegs() { return legs; }
	public void setHead(HollowPart.Heads part) { this.head = part.getId(); }
	public HollowPart.Heads getHeadEnum() { return HollowPart.Heads.byId(head); }
	public void setLegs(HollowPart.Legs part) { this.legs = part.getId(); }
	public void setTail(HollowPart.Tails part) { this.tail = part.getId(); }
	public HollowPart.Tails getTailEnum() { return HollowPart.Tails.byId(tail); }

	/**
	 * Writes a raw id into the chosen slot without checking it against that slot's part types,
	 * unlike the typed setters.
	 */
	public void setPart(HollowPart part, int id) {
		switch (part) {
			case ARMS -> arms = id;
			case HEAD -> head = id;
			case TORSO -> torso = id;
			case LEGS -> legs = id;
			case TAIL -> tail = id;
		}
	}

	public void setHollowColor(int hollowColor) { this.hollowColor = hollowColor; }
	public void setHTex(int hTex) { this.hTex = hTex; }
	public void setCeroColor(HollowCeroColorType color) { this.ceroColor = color.getId(); }

	/** Changing the total changes the unspent points by the same amount. */
	public void setTotalHPoints(int total) {
		// Example: total 10 with 4 unspent, set to 15, leaves 9 unspent. Lowering the total below
		// what has been spent makes currentHPoints negative.
		this.currentHPoints += total - totalHPoints;
		this.totalHPoints = total;
	}

	public int getCurrentHPoints() { return currentHPoints; }
	/**
	 * Not floored at zero.
	 */
	public void subtractCurrentHPoints(int amount) { this.currentHPoints -= amount; }
	public float getGrowth() { return growth; }


	public boolean isVizardMasked() { return vizardMasked; }
	public void setVizardMasked(boolean vizardMasked) { this.vizardMasked = vizardMasked; }
	public void setMask(VizardMaskType type) { this.mask = type.getId(); }
	public VizardMaskType getVizardMaskEnum() { return VizardMaskType.getFromId(mask); }


	public boolean isRenderHollow() { return renderHollow; }
	public void setRenderHollow(boolean renderHollow) { this.renderHollow = renderHollow; }
	public boolean isUseHollowSkin() { return useHollowSkin; }
	public void setUseHollowSkin(boolean useHollowSkin) { this.useHollowSkin = useHollowSkin; }
	public boolean getIs3D() { return is3D; }
	public void set3D(boolean is3D) { this.is3D = is3D; }
	public boolean getIsModel() { return isModel; }
	public void setIsModel(boolean isModel) { this.isModel = isModel; }
	public boolean getReturnBody() { return returnBody; }
	public void setReturnBody(boolean returnBody) { this.returnBody = returnBody; }
	public boolean getUnlock() { return unlock; }
	public void setUnlock(boolean unlock) { this.unlock = unlock; }


	public void setSpeedFactor(float speedFactor) { this.speedFactor = speedFactor; }
	public void setJumpFactor(float jumpFactor) { this.jumpFactor = jumpFactor; }
	/** The share of the capacity put into speed, as a bonus on the base movement speed. */
	public float calculateSpeed() { return speedFactor * cap / 1000F; }
	/**
	 * Same scale as speed: jumpFactor 0.5 at cap 2000 gives 1.0, which tick turns into amplifier
	 * (int) (1.0 * 4) = 4.
	 */
	public float calculateJump() { return jumpFactor * cap / 1000F; }
	public void toggleSpeed() { speed = !speed; }
	public void toggleJump() { jump = !jump; }
	public void toggleFly() { fly = !fly; }
	public boolean getSpeed() { return speed; }
	public boolean getJump() { return jump; }
	public boolean getFly() { return fly; }


	/**
	 * True while pressureTimer is still counting down.
	 */
	public boolean getAffected() { return pressureTimer > 0; }
	public int getPressureTimer() { return pressureTimer; }
	public void setPressTimer(int pressureTimer) { this.pressureTimer = pressureTimer; }
	public int getMediCount() { return mediCount; }
	public void setMediCount(int mediCount) { this.mediCount = mediCount; }
	public int getChainTimer() { return chainTimer; }
	public void setChainTimer(int chainTimer) { this.chainTimer = chainTimer; }
	public int getChainCount() { return chainCount; }
	public void setChainCount(int chainCount) { this.chainCount = chainCount; }
	public void setQuincySeeleCount(int quincySeeleCount) { this.quincySeeleCount = quincySeeleCount; }

	/**
	 * One game tick of upkeep: skill cooldowns and timers count down; each second energy worth 1%
	 * of the capacity comes back (5% while meditating) and the speed, jump and fly toggles are
	 * applied.
	 */
	public void tick() {
		// Runs before the once-per-second gate, so cooldowns and timers advance on every tick.
		skillTick();
		if (chainTimer >= 0)
			chainTimer--;
		if (pressureTimer > 0)
			pressureTimer--;
		if (mediCount > 0)
			mediCount--;
		// With the pre-increment, the 20th call is the first to pass the gate.
		if (++ticks % 20 != 0)
			return;
		// A flat fraction of the capacity, so refill time is the same at any cap: 100 seconds from
		// empty normally, 20 while mediCount > 0. This step also runs for the placeholder.
		setCurrentEnergy(energy + (mediCount > 0 ? 0.05F : 0.01F));
		if (player == null)
			return;
		// The modifier is rebuilt each second from the current cap. Example: speedFactor 0.2 at
		// cap 500 gives 0.1, a 10% bonus on base speed.
		AttributeInstance move = player.m_21204_().m_22146_(Attributes.f_22279_);
		AttributeModifier boost = new AttributeModifier(SPEED_BOOST, "Flash speed", calculateSpeed(), AttributeModifier.Operation.MULTIPLY_BASE);
		if (move != null) {
			// Any modifier still present under SPEED_BOOST is taken off before speed decides
			// whether to put the new amount on. With speed off, the boost is only removed.
			if (move.m_22109_(boost))
				move.m_22130_(boost);
			if (speed)
				move.m_22118_(boost);
		}
		if (jump)
			player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 40, (int) (calculateJump() * 4), true, false));
		boolean mayfly = fly || player.m_7500_() || player.m_5833_();
		// Writes only when the permission would change, so m_6885_ runs only on a change. Clearing
		// the permission also clears the second flag through &=; granting it leaves that flag as
		// it was.
		if (player.m_150110_().f_35936_ != mayfly) {
			player.m_150110_().f_35936_ = mayfly;
			player.m_150110_().f_35935_ &= mayfly;
			player.m_6885_();
		}
	}

	/**
	 * Energy and soul XP are shown as rounded percentages: 0.456 shows as 46.
	 */
	public String getStats() {
		return "Faction: " + getFactionEnum().getFactionName()
				+ "\nSpirit capacity: " + cap + " (energy " + Math.round(energy * 100) + "%, soul XP " + Math.round(soulXP * 100) + "%)"
				+ "\nHollow kills: " + hollowKills
				+ "\nZanpakuto: " + (nameZanpakuto.isEmpty() ? "-" : nameZanpakuto) + " (" + BleachZanpakutoType.byId(typeZanpakuto).getName() + ")"
				+ "\nKido points: " + getKidoPoints() + ", skill points: " + getSkillPoints();
	}


	/**
	 * The key set must match loadNBTData: skill data first, then each field under its own name,
	 * with the points as points_0 up to points_(length-1).
	 */
	public void saveNBTData(CompoundTag nbt) {
		saveSkillProperties(nbt);
		nbt.m_128405_("faction", faction);
		nbt.m_128350_("energy", energy);
		nbt.m_128405_("cap", cap);
		nbt.m_128379_("capUnlocked", capUnlocked);
		nbt.m_128350_("soulXP", soulXP);
		nbt.m_128350_("xpRate", xpRate);
		nbt.m_128405_("subPoints", subPoints);
		for (int i = 0; i < points.length; i++)
			nbt.m_128405_("points_" + i, points[i]);
		nbt.m_128359_("nameZanpakuto", nameZanpakuto);
		nbt.m_128405_("typeZanpakuto", typeZanpakuto);
		nbt.m_128405_("textureZanpakuto", textureZanpakuto);
		nbt.m_128379_("bankaiUnlock", bankaiUnlock);
		nbt.m_128379_("hasBlock", hasBlock);
		nbt.m_128405_("arms", arms);
		nbt.m_128405_("head", head);
		nbt.m_128405_("torso", torso);
		nbt.m_128405_("legs", legs);
		nbt.m_128405_("tail", tail);
		nbt.m_128405_("hollowColor", hollowColor);
		nbt.m_128405_("hTex", hTex);
		nbt.m_128405_("ceroColor", ceroColor);
		nbt.m_128405_("totalHPoints", totalHPoints);
		nbt.m_128405_("currentHPoints", currentHPoints);
		nbt.m_128405_("hollowKills", hollowKills);
		nbt.m_128405_("killCounter", killCounter);
		nbt.m_128405_("skillCounter", skillCounter);
		nbt.m_128379_("vizardMasked", vizardMasked);
		nbt.m_128405_("mask", mask);
		nbt.m_128379_("renderHollow", renderHollow);
		nbt.m_128379_("useHollowSkin", useHollowSkin);
		nbt.m_128379_("is3D", is3D);
		nbt.m_128379_("isModel", isModel);
		nbt.m_128379_("returnBody", returnBody);
		nbt.m_128379_("unlock", unlock);
		nbt.m_128350_("speedFactor", speedFactor);
		nbt.m_128350_("jumpFactor", jumpFactor);
		nbt.m_128379_("speed", speed);
		nbt.m_128379_("jump", jump);
		nbt.m_128379_("fly", fly);
		nbt.m_128405_("pressureTimer", pressureTimer);
		nbt.m_128405_("mediCount", mediCount);
		nbt.m_128405_("chainTimer", chainTimer);
		nbt.m_128405_("chainCount", chainCount);
		nbt.m_128405_("quincySeeleCount", quincySeeleCount);
		nbt.m_128350_("growth", growth);
	}

	/** A tag without this data (a new player's) leaves the defaults. */
	public void loadNBTData(CompoundTag nbt) {
		// faction is the marker that the tag holds this data. Without it, every field, skill data
		// included, keeps its current value.
		if (!nbt.m_128441_("faction"))
			return;
		loadSkillProperties(nbt);
		faction = nbt.m_128451_("faction");
		energy = nbt.m_128457_("energy");
		// Floored again so a stored lower value cannot break the cap ≥ CAP_MIN rule that the
		// energy division depends on.
		cap = Math.max(CAP_MIN, nbt.m_128451_("cap"));
		capUnlocked = nbt.m_128471_("capUnlocked");
		soulXP = nbt.m_128457_("soulXP");
		xpRate = nbt.m_128457_("xpRate");
		subPoints = nbt.m_128451_("subPoints");
		// Reads as many slots as the array has now; a missing points_i key reads as 0.
		for (int i = 0; i < points.length; i++)
			points[i] = nbt.m_128451_("points_" + i);
		nameZanpakuto = nbt.m_128461_("nameZanpakuto");
		typeZanpakuto = nbt.m_128451_("typeZanpakuto");
		textureZanpakuto = nbt.m_128451_("textureZanpakuto");
		bankaiUnlock = nbt.m_128471_("bankaiUnlock");
		hasBlock = nbt.m_128471_("hasBlock");
		arms = nbt.m_128451_("arms");
		head = nbt.m_128451_("head");
		torso = nbt.m_128451_("torso");
		legs = nbt.m_128451_("legs");
		tail = nbt.m_128451_("tail");
		hollowColor = nbt.m_128451_("hollowColor");
		hTex = nbt.m_128451_("hTex");
		ceroColor = nbt.m_128451_("ceroColor");
		totalHPoints = nbt.m_128451_("totalHPoints");
		currentHPoints = nbt.m_128451_("currentHPoints");
		hollowKills = nbt.m_128451_("hollowKills");
		killCounter = nbt.m_128451_("killCounter");
		skillCounter = nbt.m_128451_("skillCounter");
		vizardMasked = nbt.m_128471_("vizardMasked");
		mask = nbt.m_128451_("mask");
		renderHollow = nbt.m_128471_("renderHollow");
		useHollowSkin = nbt.m_128471_("useHollowSkin");
		is3D = nbt.m_128471_("is3D");
		isModel = nbt.m_128471_("isModel");
		returnBody = nbt.m_128471_("returnBody");
		unlock = nbt.m_128471_("unlock");
		speedFactor = nbt.m_128457_("speedFactor");
		jumpFactor = nbt.m_128457_("jumpFactor");
		speed = nbt.m_128471_("speed");
		jump = nbt.m_128471_("jump");
		fly = nbt.m_128471_("fly");
		pressureTimer = nbt.m_128451_("pressureTimer");
		mediCount = nbt.m_128451_("mediCount");
		chainTimer = nbt.m_128451_("chainTimer");
		chainCount = nbt.m_128451_("chainCount");
		quincySeeleCount = nbt.m_128451_("quincySeeleCount");
		growth = nbt.m_128457_("growth");
	}
}
