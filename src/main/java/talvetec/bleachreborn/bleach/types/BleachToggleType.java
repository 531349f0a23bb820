/*
 * Gives each toggle constant a fixed int id and a string name, with lookups both ways: names
 * resolve through CODEC, ids through BY_ID, and a -1 sentinel lets a null choice be stored as an
 * int.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.function.IntFunction;

import javax.annotation.Nullable;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Contract;

public enum BleachToggleType implements StringRepresentable {
    HOLLOW(0, "hollow"),
    THREE_DIMENSION(1, "3d"),
    HOLLOW_SKIN(2, "hollow_skin"),
    MODEL(3,"model");

    public static final StringRepresentable.EnumCodec<BleachToggleType> CODEC = StringRepresentable.m_216439_(BleachToggleType::values);
    /**
     * Ids outside 0 to 3 fall back to the constant at position zero, so byId(7) returns HOLLOW
     * rather than throwing.
     */
    private static final IntFunction<BleachToggleType> BY_ID = ByIdMap.m_262839_(BleachToggleType::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
    private static final int NOT_SET = -1;

    private final int id;
    private final String name;

    BleachToggleType(int pId, String pName) {
        this.id = pId;
        this.name = pName;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the same string as getName, so names like "3d" are what the codec reads and writes.
     */
    public String m_7912_() {
        return this.name;
    }

    public static BleachToggleType byId(int pId) {
        return BY_ID.apply(pId);
    }

    public static BleachToggleType byName(String pTargetName) {
        return byName(pTargetName, HOLLOW);
    }

    @Nullable
    @Contract("_,!null->!null;_,null->_")
    public static BleachToggleType byName(String pTargetName, @Nullable BleachToggleType pFallback) {
        // A name the codec does not recognise yields null here, which is then replaced by the
        // fallback.
        BleachToggleType result = CODEC.m_216455_(pTargetName);
        return result != null ? result : pFallback;
    }

    public static int getNullableId(@Nullable BleachToggleType pType) {
        return pType != null ? pType.id : NOT_SET;
    }

    @Nullable
    public static BleachToggleType byNullableId(int pId) {
        // Only -1 means unset; any other negative id, such as -2, still goes through byId and
        // becomes HOLLOW.
        return pId == NOT_SET ? null : byId(pId);
    }
}
