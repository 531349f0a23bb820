/*
 * Enumerates the point categories from TOTAL to SKILL, each with a numeric id and a serialized
 * name. byId and byName turn stored or received values back into constants, each with its own
 * fallback. getNullableId and byNullableId carry an absent type as -1.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.function.IntFunction;

import javax.annotation.Nullable;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Contract;

public enum BleachPointType implements StringRepresentable {
    TOTAL(0, "total"),
    FLAME(1, "flame"),
    ICE(2, "ice"),
    POISON(3, "poison"),
    HEAL(4, "heal"),
    EARTH(5, "earth"),
    WIND(6, "wind"),
    LIGHT(7, "light"),
    DARK(8, "dark"),
    KIDO(9, "kido"),
    SPIRIT(10, "spirit"),
    SUBPOINT(11, "sub"),
    SKILL(12, "skill");

    public static final EnumCodec<BleachPointType> CODEC = StringRepresentable.m_216439_(BleachPointType::values);
    /**
     * The ZERO strategy sends unknown ids to the first constant, TOTAL.
     */
    private static final IntFunction<BleachPointType> BY_ID = ByIdMap.m_262839_(BleachPointType::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
    private final int id;
    private final String name;

    BleachPointType(int pId, String pName) {
        this.id = pId;
        this.name = pName;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String m_7912_() { return this.name; }

    public boolean isKido() { return this == KIDO; }

    public boolean isSpirit() { return this == SPIRIT; }

    public static BleachPointType byId(int pId) {
        return BY_ID.apply(pId);
    }

    /**
     * Unknown names fall back to KIDO. Because SUBPOINT serializes as "sub", byName("subpoint")
     * also returns KIDO.
     */
    public static BleachPointType byName(String pointTypeName) {
        return byName(pointTypeName, KIDO);
    }

    @Nullable
    @Contract("_,!null->!null;_,null->_")
    public static BleachPointType byName(String pTargetName, @Nullable BleachPointType pFallback) {
        BleachPointType pointType = CODEC.m_216455_(pTargetName);
        return pointType != null ? pointType : pFallback;
    }

    /**
     * -1 stands for no type, and byNullableId reverses it.
     */
    public static int getNullableId(@Nullable BleachPointType pType) {
        return pType != null ? pType.id : -1;
    }

    @Nullable
    public static BleachPointType byNullableId(int pId) {
        return pId == -1 ? null : byId(pId);
    }
}
