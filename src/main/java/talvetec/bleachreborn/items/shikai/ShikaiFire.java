/*
 * Defines a fire-typed shikai item on top of ItemShikai. It adds tooltip lines by bleachid and
 * passes 10 to m_20254_ on each target it hurts. Using it on a block writes the default state of
 * Blocks.f_50083_ into the position next to the clicked face. Releasing a use with enough power
 * spawns a SmallFireball. Each inventory tick forwards to onUpdate with the FIRE id.
 * shikaiPassiveSpecial then keeps an effect on a player holding this exact stack, and deactivates
 * the shikai when capability energy runs out or the zanpakuto type is not FIRE.
 */
package talvetec.bleachreborn.items.shikai;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ShikaiFire extends ItemShikai {
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        //Zanpakuto description according to bleach id
        CompoundTag tag = pStack.m_41720_().getShareTag(pStack);
        if(tag!=null) {
            if(tag.m_128441_("bleachid")) {
                switch (tag.m_128451_("bleachid")) {
                    case 2 -> pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_fire.desc2").m_130940_(ChatFormatting.YELLOW));
                    case 3 -> pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_fire.desc3").m_130940_(ChatFormatting.YELLOW));
                    case 4 -> pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_fire.desc4").m_130940_(ChatFormatting.YELLOW));
                }
            }
        }
    }
    @Override
    public int getShikaiVariant() {
        return 6;
    }
    public float m_43299_()
    {
        return this.weaponDamage;
    }

    public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage) {
        super.hurtSpecial(itemStack, target, attacker, damage);
        // Runs the shared hurt handling first, then passes 10 to the target's m_20254_.
        target.m_20254_(10);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        // The face index selects one of six one-block steps below, so pos ends up on the block
        // adjacent to the clicked face rather than on the clicked block itself.
        int face = pContext.m_43719_().m_122411_();
        Player player = pContext.m_43723_();
        BlockPos pos = pContext.m_8083_();
        ItemStack stack = pContext.m_43722_();
        Level world = pContext.m_43725_();

        if(face==0)
            pos = pos.m_7495_();
        if(face==1)
            pos = pos.m_7494_();
        if(face==2)
            pos = pos.m_122012_();
        if(face==3)
            pos = pos.m_122019_();
        if(face==4)
            pos = pos.m_122024_();
        if(face==5)
            pos = pos.m_122029_();

        // A null player skips the m_36204_ check entirely. A non-null player for whom it returns
        // false at the shifted position gets FAIL, and nothing is written.
        if (player != null && !player.m_36204_(pos, pContext.m_43719_(), stack)) {
            return InteractionResult.FAIL;
        } else {
            BlockState state = world.m_8055_(pos);
            // The sound and block write happen only when m_60795_ holds for the neighbouring
            // state. The pitch is 0.8 plus up to 0.4, so nextFloat 0.5 gives 1.0. Either way the
            // result comes from super.
            if(state.m_60795_()) {
                world.m_5594_(player, pos, SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0F, itemRandom.nextFloat() * 0.4F + 0.8F);
                world.m_46597_(pos, Blocks.f_50083_.m_49966_());
            }
            return super.m_6225_(pContext);
        }
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player player) {

            // Ticks held are the full use duration minus the ticks left. getPowerForTime turns
            // that count into the power that must reach 0.1 before anything is fired.
            int useTicks = this.m_8105_(itemStack) - pTimeLeft;
            float power = this.getPowerForTime(useTicks);
            // The fireball's velocity is built from the player's angles, converted by π/180 and
            // scaled by 5. With both angles at 0 it is (0, 0, 5).
            if (!(power < 0.1D)) {

                //Fireball launching stuff
                SmallFireball fireball = new SmallFireball(level, player,5.0D * Math.cos(-player.m_146909_() * 0.017453292519943295D) * Math.sin(-player.f_19859_ * 0.017453292519943295D), 5.0D * Math.sin(-player.m_146909_() * 0.017453292519943295D),
                        5.0D * Math.cos(-player.m_146909_() * 0.017453292519943295D) * Math.cos(-player.m_146908_() * 0.017453292519943295D));
                Vec3 look = player.m_20252_(1.0F);
                // The spawn point is moved 0.8 along the look vector's x and z and set 0.35 above
                // m_20227_(0.5), so the fireball starts ahead of the player.
                fireball.m_6034_(player.m_20185_() + look.f_82479_ * 0.800000011920929D, player.m_20227_(0.5D) + 0.35D, player.m_20189_() + look.f_82481_ * 0.800000011920929D);
                level.m_5594_(player, player.m_20183_(), SoundEvents.f_11923_, SoundSource.PLAYERS, 1, 1);
                level.m_7967_(fireball);
                // The fireball is already spawned before energy is taken. The cost is a flat 20
                // whatever the power, and nothing is taken if the capability is absent.
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER, null).ifPresent(props -> {
                    props.consumeEnergy(20);
                });
                player.m_6674_(InteractionHand.MAIN_HAND);
            }
        }
    }

    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
        // Runs the shared update with the FIRE type id after super's inventory tick.
        this.onUpdate(pStack, pLevel, pEntity, pSlotId, pIsSelected,BleachZanpakutoType.FIRE.getId());

    }

    public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected){
        super.shikaiPassiveSpecial(pStack, pLevel, player, pSlotId, pIsSelected);
        ItemStack heldItem = player.m_21205_();
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER, null).ifPresent(props -> {

            // Reference equality: only the very stack instance in the main hand counts, not an
            // equal copy in another slot.
            if (heldItem != null && heldItem == pStack) {
                if(props.getCurrentEnergy()<=0.0f)
                    deactivate(props, pStack.m_41720_());
                // The 40-tick effect is reapplied on every call while this stack is held. It is
                // applied even on a call that has just deactivated for lack of energy, because the
                // type check and the effect come after that step.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 40, 0));
                // Only the fire zanpakuto type may keep this shikai active.
                if(props.getTypeZanpakuto()!=BleachZanpakutoType.FIRE.getId())
                    deactivate(props, pStack.m_41720_());
            }
        });
    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public BleachZanpakutoType getType() {
        return BleachZanpakutoType.FIRE;
    }
}
