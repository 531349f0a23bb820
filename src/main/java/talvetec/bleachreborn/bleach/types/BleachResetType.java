/*
 * Enumerates the reset kinds, each with a numeric id, a serialized name and two display components
 * derived from that name. Ids and names resolve back to constants through byId and byName, and a
 * missing type is carried as NOT_SET.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.function.IntFunction;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Contract;

public enum BleachResetType implements StringRepresentable {
    HOLLOW(0, "hollow"),
    SPIRIT(1, "spirit"),
    /**
     * Serialized as "zanpakuto", not "type", so byName expects that string.
     */
    TYPE(2, "zanpakuto");

    public static final EnumCodec<BleachResetType> CODEC = StringRepresentable.m_216439_(BleachResetType::values);
    private static final IntFunction<BleachResetType> BY_ID = ByIdMap.m_262839_(BleachResetType::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);
    /**
     * Sentinel for an absent type, shared by getNullableId and byNullableId.
     */
    private static final int NOT_SET = -1;
    private final int id;
    private final String name;
    private final Component shortName;
    private final Component longName;

    BleachResetType(int pId, String pName) {
        this.id = pId;
        this.name = pName;
        // The component keys are built from the serialized name; for TYPE the short key is
        // "selectWorld.gameMode.zanpakuto".
        this.shortName = Component.m_237115_("selectWorld.gameMode." + pName);
        this.longName = Component.m_237115_("gameMode." + pName);
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String m_7912_() { return this.name; }

    public Component getLongDisplayName() { return this.longName; }

    public Component getShortDisplayName() { return this.shortName; }

    public boolean isSpirit() { return this == SPIRIT; }

    /**
     * An unknown id resolves to the first constant, HOLLOW, which is also byName's fallback, so
     * bad input of either kind lands on HOLLOW.
     */
    public static BleachResetType byId(int pId) {
        return BY_ID.apply(pId);
    }

    public static BleachResetType byName(String pTargetName) {
        return byName(pTargetName, HOLLOW);
    }

    @Nullable
    @Contract("_,!null->!null;_,null->_")
    public static BleachResetType byName(String pTargetName, @Nullable BleachResetType pFallback) {
        BleachResetType resetType = CODEC.m_216455_(pTargetName);
        return resetType != null ? resetType : pFallback;
    }

    public static int getNullableId(@Nullable BleachResetType pType) {
        return pType != null ? pType.id : NOT_SET;
    }

    @Nullable
    public static BleachResetType byNullableId(int pId) {
        return pId == NOT_SET ? null : byId(pId);
    }
}
