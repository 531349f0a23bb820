// Stand-in for Minecraft 1.20.1: the potion bottle, drunk as the game drinks it.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionItem extends Item {
    public PotionItem(Item.Properties properties) { super(properties); }

    /** use: starts drinking. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) { return 32; }

    /** finishUsingItem: the potion's effects (on the server), and the bottle is used up. */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
        if (!level.m_5776_())
            for (MobEffectInstance e : PotionUtils.m_43579_(stack).m_43488_()) living.m_7292_(new MobEffectInstance(e.m_19544_(), e.m_19557_(), e.m_19564_()));
        if (!(living instanceof Player p && p.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }
}
