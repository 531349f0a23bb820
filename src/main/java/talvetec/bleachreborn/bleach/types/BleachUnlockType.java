/*
 * Gives the two unlock kinds fixed int ids and string names, resolving names through CODEC and ids
 * through BY_ID, with -1 standing for a null choice so it can be stored as an int.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.function.IntFunction;

import javax.annotation.Nullable;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Contract;

public enum BleachUnlockType implements StringRepresentable {
    BANKAI(0, "bankai"),
    CAP(1, "cap");

    public static final StringRepresentable.EnumCodec<BleachUnlockType> CODEC = StringRepresentable.m_216439_(BleachUnlockType::values);
    /**
     * Out-of-range ids, such as 5, map to the constant at position zero, BANKAI, instead of
     * throwing.
     */
    private static final IntFunction<BleachUnlockType> BY_ID = ByIdMap.m_262839_(BleachUnlockType::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
    private static final int NOT_SET = -1;

    private final int id;
    private final String name;

    BleachUnlockType(int pId, String pName) {
        this.id = pId;
        this.name = pName;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String m_7912_() {
        return this.name;
    }

    public static BleachUnlockType byId(int pId) {
        return BY_ID.apply(pId);
    }

    public static BleachUnlockType byName(String pTargetName) {
        // Unknown names fall back to BANKAI, so this overload never returns null.
        return byName(pTargetName, BANKAI);
    }

    @Nullable
    @Contract("_,!null->!null;_,null->_")
    public static BleachUnlockType byName(String pTargetName, @Nullable BleachUnlockType pFallback) {
        BleachUnlockType result = CODEC.m_216455_(pTargetName);
        return result != null ? result : pFallback;
    }

    public static int getNullableId(@Nullable BleachUnlockType pType) {
        // A null type is stored as -1, which byNullableId turns back into null.
        return pType != null ? pType.id : NOT_SET;
    }

    @Nullable
    public static BleachUnlockType byNullableId(int pId) {
        // Any id other than -1, including -2, goes through byId and so never yields null.
        return pId == NOT_SET ? null : byId(pId);
    }
}
