/*
 * Enumerates the set actions, each with a numeric id and a serialized name, and resolves ids and
 * names back to constants. NOT_SET (-1) carries an absent type through getNullableId and
 * byNullableId.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.function.IntFunction;

import javax.annotation.Nullable;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Contract;

public enum BleachSetType implements StringRepresentable {
    UNLOCK_CAP(0, "unlock_cap"),
    BANKAI(1, "bankai"),
    /**
     * Serialized as "unlock_hogyoku"; byName("unlock") misses and falls back, which happens to
     * give UNLOCK anyway.
     */
    UNLOCK(2, "unlock_hogyoku"),
    RETURN_BODY(3, "return_body");

    public static final EnumCodec<BleachSetType> CODEC = StringRepresentable.m_216439_(BleachSetType::values);
    private static final IntFunction<BleachSetType> BY_ID = ByIdMap.m_262839_(BleachSetType::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
    private static final int NOT_SET = -1;
    private final int id;
    private final String name;

    BleachSetType(int pId, String pName) {
        this.id = pId;
        this.name = pName;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String m_7912_() { return this.name; }

    /**
     * True only for UNLOCK.
     */
    public boolean isSpirit() { return this == UNLOCK; }

    /**
     * An unknown id resolves to the first constant, UNLOCK_CAP, while an unknown name gives
     * UNLOCK.
     */
    public static BleachSetType byId(int pId) {
        return BY_ID.apply(pId);
    }

    public static BleachSetType byName(String pTargetName) {
        return byName(pTargetName, UNLOCK);
    }

    @Nullable
    @Contract("_,!null->!null;_,null->_")
    public static BleachSetType byName(String pTargetName, @Nullable BleachSetType pFallback) {
        BleachSetType setType = CODEC.m_216455_(pTargetName);
        return setType != null ? setType : pFallback;
    }

    public static int getNullableId(@Nullable BleachSetType pType) {
        return pType != null ? pType.id : NOT_SET;
    }

    @Nullable
    public static BleachSetType byNullableId(int pId) {
        return pId == NOT_SET ? null : byId(pId);
    }
}
