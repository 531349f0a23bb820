/*
 * Ties each vizard mask kind to an id, a lowercase name and the mask item registered for it, and
 * routes a mask's passive effect to that item. Kinds can be found by id, by name through the codec
 * or by item, or picked at random. Lookups by id or by item fall back to HOLLOW.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.Random;
import java.util.function.IntFunction;

import javax.annotation.Nullable;

import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.armor.BaseHollowMaskItem;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Contract;

public enum VizardMaskType implements StringRepresentable
{
    HOLLOW(0, "hollow", ModItems.HOLLOW_HELMET),
    BAT(1, "bat", ModItems.BAT_HELMET),
    BLAZE(2, "blaze", ModItems.BLAZE_HELMET),
    GOLEM(3, "golem", ModItems.GOLEM_HELMET),
    SNAKE(4, "snake", ModItems.SNAKE_HELMET),
    SPIDER(5, "spider", ModItems.SPIDER_HELMET),
    STALKER(6, "stalker", ModItems.STALKER_HELMET),
    WASP(7, "wasp", ModItems.WASP_HELMET),
    WOLF(8, "wolf", ModItems.WOLF_HELMET);

    public static final EnumCodec<VizardMaskType> CODEC = StringRepresentable.m_216439_(VizardMaskType::values);

    private static final IntFunction<VizardMaskType> BY_ID = ByIdMap.m_262839_(VizardMaskType::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

    final String name;
    final int id;
    final BaseHollowMaskItem mask;
    private VizardMaskType(int id, String name, RegistryObject<Item> mask)
    {
        this.id = id;
        this.name = name;
        // The registry entry is resolved once, when the enum class initialises, so the items must
        // be registered by then. The cast needs each entry to be a BaseHollowMaskItem, or
        // initialisation fails with a ClassCastException.
        this.mask = (BaseHollowMaskItem) mask.get();
    }

    /**
     * Any of the mask types, ids 0 through 8. A new Random is created on each call.
     */
    public static VizardMaskType random()
    {
        // nextInt(9) yields 0 to 8, and each of these matches an id, so the HOLLOW fallback in
        // getFromId is not reached from here.
        return getFromId(new Random().nextInt(values().length));
    }

    public static VizardMaskType getFromItem(Item item)
    {
        for (VizardMaskType e : values())
        {
            // Compares the stored mask item with the given one; an item that is no mask of this
            // enum yields HOLLOW, not null.
            if (e.getMask().equals(item))
            {
                return e;
            }
        }

        return HOLLOW;
    }

    public int getId()
    {
        return this.id;
    }

    public String getName()
    {
        return name;
    }

    public BaseHollowMaskItem getMask()
    {
        return mask;
    }

    public String getNameCapitalized() { return getName().substring(0, 1).toUpperCase() + getName().substring(1).toLowerCase(); }

    @Nullable
    @Contract("_,!null->!null;_,null->_")
    public static VizardMaskType byName(String pTargetName, @Nullable VizardMaskType pFallback) {
        VizardMaskType result = CODEC.m_216455_(pTargetName);
        return result != null ? result : pFallback;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }

    public static VizardMaskType getFromId(int id)
    {
        for (VizardMaskType e : values())
        {
            if (e.getId() == id)
            {
                return e;
            }
        }

        return HOLLOW;
    }

    public void getMaskEffect(ItemStack stack, Level level, Player player)
    {
        // Delegates to the item bound to this kind, passing on the same stack, level and player.
        mask.maskPassiveEffect(stack, level, player);
    }
}
