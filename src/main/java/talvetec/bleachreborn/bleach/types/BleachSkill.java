/*
 * Defines the fixed set of skills. Each skill carries a numeric id, a serialized name, display
 * text, an icon item, a connect flag and a SkillInfo that holds its level cap, cooldown, point
 * cost and equip rules. Entries are found by id through BY_ID or a linear scan, or by name through
 * CODEC, and each lookup falls back to a set entry on a miss. getIcon turns the stored icon into
 * an ItemStack tagged with a "bleachid" value, and canEquip checks each skill's equip requirement
 * against an ExtendedPlayer. The enum constructors call get() on RegistryObject items, so the enum
 * must be first loaded only after those items are registered.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.other.ItemSkill;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Contract;

public enum BleachSkill implements StringRepresentable {
    /**
     * The (Item) cast selects the Item overload, since a bare null would match both the Item and
     * the RegistryObject constructors.
     */
    DEFAULT(0, (Item)null,"all", "Default", "test", false, SkillInfo.empty()),
    /**
     * Only entry that calls increaseCostAble, so its SkillInfo allows raising the point cost at
     * level indexes 0 to 7; every other SkillInfo keeps an empty list and answers false at every
     * level.
     */
    SHI_BAKUDO_1(1, "bakudo_1", "Bakudo 1: Sai", "Restrain targets movement with slowness", SkillInfo.kido().increaseCostAble()),
    SHI_HADO_4(2, "hado_4", "Hado 4: Byakurai", "Discharge bolt of lightning on target", SkillInfo.kido()),
    SHI_KAIDO_1(3, "kaido_1", "Kaido", "Healing, restore your hearts", SkillInfo.kido()),
    FBR_ORIHIME_ATTACK(4, "orihime_attack", "Orihime: Koten Zanshun", "Shoots out a projecitle", SkillInfo.basic()),
    FBR_ORIHIME_DEFENSE(5, "orihime_defense", "Orihime: Santen Kesshun", "Shield yourself, reduce the damage", SkillInfo.basic()),
    FBR_ORIHIME_HEALING(6, "orihime_healing", "Orihime: Sōten Kisshun", "Heal (team) players around you", SkillInfo.basic()),
    FBR_CHAD_ATTACK(7, ModItems.DIABLO, "chad_attack", "El Directo", "Blow a powerful attack like a canon blast", new SkillInfo(5, false, 10, 1)),
    FBR_CHAD_DEFENSE(8, ModItems.DIABLO, "chad_defense", "Brazo Derecho del Gigante", "Defensive shield form", new SkillInfo(5, false, 10, 1)),
    FBR_CHAD_HEALING(9, ModItems.DIABLO, "chad_healing", "Heal", "Passive skill that heal yourself on hurting the enemy", SkillInfo.passiveLeveled()),
    QCY_HEIZEN(10, ModItems.GINTO_FULL, "quincy_heizen", "Heizen", "Project the block using currently under around you", SkillInfo.ginto()),
    QCY_SEELESCHENIER(11, ModItems.SEELE_ACTIVE, "quincy_seele", "Seeleschenier", "Passively active and use Seele as arrow", SkillInfo.passiveEquipable()),
    QCY_SPRENGER(12, ModItems.SEELE, "quincy_sprenger", "Sprenger", "5 Seeles", SkillInfo.ginto()),
    HLW_CERO(13, "hollow_cero", "Cero", "Fire a powerful blast ", SkillInfo.basic()),
    HLW_GLOB(14, Items.f_42518_, "hollow_glob", "Glob", "Fire a poisonous projectile", SkillInfo.basic()),
    HLW_BITE(15, "hollow_bite", "Bite", "Hollow Bite", SkillInfo.basic()),
    VZD_MASK(16, ModItems.HOLLOW_HELMET, "vizard_mask_boost", "Vizard mask", "Release hollow power", false, SkillInfo.passiveLeveled()),
    ARC_ZANPAKUTO(17, ModItems.ZANPAKUTO, "arrancar_resurrection", "Arrancar Resurrection", "Release arrancar zanpakuto power", false, SkillInfo.passiveLeveled()),
    QCY_MULTI_ENERGY(18, ModItems.QUINCY_WEB, "quincy_multi", "Energy Arrow Multis", "Shoots multiple energy arrows at once", SkillInfo.passiveEquipable()),
    BNT_HEALING(19, "bount_healing", "Healing", "Drain nearby target energy to heal yourself", SkillInfo.basic()),
    BNT_DRAIN_BOOST(20, ModItems.SOUL_BOTTLE, "bount_drain_boost", "Drain Boost", "Boost the area, targets and the amount of absorb energy", SkillInfo.passiveLeveled()),
    BNT_DOLL(21, ModItems.BOUNT_DOLL, "bount_doll", "Doll Summon", "Summoning doll to help you attacking", SkillInfo.basic()),
    QCY_LETZT_STIL(22, ModItems.SANREI_BOW, "quincy_letzt_stil", "Letzt Stil", "", new SkillInfo(1,false,1000)),
    QCY_VOLLSTANDIG(23, ModItems.SANREI_BOW, "quincy_vollstandig", "Vollständig", "", SkillInfo.passiveEquipable()),
    QCY_SKLAVEREI(24, ModItems.SANREI_BOW, "quincy_sklaverei", "Sklaverei", "", SkillInfo.passiveEquipable());

    /**
     * Encodes and decodes entries by the name string that m_7912_ returns, e.g. "hollow_cero" maps
     * to HLW_CERO.
     */
    public static final EnumCodec<BleachSkill> CODEC = StringRepresentable.m_216439_(BleachSkill::values);

    /**
     * Id lookup built from getId over all values; ids outside the table resolve to the id 0 entry,
     * DEFAULT. Ids run 0 to 24 in declaration order, matching the ordinals.
     */
    private static final IntFunction<BleachSkill> BY_ID = ByIdMap.m_262839_(BleachSkill::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

    /**
     * Enum constants are single shared instances, so calling a SkillInfo setter changes that
     * skill's settings for every caller.
     */
    private final SkillInfo skillInfo;
    private int id;
    private String name;
    private String displayName;
    private String description;
    @Nullable
    private Item icon;
    /**
     * False only for DEFAULT, VZD_MASK and ARC_ZANPAKUTO; every other entry reaches the main
     * constructor through an overload that passes true.
     */
    private final boolean connect;
    private int maxLevel;

    /**
     * Main constructor; the other overloads fill in SKILL_ITEM as the icon, true for connect, or
     * "test" as the description before delegating here.
     */
    BleachSkill(int id, @Nullable Item icon, String name, String displayName, String description, boolean connect, SkillInfo skillInfo) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.icon = icon;
        this.connect = connect;
        this.skillInfo = skillInfo;
    }

    BleachSkill(int id, RegistryObject<Item> icon, String name, String displayName, String description, boolean connect, SkillInfo skillInfo) {
        this(id, icon.get(), name, displayName, description, connect, skillInfo);
    }
    BleachSkill(int id, String name, String displayName, String description, boolean connect, SkillInfo skillInfo) {
        this(id, ModItems.SKILL_ITEM.get(), name, displayName, description, connect, skillInfo);
    }

    BleachSkill(int id, RegistryObject<Item> icon, String name, String displayName, String description, SkillInfo skillInfo) {
        this(id, icon.get(), name, displayName, description, true, skillInfo);
    }
    BleachSkill(int id, Item icon, String name, String displayName, String description, SkillInfo skillInfo) {
        this(id, icon, name, displayName, description, true, skillInfo);
    }
    BleachSkill(int id, String name, String displayName, String description, SkillInfo skillInfo) {
        this(id, ModItems.SKILL_ITEM.get(), name, displayName, description, true, skillInfo);
    }
    BleachSkill(int id, RegistryObject<Item> icon, String name, String displayName, SkillInfo skillInfo) {
        this(id, icon.get(), name, displayName, "test", true, skillInfo);
    }

    public static BleachSkill byId(int pId) {
        return BY_ID.apply(pId);
    }

    public String getName() {
        return name;
    }
    /**
     * Upper-cases the first character and lower-cases the rest, with underscores turned into
     * spaces, e.g. "hollow_cero" becomes "Hollow cero".
     */
    public String getNameFormatted() {
        String name = this.name;
        return name.substring(0, 1).toUpperCase() + name.replace("_", " ").substring(1).toLowerCase();
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    /**
     * Reads the cap from SkillInfo, e.g. 8 for kido(), basic() and ginto() entries and 5 for
     * passiveLeveled() and the two Chad skills built with SkillInfo(5, ...).
     */
    public int getLevelMax() { return skillInfo.maxLevel; }

    /**
     * Scans linearly and returns DEFAULT on a miss, so for any id it gives the same entry as byId.
     */
    public static BleachSkill getFromId(int id) {
        for (BleachSkill e : BleachSkill.values())
            if (e.getId() == id)
                return e;
        return DEFAULT;
    }

    /**
     * Supplies the key that CODEC matches, so changing a name stops strings saved under the old
     * name from decoding to this entry.
     */
    @Override
    public String m_7912_() {
        return this.name;
    }

    /**
     * Falls back to SHI_BAKUDO_1, not DEFAULT, when the name is unknown, e.g. "xyz" yields
     * SHI_BAKUDO_1.
     */
    public static BleachSkill byName(String pTargetName) {
        return byName(pTargetName, SHI_BAKUDO_1);
    }

    @Nullable
    @Contract("_,!null->!null; _,null->_")
    public static BleachSkill byName(String pTargetName, @Nullable BleachSkill pFallback) {
        BleachSkill skill = CODEC.m_216455_(pTargetName);
        return skill != null ? skill : pFallback;
    }

    public ItemStack getIcon()
    {
        // Kept as the result when no icon item is set.
        ItemStack icon = ItemStack.f_41583_;
        if (this.icon!= null)
            icon = this.icon.m_7968_();
        // Runs before the named cases, so those apply only when the icon is not an ItemSkill. An
        // ItemSkill icon is replaced by a fresh SKILL_ITEM stack storing id / 10 under "bleachid",
        // e.g. HLW_CERO (13) gives 1.3. QCY_SPRENGER, FBR_CHAD_DEFENSE and FBR_CHAD_ATTACK get
        // fixed stacks tagged 1, 1 and 2, and any other entry keeps its plain icon stack.
        if (icon.m_41720_() instanceof ItemSkill) {
            icon =ModItems.SKILL_ITEM.get().m_7968_();
            icon.m_41784_().m_128350_("bleachid",id / 10f);
        } else if (this.equals(QCY_SPRENGER)){
            icon = ModItems.SEELE_ACTIVE.get().m_7968_();
            icon.m_41784_().m_128350_("bleachid",1f);
        } else if (this.equals(FBR_CHAD_DEFENSE)){
            icon = ModItems.DIABLO.get().m_7968_();
            icon.m_41784_().m_128350_("bleachid",1f);
        } else if (this.equals(FBR_CHAD_ATTACK)){
            icon = ModItems.DIABLO.get().m_7968_();
            icon.m_41784_().m_128350_("bleachid",2f);
        }
        return icon;
    }

    public boolean isConnect() {
        return this.connect;
    }
    public String getDescription() {
        return description;
    }
    public SkillInfo getSkillInfo() {
        return skillInfo;
    }

    /**
     * Returns a two-element list: a Boolean saying whether the skill may be equipped, then a
     * message to append. Only HLW_GLOB has a rule, which needs the Spitter head; every other skill
     * gets [true, ""]. props must be non-null, because getHeadEnum is called while the map is
     * built, for every skill.
     */
    public static List canEquip(BleachSkill skill, ExtendedPlayer props){
        Map<BleachSkill, List> info = Map.of(
                HLW_GLOB, List.of(props.getHeadEnum().equals(HollowPart.Heads.SPITTER), "\nRequire Hollow Spitter Head"));

        if (info.containsKey(skill))
            return info.get(skill);
        else
            return List.of(true, "");
    }

    /**
     * Mutable per-skill settings, built by the constructors or the presets below and tuned by the
     * chaining methods increaseCostAble and equipAble.
     */
    public static class SkillInfo{
        int maxLevel;
        boolean requireKido;
        int cooldownTime;
        int pointCost;
        /**
         * One flag per level index. The list starts empty, with capacity only, so
         * canIncreasePointCostAtLevel answers false until increaseCostAble fills it.
         */
        List<Boolean> canIncreaseCostAtLevel;
        /**
         * Set to true by every constructor; only equipAble(false) clears it.
         */
        boolean equipAble;

        /**
         * Main constructor; the shorter overloads use cost 1 and, when no cooldown is given,
         * cooldown 0, e.g. SkillInfo(8, true, 50) ends up with cost 1.
         */
        public SkillInfo(int maxLevel, boolean requireKido, int cooldownTime, int pointCost) {
            this.maxLevel = maxLevel;
            this.requireKido = requireKido;
            this.cooldownTime = cooldownTime;
            this.pointCost = pointCost;
            this.canIncreaseCostAtLevel = new ArrayList<Boolean>(maxLevel);
            this.equipAble = true;
        }

        public SkillInfo(int maxLevel, boolean requireKido, int cooldownTime) {
            this(maxLevel, requireKido, cooldownTime, 1);
        }
        public SkillInfo(int maxLevel, boolean requireKido) {
            this(maxLevel, requireKido, 0, 1);
        }

        /// _________________ PRESETS ___________________ ///
        public static SkillInfo empty() {       return new SkillInfo(1, false);}
        /**
         * kido() is the only preset that requires kido. kido, ginto and basic allow 8 levels, with
         * cooldowns of 50, 50 and 30.
         */
        public static SkillInfo kido() {        return new SkillInfo(8, true, 50); }
        public static SkillInfo ginto() {       return new SkillInfo(8, false, 50); }
        public static SkillInfo basic() {       return new SkillInfo(8, false, 30); }
        /**
         * The passive presets have cooldown 0, so hasCoolDown is false for them. passive and
         * passiveLeveled are not equipable; passiveEquipable is.
         */
        public static SkillInfo passive() {     return new SkillInfo(1, false).equipAble(false); }
        public static SkillInfo passiveEquipable(){ return new SkillInfo(1, false); }
        public static SkillInfo passiveLeveled() { return new SkillInfo(5, false).equipAble(false); }
        ///  ___________ IMPLEMENT ABLE _______________ ///
        public SkillInfo increaseCostAble() {
            // Adds one true per level, using maxLevel at the time of the call, e.g. 8 entries for
            // kido(). A later setMaxLevel does not resize the list.
            ArrayList<Boolean> list = new ArrayList<Boolean>(maxLevel);
            list.addAll(Collections.nCopies(maxLevel, true));
            setCanIncreaseCost(list);
            return this;
        }
        /**
         * Returns this so it can be chained onto a preset, as passive() does.
         */
        public SkillInfo equipAble(boolean equipAble){
            this.equipAble = equipAble;
            return this;
        }
        public boolean isEquipAble(){ return this.equipAble;}
        /// ______________ GETTER & SETTER ____________ ///
        public void setMaxLevel(int maxLevel) {this.maxLevel = maxLevel;}
        public int getCooldownTime() { return cooldownTime; }
        public void setCooldownTime(int cooldownTime) { this.cooldownTime = cooldownTime; }
        /**
         * True only for a positive cooldown, so SkillInfo objects built without a cooldown
         * argument report none.
         */
        public boolean hasCoolDown(){ return cooldownTime > 0; }
        public boolean requireKido() { return requireKido; }
        public int getPointCost() { return pointCost; }
        public void setPointCost(int pointCost) { this.pointCost = pointCost; }
        /**
         * Adds to the current cost rather than replacing it; a negative argument lowers the cost.
         */
        public void increasePointCost(int pointCost) { this.pointCost += pointCost; }
        /**
         * Any index outside the list, whether negative, past the end or on an empty list, returns
         * false, e.g. level 8 on an 8-entry list.
         */
        public boolean canIncreasePointCostAtLevel(int level){
            try {
                return canIncreaseCostAtLevel.get(level);
            } catch (IndexOutOfBoundsException e) {
                return false;
            }
        }
        /**
         * Stores the given list itself, so later changes to that list show through here.
         */
        public void setCanIncreaseCost(ArrayList<Boolean> canIncreaseCost) { this.canIncreaseCostAtLevel = canIncreaseCost; }
    }
}
