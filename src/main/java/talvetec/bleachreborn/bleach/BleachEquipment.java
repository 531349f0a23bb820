/*
 * Supplies default methods that turn a player's worn gear into numeric boosts and, for damage,
 * also grant skill experience. Each gear method reads index 0, 1 or 2 from m_36052_ on m_150109_()
 * and compares that stack's m_41720_() with mod items. The SHINI, SANDALS or ARRANCAR item always
 * earns boostValue, the QUINCY item earns boostValue, a second value or a negated boost depending
 * on the overload, and anything else earns 0. damageBoostRequire instead reads the player's
 * ExtendedPlayer capability and picks a value by whether the target's m_6336_() equals
 * ToolTypes.SPIRIT.
 */
package talvetec.bleachreborn.bleach;

import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.ToolTypes;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;

public interface BleachEquipment {
    /**
     * With hasNegative true, QUINCY_SHOES flip the sign: a boostValue of 2 gives -2, while SANDALS
     * or ARRANCAR_SHOES give 2. With hasNegative false, QUINCY_SHOES give 0 like any other item.
     */
    default float shoeEquipmentBoost(Player player, float boostValue, boolean hasNegative) {
        float sandalboost = 0.0F;
        ItemStack shoe = player.m_150109_().m_36052_(0);
        if (shoe != null && (shoe.m_41720_().equals(ModItems.SANDALS.get()) || shoe.m_41720_().equals(ModItems.ARRANCAR_SHOES.get()))) {
            sandalboost = boostValue;
        } else if (shoe != null && shoe.m_41720_() == ModItems.QUINCY_SHOES.get() && hasNegative) {
            sandalboost = -boostValue;
        } else {
            sandalboost = 0.0F;
        }

        return sandalboost;
    }

    /**
     * Passing false means QUINCY_SHOES earn 0 through this overload.
     */
    default float shoeEquipmentBoost(Player player, float boostValue) {
        return shoeEquipmentBoost(player, boostValue, false);
    }

    /**
     * QUINCY_SHOES get an independent value here: a boostValue of 3 with a boostValue2 of 1 yields
     * 3 for sandals, 1 for QUINCY_SHOES and 0 for anything else.
     */
    default float shoeEquipmentBoost(Player player, float boostValue, float boostValue2) {
        float sandalboost = 0.0F;
        ItemStack shoe = player.m_150109_().m_36052_(0);
        if (shoe != null && (shoe.m_41720_().equals(ModItems.SANDALS.get()) || shoe.m_41720_().equals(ModItems.ARRANCAR_SHOES.get()))) {
            sandalboost = boostValue;
        } else if (shoe != null && shoe.m_41720_() == ModItems.QUINCY_SHOES.get()) {
            sandalboost = boostValue2;
        } else {
            sandalboost = 0.0F;
        }

        return sandalboost;
    }

    /**
     * All three pants items, including QUINCY_PANTS, return the same boostValue; any other item
     * gives 0.
     */
    default float pantsEquipmentBoost(Player player, float boostValue) {
        float pantboost = 0.0F;
        ItemStack pants = player.m_150109_().m_36052_(1);
        if (pants != null && (pants.m_41720_().equals(ModItems.SHINI_PANTS.get()) || pants.m_41720_().equals(ModItems.ARRANCAR_PANTS.get()))) {
            pantboost = boostValue;
        } else if (pants != null && pants.m_41720_() == ModItems.QUINCY_PANTS.get()) {
            pantboost = boostValue;
        } else {
            pantboost = 0.0F;
        }

        return pantboost;
    }

    default float pantsEquipmentBoost(Player player, float boostValue, float boostValue2) {
        float pantboost = 0.0F;
        ItemStack pants = player.m_150109_().m_36052_(1);
        if (pants != null && (pants.m_41720_().equals(ModItems.SHINI_PANTS.get()) || pants.m_41720_().equals(ModItems.ARRANCAR_PANTS.get()))) {
            pantboost = boostValue;
        } else if (pants != null && pants.m_41720_() == ModItems.QUINCY_PANTS.get()) {
            pantboost = boostValue2;
        } else {
            pantboost = 0.0F;
        }

        return pantboost;
    }

    /**
     * QUINCY_PANTS give -boostValue only when hasNegative is set, and 0 otherwise.
     */
    default float pantsEquipmentBoost(Player player, float boostValue, boolean hasNegative) {
        float pantboost = 0.0F;
        ItemStack pants = player.m_150109_().m_36052_(1);
        if (pants != null && (pants.m_41720_().equals(ModItems.SHINI_PANTS.get()) || pants.m_41720_().equals(ModItems.ARRANCAR_PANTS.get()))) {
            pantboost = boostValue;
        } else if (pants != null && pants.m_41720_() == ModItems.QUINCY_PANTS.get() && hasNegative) {
            pantboost = -boostValue;
        } else {
            pantboost = 0.0F;
        }

        return pantboost;
    }

    /**
     * Reads index 2: SHINI_ROBE or ARRANCAR_JACKET earn boostValue, and QUINCY_ROBE earns
     * boostValue2.
     */
    default float robeEquipmentBoost(Player player, float boostValue, float boostValue2) {
        float robeboost = 0.0F;
        ItemStack robe = player.m_150109_().m_36052_(2);
        if (robe != null && (robe.m_41720_().equals(ModItems.SHINI_ROBE.get()) || robe.m_41720_().equals(ModItems.ARRANCAR_JACKET.get()))) {
            robeboost = boostValue;
        } else if (robe != null && robe.m_41720_() == ModItems.QUINCY_ROBE.get()) {
            robeboost = boostValue2;
        } else {
            robeboost = 0.0F;
        }

        return robeboost;
    }

    default float robeEquipmentBoost(Player player, float boostValue, boolean hasNegative) {
        float robeboost = 0.0F;
        ItemStack robe = player.m_150109_().m_36052_(2);
        if (robe != null && (robe.m_41720_().equals(ModItems.SHINI_ROBE.get()) || robe.m_41720_().equals(ModItems.ARRANCAR_JACKET.get()))) {
            robeboost = boostValue;
        } else if (robe != null && robe.m_41720_() == ModItems.QUINCY_ROBE.get() && hasNegative) {
            robeboost = -boostValue;
        } else {
            robeboost = 0.0F;
        }

        return robeboost;
    }

    /**
     * Returns 0 and grants no experience when the player lacks the capability. Otherwise a SPIRIT
     * target yields boostValue and any other target yields boostValue2. If isZanpakutoUseFaction()
     * holds, addSXP also receives (int)(xpAdd + xpMul * getXpRate()), truncated by the cast.
     */
    default float damageBoostRequire(Player player, LivingEntity target, float boostValue, float boostValue2, float xpMul1, float xpMul2, int xpAdd1, int xpAdd2) {
        float damageBoost = 0.0F;
        LazyOptional<ExtendedPlayer> cap = player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER);
        if (cap.resolve().isPresent()) {
            ExtendedPlayer props = cap.resolve().get();
            if (target.m_6336_().equals(ToolTypes.SPIRIT)) {
                if (props.isZanpakutoUseFaction()) {
                    props.addSXP((int) (xpAdd1 + xpMul1 * props.getXpRate()));
                }

                damageBoost = boostValue;
            } else {
                if (props.isZanpakutoUseFaction()) {
                    props.addSXP((int) (xpAdd2 + xpMul2 * props.getXpRate()));
                }

                damageBoost = boostValue2;
            }
        }

        return damageBoost;
    }

    default float damageBoostRequire(Player player, LivingEntity target, float boostValue, float boostValue2) {
        // With these defaults and an XP rate of 2, a SPIRIT target grants 5 + 5 * 2 = 15 SXP, and
        // any other target grants 3 + 3 * 2 = 9.
        return damageBoostRequire(player, target, boostValue, boostValue2, 5.0F, 3.0F, 5, 3);
    }

    /**
     * The int multipliers widen to float and both additive parts are 0, so an xpMul1 of 4 at rate
     * 3 grants 12 SXP against a SPIRIT target.
     */
    default float damageBoostRequire(Player player, LivingEntity target, float boostValue, float boostValue2, int xpMul1, int xpMul2) {
        return damageBoostRequire(player, target, boostValue, boostValue2, xpMul1, xpMul2, 0, 0);
    }
}
