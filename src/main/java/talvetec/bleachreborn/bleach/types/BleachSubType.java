/*
 * Enumerates the race subtypes NONE, SHINIGAMI, QUINCY and HOLLOW, each with an id and a lowercase
 * name that CODEC uses as its string key. getFromId scans for a matching id and falls back to
 * NONE. getNameCapitalized formats the name for display.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.function.IntFunction;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

public enum BleachSubType implements StringRepresentable {
    NONE                 (0, "none"),
    SHINIGAMI            (1, "shinigami"),
    QUINCY               (2, "quincy"),
    HOLLOW               (3, "hollow");
    ///   ADD NEW RACE IF NEEDED
    public static final EnumCodec<BleachSubType> CODEC = StringRepresentable.m_216439_(BleachSubType::values);
    /**
     * Maps ids 0 to 3 to entries; out-of-range ids resolve to the id 0 entry, NONE.
     */
    private static final IntFunction<BleachSubType> BY_ID = ByIdMap.m_262839_(BleachSubType::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

    final String name;
    final int id;

    BleachSubType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    ///  ___________ GETTERS ___________ ///
    public int getId() {
        return this.id;
    }
    public String getName() {return name;}
    /**
     * Upper-cases the first letter and lower-cases the rest, e.g. "shinigami" becomes "Shinigami".
     */
    public String getNameCapitalized(){
        return this.getName().substring(0, 1).toUpperCase() + this.getName().substring(1).toLowerCase();
    }

    /// ___________ MISC ___________ ///
    @Override
    public String m_7912_() {
        return this.name;
    }

    public static BleachSubType getFromId(int id){
        for (BleachSubType e : BleachSubType.values()) if (e.getId() == id) return e;
        return NONE;

    }
}
