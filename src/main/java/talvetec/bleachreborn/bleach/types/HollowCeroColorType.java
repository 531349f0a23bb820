/*
 * Lists the cero colours, each pairing an id and a lowercase name with an AWT RGB Color. A colour
 * is found by id through a scan that falls back to CRIMSON, through BY_ID, or by name through
 * CODEC, and random picks one uniformly. getNullableId and byNullableId map null to -1 and back,
 * so an optional colour can be held as an int.
 */
package talvetec.bleachreborn.bleach.types;

import java.awt.Color;
import java.util.Random;
import java.util.function.IntFunction;

import javax.annotation.Nullable;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Contract;

public enum HollowCeroColorType implements StringRepresentable {
    CRIMSON         (0, "crimson", new Color(220, 20, 0)),
    Magenta         (1, "magenta", new Color(255, 0, 255)),
    Indigo          (2, "indigo",  new Color(75, 0, 130)),
    BURNT_ORANGE    (3, "burnt_orange", new Color(204, 85, 0)),
    GREEN           (4, "green", new Color(0, 128, 0)),
    LIME_GREEN      (5, "lime_green", new Color(50, 205, 50)),
    GOLDEN_YELLOW   (6, "golden_yellow", new Color(255, 223, 0)),
    LIGHT_TEAL      (7, "light_teal", new Color(0, 128, 128)),
    BLUE            (8, "blue", new Color(0, 0, 255)),
    VIOLET          (9, "violet", new Color(127, 0, 255)),
    PINK            (10, "pink", new Color(255, 192, 203));

    public static final EnumCodec<HollowCeroColorType> CODEC = StringRepresentable.m_216439_(HollowCeroColorType::values);
    /**
     * Out-of-range ids resolve to the id 0 entry, CRIMSON; ids 0 to 10 match the ordinals.
     */
    private static final IntFunction<HollowCeroColorType> BY_ID = ByIdMap.m_262839_(HollowCeroColorType::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

    private final int id;
    private final String name;
    private final Color color;

    HollowCeroColorType(int pId, String pName, Color color) {
        this.id = pId;
        this.name = pName;
        this.color = color;
    }
    /// helper func
    public static Color getColorbyId(int id){ return getFromId(id).getColor(); }

    /// getter
    public int getId() { return id; }
    public String getName() { return name; }
    public Color getColor() { return color; }

    /**
     * Indexes values() directly, so ids outside 0 to 10 throw instead of falling back. It
     * upper-cases each letter that follows a space, but the names use underscores, so e.g.
     * "burnt_orange" comes back unchanged.
     */
    public static String getName(int id){
        char[] phraseChars = HollowCeroColorType.values()[id].getName().toCharArray();
        for (int i = 0; i < phraseChars.length - 1; i++) // -1 to stay within the array bounds
            if (phraseChars[i] == ' ')
                phraseChars[i + 1] = Character.toUpperCase(phraseChars[i + 1]);
        return String.valueOf(phraseChars);

    }
    /**
     * Linear scan by id; unknown ids such as 11 or -1 give CRIMSON.
     */
    public static HollowCeroColorType getFromId(int id){
        for (HollowCeroColorType e : HollowCeroColorType.values()) {
            if (e.getId() == id) return e;
        } return CRIMSON;
    }
    /**
     * Creates a new Random on each call; the drawn index is also the id, because ids follow
     * declaration order.
     */
    public static HollowCeroColorType random() {
        // Any of the colours, CRIMSON (0) to PINK (10).
        return getFromId((new Random()).nextInt(values().length));
    }

    @Override
    public String m_7912_() {
        return this.name;
    }

    public static HollowCeroColorType byId(int pId) {
        return BY_ID.apply(pId);
    }

    /**
     * Unknown names fall back to CRIMSON.
     */
    public static HollowCeroColorType byName(String pTargetName) {
        return byName(pTargetName, CRIMSON);
    }

    @Nullable
    @Contract("_,!null->!null; _,null->_")
    public static HollowCeroColorType byName(String pTargetName, @Nullable HollowCeroColorType pFallback) {
        HollowCeroColorType color = CODEC.m_216455_(pTargetName);
        return color != null ? color : pFallback;
    }

    /**
     * -1 marks absence, and byNullableId maps -1 back to null.
     */
    public static int getNullableId(@Nullable HollowCeroColorType pType) {
        return pType != null ? pType.id : -1;
    }

    @Nullable
    public static HollowCeroColorType byNullableId(int pId) {
        // Any other id goes through BY_ID, so an out-of-range value such as 42 gives CRIMSON
        // rather than null.
        return pId == -1 ? null : byId(pId);
    }
}
