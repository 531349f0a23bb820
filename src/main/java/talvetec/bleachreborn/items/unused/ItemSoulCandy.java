/*
 * On right-click, applies the soul-disconnect effect and spawns a gigai. This happens only when
 * the player lacks that effect and their bleach capability reports a return body. Every path
 * returns the same result holder for the held stack.
 */
package talvetec.bleachreborn.items.unused;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.entities.other.EntityGigai;
import talvetec.bleachreborn.init.ModEffects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Food item that, when used, disconnects the player's soul and spawns a gigai.
 *
 */
public class ItemSoulCandy extends Item
{
    public ItemSoulCandy(int nurtition, float saturation, boolean extra)
    {
    	super(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(nurtition).m_38758_(saturation).m_38765_().m_38766_().m_38767_()));
    }
    
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand)
    {
    	ItemStack itemstack = player.m_21120_(interactionHand);

    	// A player who already has the effect skips all of the logic below.
    	if (!player.m_21023_(ModEffects.SOUL_DISCONNECT.get()))
    	{
    		LazyOptional<ExtendedPlayer> cap = player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER);
    
    		// A missing capability falls straight through to the return below without changing
    		// anything.
    		if (cap.resolve().isPresent())
    		{
    			ExtendedPlayer props = cap.resolve().get();

    			if (props.getReturnBody()) {
    				// The effect uses duration -1, with ambient set and particles hidden, and it
    				// is added on both client and server.
    				player.m_7292_(new MobEffectInstance(ModEffects.SOUL_DISCONNECT.get(), -1, 0, true, false));

    				EntityGigai gigai = EntityGigai.spawn(level, player, interactionHand);
    				
    				// The gigai is built on both sides but added to the world only on the server,
    				// which syncs it to clients.
    				if (!level.m_5776_())
    					level.m_7967_(gigai);
    			}
    		}
    		
    		return InteractionResultHolder.m_19100_(itemstack);
    	}

    	return InteractionResultHolder.m_19100_(itemstack);
    }
}
