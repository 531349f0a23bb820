/*
 * Turns the held item into a new Quincy bow or Quincy web, when the player's faction can use the
 * Quincy cross and has enough energy.
 */
package talvetec.bleachreborn.items.quincy;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.BleachAttributeItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 *	Turns into a Quincy bow (pendant) or a Quincy web when used with enough energy.
 */
public class ItemPendant extends BleachAttributeItem {
/**
 * True makes use produce a bow, false a web.
 */
private boolean isPendant;

    public ItemPendant(boolean isPendant) {
        // Stacks to one, with a flat damage boost of 10 and no equipment boosts.
        super(new Properties().m_41487_(1));
			this.damageBoost = 10.0F;
			this.robeboost = 0.0F;
			this.pantboost = 0.0F;
			this.sandalboost = 0.0F;
        this.isPendant = isPendant;
    }
    
    public ItemPendant() {
    	this(false);
    }
    
    public boolean isPendant() {
    	return isPendant;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        pPlayer.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            ItemStack heldStack = pPlayer.m_21120_(pUsedHand);
            // Both forms use the same threshold of 10 divided by the cap, so with a cap of 100 an
            // energy of 0.1 passes; the bow costs 10 energy and the web 20.
            if (props.getCurrentEnergy() >= 10.0F / props.getCurrentCap() && props.isQuincyCrossUseFaction()) {
            	if (isPendant()) {
            		props.consumeEnergy(10);
                    heldStack = new ItemStack (ModItems.QUINCY_BOW.get(), 1);
            	} else {
            		props.consumeEnergy(20);
                    heldStack = new ItemStack (ModItems.QUINCY_WEB.get(), 1);
            	}
            }
            // Runs on every use, so a failed check puts the same held stack back in the hand.
            pPlayer.m_21008_(pUsedHand, heldStack);
        });
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }
}
