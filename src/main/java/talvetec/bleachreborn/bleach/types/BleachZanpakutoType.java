/*
 * Lists the zanpakuto kinds and turns a kind into item stacks and translation keys. Each kind has
 * a numeric id equal to its position and a lowercase name. The int-based static methods index
 * arrays by position, so the constant order, the ids and the two item arrays must stay aligned.
 * Names drive serialisation through CODEC, and byName and byId do the reverse lookups.
 * getNullableId and byNullableId map null to and from -1.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.function.IntFunction;

import javax.annotation.Nullable;

import talvetec.bleachreborn.init.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Contract;

public enum BleachZanpakutoType implements StringRepresentable
{
    NULL(0, "zanpakuto"),
    FIRE(1, "fire"),
    ICE(2, "ice"),
    POISON(3, "poison"),
    HEAL(4, "heal"),
    EARTH(5, "earth"),
    WIND(6, "wind"),
    LIGHT(7, "light"),
    DARK(8, "dark"),
    LUNAR(9, "lunar"),
    LIGHTNING(10, "lightning"),
    NORMAL(11, "normal"),
    WATER(12, "water");

    /**
     * Looks kinds up by the string from m_7912_, so matching is on the exact lowercase names such
     * as "fire".
     */
    public static final EnumCodec<BleachZanpakutoType> CODEC = StringRepresentable.m_216439_(BleachZanpakutoType::values);
    /**
     * Keyed by getId; with the ZERO strategy an id outside 0 to 12 yields the first constant,
     * NULL, instead of throwing.
     */
    private static final IntFunction<BleachZanpakutoType> BY_ID = ByIdMap.m_262839_(BleachZanpakutoType::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

    private final int id;
    private final String name;

    private BleachZanpakutoType(int pId, String pName)
    {
        this.id = pId;
        this.name = pName;
    }

    public static Component getShikaiName(int ztype, int type)
    {
        // The key is built from the lowercased display name and the form number: ztype 1 with type
        // 2 gives "items.bleachreborn.shikai_fire_2". An out-of-range ztype throws inside getName.
        return Component.m_237115_("items.bleachreborn.shikai_"+getName(ztype).toLowerCase()+"_"+type);
    }

    public int getId()
    {
        return this.id;
    }

    public String getName()
    {
        return this.name;
    }

    public static String getName(int id)
    {
        // Indexes by array position, not by the id field, which works only while each id equals
        // its ordinal; a negative or too-large id throws ArrayIndexOutOfBoundsException.
        String type =  values()[id].getName();

        // Capitalises only the first letter: id 10 gives "Lightning" and id 0 gives "Zanpakuto".
        return type.substring(0, 1).toUpperCase() + type.substring(1).toLowerCase();
    }

    public static ItemStack getShikai(int ztype)
    {
        // A fresh stack of every kind is built on each call, so the caller owns the one it gets
        // back; entry i must match constant i, with index 0 the plain zanpakuto item.
        ItemStack[] shikai = {
                new ItemStack(ModItems.ZANPAKUTO.get()),
                new ItemStack(ModItems.SHIKAI_FIRE.get()),
                new ItemStack(ModItems.SHIKAI_ICE.get()),
                new ItemStack(ModItems.SHIKAI_POISON.get()),
                new ItemStack(ModItems.SHIKAI_HEAL.get()),
                new ItemStack(ModItems.SHIKAI_EARTH.get()),
                new ItemStack(ModItems.SHIKAI_WIND.get()),
                new ItemStack(ModItems.SHIKAI_LIGHT.get()),
                new ItemStack(ModItems.SHIKAI_DARK.get()),
                new ItemStack(ModItems.SHIKAI_LUNAR.get()),
                new ItemStack(ModItems.SHIKAI_LIGHTNING.get()),
                new ItemStack(ModItems.SHIKAI_NORMAL.get()),
                new ItemStack(ModItems.SHIKAI_WATER.get())
        };

        ItemStack item = shikai[ztype];
        // Tags the stack with the capitalised name, for example "Fire" for ztype 1, and not with
        // the id or the lowercase serialized name.
        item.m_41784_().m_128359_("ztype", getName(ztype));

        return item;
    }

    public ItemStack getShikai() { return getShikai(id); }

    public static ItemStack getBankai(int ztype)
    {
        ItemStack[] bankai = {
                new ItemStack(ModItems.ZANPAKUTO.get()),
                new ItemStack(ModItems.BANKAI_FIRE.get()),
                new ItemStack(ModItems.BANKAI_ICE.get()),
                new ItemStack(ModItems.BANKAI_POISON.get()),
                new ItemStack(ModItems.BANKAI_HEAL.get()),
                new ItemStack(ModItems.BANKAI_EARTH.get()),
                new ItemStack(ModItems.BANKAI_WIND.get()),
                new ItemStack(ModItems.BANKAI_LIGHT.get()),
                new ItemStack(ModItems.BANKAI_DARK.get()),
                new ItemStack(ModItems.BANKAI_LUNAR.get()),
                new ItemStack(ModItems.BANKAI_LIGHTNING.get()),
                new ItemStack(ModItems.BANKAI_NORMAL.get()),
                new ItemStack(ModItems.BANKAI_WATER.get())
        };

        // Same order and tagging as getShikai; a bad ztype throws on this array access before any
        // tag is written.
        ItemStack item = bankai[ztype];
        item.m_41784_().m_128359_("ztype", getName(ztype));

        return item;
    }

    public ItemStack getBankai() { return getBankai(id); }

    public String m_7912_()
    {
        return this.name;
    }

    public static BleachZanpakutoType byId(int pId) {
        return BY_ID.apply(pId);
    }

    public static BleachZanpakutoType byName(String pTargetName) {
        // Unknown names fall back to FIRE, not to NULL.
        return byName(pTargetName, FIRE);
    }

    @Nullable
    @Contract("_,!null->!null;_,null->_")
    public static BleachZanpakutoType byName(String pTargetName, @Nullable BleachZanpakutoType pFallback) {
        // Null from the codec means no constant has that exact serialized name, so the caller's
        // fallback, which may itself be null, is returned.
        BleachZanpakutoType result = CODEC.m_216455_(pTargetName);
        return result != null ? result : pFallback;
    }

    public static int getNullableId(@Nullable BleachZanpakutoType pType) {
        // -1 stands for no kind; byNullableId turns it back into null, and every other id goes
        // through byId, so out-of-range values come back as NULL.
        return pType != null ? pType.id : -1;
    }

    @Nullable
    public static BleachZanpakutoType byNullableId(int pId) {
        return pId == -1 ? null : byId(pId);
    }
}
