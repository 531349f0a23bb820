/*
 * Defines an ice-typed shikai item whose charged release hits living entities around the user and
 * starts an expanding particle ring. m_5551_ computes the power, applies an effect and m_6469_ to
 * nearby entities, and sets shockwaveRing and shockwaveMax. shikaiPassiveSpecial then grows the
 * ring one step on a countdown and broadcasts ParticleMessage packets until the ring passes
 * shockwaveMax. Hurting a Player target records a coldboost from nearby blocks and applies an
 * effect. The shikai is deactivated when energy runs out or the type is not ICE.
 */
package talvetec.bleachreborn.items.shikai;

import java.util.List;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;
import talvetec.bleachreborn.network.PacketDispatcher;
import talvetec.bleachreborn.network.messages.ParticleMessage;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShikaiIce extends ItemShikai {

    public ShikaiIce(){
        super();
    }

    int Xpos,Ypos,Zpos;
    /**
     * Ring state lives on the item instance, not the stack, so every stack backed by this instance
     * shares one ring. A shockwaveRing of 0 means no ring, and ringTimer counts calls until the
     * ring grows.
     */
    int ringTimer = 3;
    int shockwaveRing = 0;
    int shockwaveMax = 10;

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);

        //Zanpakuto description according to bleach id
        CompoundTag tag = pStack.m_41720_().getShareTag(pStack);
        // Only bleachid 3 adds a line. Other ids, a missing key or a null share tag add nothing
        // beyond super.
        if(tag!=null) {
            if(tag.m_128441_("bleachid")) {
                switch (tag.m_128451_("bleachid")) {
                    case 3 -> pTooltipComponents.add(Component.m_237115_("item.bleachreborn.shikai_ice.desc3").m_130940_(ChatFormatting.YELLOW));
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

    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        super.hitEntity(stack,target,attacker);

        return true;
    }

    public void hurtSpecial(ItemStack itemStack, LivingEntity target, LivingEntity attacker, float damage){
        if(target instanceof Player player) {
            // coldboost is 2.0 when the target player's position or the block under it matches one
            // of the isInIceSnow blocks, otherwise 0.0. It is written on the item, not the stack.
            if(isInIceSnow(player)){
                this.coldboost=2.0f;
            }
            else{
                this.coldboost=0.0f;
            }
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER, null).ifPresent(props -> {
                //Deal the damage again for a shinigami when it doesn't exceed the target's health
                if(damage>0.0f && props.getFaction()==BleachFaction.SHINIGAMI.getId() && damage<=target.m_21223_()) {
                    target.m_6469_(attacker.m_269291_().m_269264_(), damage);
                }
            });
            // Every Player target gets a 60-tick effect at amplifier 1. Non-Player targets get
            // nothing from this method, and super is not called.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
        }
    }

    private boolean isInIceSnow(Player player){
        // Two positions are checked, the player's own block and the one at m_7495_ of it, each
        // against the same five Blocks constants.
        Block block = player.m_9236_().m_8055_(player.m_20183_()).m_60734_();
        Block blockBelow = player.m_9236_().m_8055_(player.m_20183_().m_7495_()).m_60734_();

        return block.equals(Blocks.f_50126_) || block.equals(Blocks.f_50568_) || block.equals(Blocks.f_50354_) || block.equals(Blocks.f_50449_) || block.equals(Blocks.f_50127_) ||
                blockBelow.equals(Blocks.f_50126_) || blockBelow.equals(Blocks.f_50568_) || blockBelow.equals(Blocks.f_50354_) || blockBelow.equals(Blocks.f_50449_) || blockBelow.equals(Blocks.f_50127_);
    }

    public void m_5551_(ItemStack itemStack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player player) {

            int useTicks = this.m_8105_(itemStack) - pTimeLeft;
            // Power follows (p² + 2p) / 3, with p in seconds held. 20 ticks give 1.0, 40 ticks
            // give about 2.67, and 50 ticks give 3.75, which is later capped to 3.
            float power = useTicks / 20.0F;
            power = (power * power + power * 2.0F) / 3.0F;
            // m_6674_ on the main hand runs before any threshold check, so even a release too
            // short to do anything reaches it.
            player.m_6674_(InteractionHand.MAIN_HAND);

            // Between 0.1 and 1.0 nothing further happens. Only power above 1, meaning more than
            // 20 ticks held, releases the shockwave.
            if (power < 0.1D) {
                return;
            }
            //If the shockwave is charged, release it
            if (power > 1F) {
                if(power>3)
                    power=3;
                // The shockwave needs a block under the player for which m_60795_ is false.
                // Otherwise the release does nothing and costs no energy.
                if(!level.m_8055_(player.m_20183_().m_7495_()).m_60795_()) {
                    shockwaveRing=1;
                    // The ring's last step is 5 plus the truncated power: 1.5 gives 6, 2.67 gives
                    // 7, and the capped 3 gives 8. ringTimer is not reset here, so the first
                    // growth waits for whatever count it still holds.
                    shockwaveMax=5+(int)power;
                    Vec3 normalizer = new Vec3(0.008, 0.008, 0.008);
                    // Normalising (0.008, 0.008, 0.008) gives about 0.577 per axis. The box grows
                    // by about 7.7 on x and z, and by about shockwaveMax - 4.3 on y.
                    normalizer = normalizer.m_82541_();
                    List<LivingEntity> list = level.m_45976_(LivingEntity.class, player.m_20191_().m_82377_(Math.abs(normalizer.f_82479_ * 3)+6, Math.abs(normalizer.f_82480_ * 3)-6+shockwaveMax, Math.abs(normalizer.f_82481_ * 3)+6));
                    for(LivingEntity entity : list) {
                        // The user is excluded. Every other living entity in the box gets a
                        // 2000-tick effect at amplifier 3 and a call to m_6469_ with 6.0 and the
                        // user's m_269291_().m_269264_() source.
                        if(entity != player) {
                            //Creating vector of movement
                            double mX = entity.m_20185_()-player.m_20185_();
                            double mY = entity.m_20186_()-player.m_20186_();
                            double mZ = entity.m_20189_()-player.m_20189_();
                            double angle = Math.atan2(mZ,mX);
                            mX = 0.4*Math.cos(angle);
                            mZ = 0.4*Math.sin(angle);
                            mY = 0.3f;
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2000, 3,true, true));
                            entity.m_6469_(player.m_269291_().m_269264_(),6.0f);
                        }
                    }
                    player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER, null).ifPresent(props -> {
                        // 50 energy per shockwave, taken once however many entities were hit, and
                        // only if the capability is present.
                        props.consumeEnergy(50);
                    });
                }

            }
        }
    }

    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
        // Unlike the fire and heal items, the shared update here gets an extra true argument.
        this.onUpdate(pStack, pLevel, pEntity, pSlotId, pIsSelected,BleachZanpakutoType.ICE.getId(), true);
    }

    public void shikaiPassiveSpecial(ItemStack pStack, Level pLevel, Player player, int pSlotId, boolean pIsSelected){
        super.shikaiPassiveSpecial(pStack, pLevel, player, pSlotId, pIsSelected);

        // The ring step runs on every call whether or not this stack is held, before the
        // held-stack checks below.
        if(shockwaveRing>0) {
            ringTimer--;

            for (int i = -shockwaveRing; i < shockwaveRing; i++) {
                for (int k = -shockwaveRing; k < shockwaveRing; k++) {
                    // Each integer offset (i, k) in [-ring, ring) on x and z is tested. Where the
                    // rounded-up m_20275_ value for that offset equals the ring number, a type-8
                    // ParticleMessage for the player's block position shifted by the offset goes
                    // to PacketDispatcher.sendToAll.
                    if(Math.ceil(player.m_20275_(player.m_20185_()+i, player.m_20186_(), player.m_20189_()+k))==shockwaveRing)
                        PacketDispatcher.sendToAll(new ParticleMessage(8, player.m_20183_().m_7918_(i,0,k)));
                }
            }

            // When the countdown expires, the ring grows by one and the next wait is 2 plus the
            // new ring, so ring 2 waits 4 calls and ring 3 waits 5.
            if(ringTimer<=0){
                shockwaveRing++;
                ringTimer = 2+shockwaveRing;
            }
            // Once the ring passes shockwaveMax it drops back to 0, which stops the steps until
            // the next release.
            if(shockwaveRing>shockwaveMax)
                shockwaveRing=0;
        }

        ItemStack heldItem = player.m_21205_();
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER, null).ifPresent(props -> {
            if (heldItem != null && heldItem == pStack) {
                if(props.getCurrentEnergy()<=0.0f)
                    deactivate(props, pStack.m_41720_());

                // Only the ice zanpakuto type may keep this shikai active.
                if(props.getTypeZanpakuto()!=BleachZanpakutoType.ICE.getId())
                    deactivate(props, pStack.m_41720_());
            }
        });
    }

    @NotNull
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public BleachZanpakutoType getType() {
        return BleachZanpakutoType.ICE;
    }
}
