/*
 * Checks the brewing chain for the hollowfication potions through Forge's BrewingRecipeRegistry,
 * with no player involved. The output of each step is fed in as the input of the next, so the
 * order of ingredients matters.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.GameHost;
import java.nio.file.Path;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModPotions;

class EffectsTest {
    @TempDir
    Path dir;

    @Test
    void aMaskBrewsAwkwardIntoHollowficationAndOnUp() {
        // Booting is still needed so that the items, potions and brewing recipes are registered.
        GameHost.boot(dir.resolve("world"));
        ItemStack potion = PotionUtils.m_43549_(Items.f_42589_.m_7968_(), Potions.f_43594_);
        // A bat helmet on the starting potion must give the hollowfication potion.
        potion = BrewingRecipeRegistry.getOutput(potion, new ItemStack(ModItems.BAT_HELMET.get()));
        assertEquals(ModPotions.HOLLOWFICATION.get(), PotionUtils.m_43579_(potion));
        // Two more ingredients in turn, the second being the reiatsu pill, must end on the
        // stronger hollowfication potion.
        potion = BrewingRecipeRegistry.getOutput(potion, new ItemStack(Items.f_42525_));
        potion = BrewingRecipeRegistry.getOutput(potion, new ItemStack(ModItems.REIATSU_PILL.get()));
        assertEquals(ModPotions.STRONGER_HOLLOWFICATION.get(), PotionUtils.m_43579_(potion));
    }
}
