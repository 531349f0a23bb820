/*
 * Lists the factions a player can belong to, each with a numeric id, a serialized name, an XP cap
 * requirement and a hollow-kill requirement, both 0 unless given. Lookups go by id or by name, and
 * each method has its own fallback. updateFaction maps transitional factions to the faction they
 * settle into. isEnvolvable combines a player's cap, current faction and hollow kills, read from
 * ExtendedPlayer, to decide whether this faction can be reached. Ids match declaration order from
 * 0 to 19.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.function.IntFunction;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayer;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Contract;

public enum BleachFaction implements StringRepresentable {
    DEFAULT(0,"none"),
    SHINIGAMI(1, "shinigami", 3000, 2500),
    QUINCY(2, "quincy", 650),
    HOLLOW(3, "hollow", 750),
    ARRANCAR(4, "arrancar", 7500),
    VIZARD(5,"vizard"),
    HUMAN(6,"human"),
    GILLIAN(7, "gillian"),
    ADJUCHAS(8,"adjuchas", 2000),
    VASTO_ARRANCAR(9, "vasto_arrancar"),
    VASTO_LORDE(10,"vasto_lorde", 3500),
    ASCENDED_SHINIGAMI(11,"ascended_shinigami"),
    ARRANCAR_RESURRECTION(12, "arrancar_resurrection"),
    FULLBRINGER(13,"fullbringer", 500),
    SUBSTITUTE_SHINIGAMI(14, "substitute_shinigami", 800),
    SUBSTITUTE_QUINCY(15,"substitute_quincy"),
    CHADS_DIABLO(16, "chads_diablo"),
    ORIHIMES_REJECTION(17, "orihimes_rejection"),
    MENOS(18, "menos", 750, 50),
    BOUNT(19, "bount");

    /**
     * Resolves constants by their name string, which is what byName consults.
     */
    public static final StringRepresentable.EnumCodec<BleachFaction> CODEC = StringRepresentable.m_216439_(BleachFaction::values);
    /**
     * Built with the ZERO out-of-bounds strategy, so an unknown id resolves to the first constant,
     * DEFAULT.
     */
    private static final IntFunction<BleachFaction> BY_ID = ByIdMap.m_262839_(BleachFaction::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
    private final int id;
    private final String name;
    /**
     * Compared with the player's current cap in isEnvolvable; 0 means no cap is required.
     */
    private final int requireXP;
    private final int hollowKills;
    private BleachFaction previousFaction;

    BleachFaction(int pId, String pName) {
        this(pId, pName, 0, 0);
    }

    BleachFaction(int pId, String pName, int requireXP) { this(pId, pName, requireXP, 0); }

    BleachFaction(int pId, String pName, int requireXP, int hollowKills) {
        this.id = pId;
        this.name = pName;
        this.requireXP = requireXP;
        this.hollowKills = hollowKills;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    /**
     * Linear scan with HUMAN as the fallback, unlike byId: getById(42) gives HUMAN, but byId(42)
     * gives DEFAULT.
     */
    public static BleachFaction getById(int id) {
        for(BleachFaction e : values()) {
            if(e.getId() == id) return e;
        }
        return BleachFaction.HUMAN;
    }

    public String m_7912_() { return name; }

    public static BleachFaction byId(int pId) { return BY_ID.apply(pId); }

    /**
     * An unknown name falls back to SHINIGAMI.
     */
    public static BleachFaction byName(String pTargetName) { return byName(pTargetName, SHINIGAMI); }

    /**
     * Ids are unique, so this returns the same constant it is called on.
     */
    public BleachFaction convert() { return BleachFaction.getById(this.id); }

    @Nullable
    @Contract("_,!null->!null;_,null->_")
    public static BleachFaction byName(String pTargetName, @Nullable BleachFaction pFallback) {
        BleachFaction faction = CODEC.m_216455_(pTargetName);
        return faction != null ? faction : pFallback;
    }

    /**
     * -1 stands for no faction, and byNullableId turns it back into null.
     */
    public static int getNullableId(@Nullable BleachFaction faction) { return faction != null ? faction.id : -1; }

    @Nullable
    public static BleachFaction byNullableId(int pId) { return pId == -1 ? null : byId(pId); }

    public boolean isFaction(BleachFaction faction) { return this.equals(faction); }

    /**
     * Switches on id. DEFAULT (0) and HUMAN (6) both fall to the default branch, so both read
     * "Human".
     */
    public String getFactionName() {
        String s;
        switch (this.id) {
            case 1:
                s= "Shinigami";
                break;
            case 2:
                s= "Quincy";
                break;
            case 3:
                s= "Hollow";
                break;
            case 4:
                s = "Arrancar";
                break;
            case 5:
                s= "Vizard";
                break;
            case 7:
                s= "Gillian";
                break;
            case 8:
                s= "Adjuchas";
                break;
            case 9:
                s= "Vasto Arrancar";
                break;
            case 10:
                s= "Vasto Lorde";
                break;
            case 11:
                s= "Ascended Shinigami";
                break;
            case 12:
                s= "Arrancar Resurrection";
                break;
            case 13:
                s= "Fullbringer";
                break;
            case 14:
                s= "Substitute Shinigami";
                break;
            case 15:
                s= "Substitute Quincy";
                break;
            case 16:
                s= "Chad's Diablo";
                break;
            case 17:
                s= "Orihime's Rejection";
                break;
            case 18:
                s= "Menos";
                break;
            case 19:
                s= "Bount";
                break;
            default:
                s = "Human";
        }
        return s;
    }

    /**
     * True for six factions, all of which updateFaction remaps. DEFAULT is also remapped there but
     * returns false here.
     */
    public boolean isUpdateFaction() {
        return this.equals(CHADS_DIABLO) || this.equals(ORIHIMES_REJECTION)
                || this.equals(ASCENDED_SHINIGAMI) || this.equals(SUBSTITUTE_QUINCY)
                || this.equals(GILLIAN) || this.equals(VASTO_ARRANCAR);
    }

    /**
     * For example, GILLIAN becomes MENOS, and a faction not listed maps to itself.
     */
    public BleachFaction updateFaction() {
        BleachFaction faction;
        switch (this) {
            case DEFAULT -> faction = HUMAN;
            case SUBSTITUTE_QUINCY -> faction = QUINCY;
            case CHADS_DIABLO, ORIHIMES_REJECTION -> faction = FULLBRINGER;
            case ASCENDED_SHINIGAMI -> faction = SHINIGAMI;
            case GILLIAN -> faction = MENOS;
            case VASTO_ARRANCAR -> faction = ARRANCAR;
            default -> faction = this;
        }
        return faction;
    }

    public int getRequirementCap() { return requireXP; }

    public int getRequireHollowKills() { return hollowKills; }

    /**
     * All three checks must pass. For MENOS that means a cap of at least 750, at least 50 hollow
     * kills and a current faction of HOLLOW.
     */
    public boolean isEnvolvable(ExtendedPlayer props) {
        return props.getCurrentCap() >= getRequirementCap()
                && isPreviousEnvolveFaction(props.getFactionEnum())
                && props.getHollowKills() >= getRequireHollowKills();
    }

    /**
     * Any faction not named here returns false, so ADJUCHAS or VASTO_LORDE, for example, can never
     * satisfy isEnvolvable.
     */
    public boolean isPreviousEnvolveFaction(BleachFaction oldFac) {
        boolean fac;
        switch (this) {
            case MENOS -> fac = oldFac.isFaction(HOLLOW);
            case SHINIGAMI -> fac = oldFac.isFaction(SUBSTITUTE_SHINIGAMI);
            case VIZARD -> fac = oldFac.isFaction(SHINIGAMI) || oldFac.isFaction(SUBSTITUTE_SHINIGAMI);
            case QUINCY, HOLLOW, SUBSTITUTE_SHINIGAMI, FULLBRINGER, BOUNT -> fac = oldFac.isFaction(HUMAN);
            case ARRANCAR ->  fac = oldFac.isFaction(HOLLOW) || oldFac.isFaction(GILLIAN) || oldFac.isFaction(VASTO_LORDE);
            default -> fac = false;
        }

        return fac;
    }
}
