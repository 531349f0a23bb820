/*
 * Defines a heal-typed shikai item. When it hurts a Player, that player's m_5634_ receives an
 * amount built from the damage and the capability cap. Releasing a use with enough power passes a
 * HEART stack to the user for 20 energy. Each inventory tick forwards to onUpdate with the HEAL
 * id. shikaiPassiveSpecial then deactivates the shikai when the exact main-hand stack finds energy
 * at or below zero, or a zanpakuto type other than HEAL.
 */
package talvetec.bleachreborn.items.shikai;

import java.util.List;

import javax.annotation.Nullable;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.items.BleachToolMaterials;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ShikaiHeal extends ItemShikai {

    int healTimer = 100;
    public ShikaiHeal(){
        // The second argument adds 5 to the material's m_6631_ value after the int cast truncates
        // it, so 3.7 would give 8.
        super(BleachToolMaterials.SHIKAI, 5+(int)BleachToolMaterials.SHIKAI.m_6631_(), 5.0f, 40);

    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public int getShikaiVariant() {
        return 5;
    }

    public float m_43299_() {
        return this.weaponDamage;
    }

    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The result of super is ignored, and this always reports true.
        super.hitEntity(stack,target,attacker);

        return true;
    }

    @Override
    public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage){

        // Only Player targets get anything here. super.hurtSpecial is not called, so none of the
        // shared hurt handling runs for this item.
        if(target instanceof Player player) {
            // A one-in-five roll passes 1.0 to m_5634_ and spawns five particles within a block of
            // the target, lifted 0.5 to 1.5, with Gaussian velocities of standard deviation 0.02.
            if (rand.nextInt(5) == 0) {
                player.m_5634_(1.0f);
                for (int i = 0; i < 5; ++i) {
                    double velX = rand.nextGaussian() * 0.02D;
                    double velY = rand.nextGaussian() * 0.02D;
                    double velZ = rand.nextGaussian() * 0.02D;
                    player.m_9236_().m_7106_(ParticleTypes.f_123750_, target.m_20185_() + rand.nextFloat(), target.m_20186_() + 0.5D + rand.nextFloat(), target.m_20189_() + rand.nextFloat(), velX, velY, velZ);

                }
            }

            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER, null).ifPresent(props -> {
                // The main amount is damage plus one percent of the current cap plus 5. For damage
                // 4 and cap 300 that is 4 + 3 + 5 = 12. Nothing is passed if the capability is
                // absent.
                player.m_5634_(damage+props.getCurrentCap()/100.0f+5.0f);
            });
        }

    }


    public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player player) {
            int useTicks = this.m_8105_(itemStack) - pTimeLeft;
            float power = this.getPowerForTime(useTicks);
            // A release below 0.1 power does nothing. Any higher power gives the same single
            // default HEART stack and costs the same 20 energy.
            if (!(power < 0.1D)) {
                player.m_36176_(ModItems.HEART.get().m_7968_(), true);
                player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER, null).ifPresent(props -> {
                    props.consumeEnergy(20);
                });
            }
        }
    }

    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
        this.onUpdate(pStack, pLevel, pEntity, pSlotId, pIsSelected,BleachZanpakutoType.HEAL.getId());
    }

    public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected){
        super.shikaiPassiveSpecial(pStack, pLevel, player, pSlotId, pIsSelected);

        ItemStack heldItem = player.m_21205_();
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER, null).ifPresent(props -> {
            // Identity with the main-hand stack is required, not equality, so a matching stack in
            // another slot never triggers deactivation.
            if (heldItem != null && heldItem == pStack) {
                if(props.getCurrentEnergy()<=0.0f)
                    deactivate(props, pStack.m_41720_());

                // Only the heal zanpakuto type may keep this shikai active.
                if(props.getTypeZanpakuto()!=BleachZanpakutoType.HEAL.getId())
                    deactivate(props, pStack.m_41720_());
            }
        });

    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

    @Override
    public BleachZanpakutoType getType() {
        return BleachZanpakutoType.HEAL;
    }
}
