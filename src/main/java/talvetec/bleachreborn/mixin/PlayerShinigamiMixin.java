/*
 * Stops players from harming HUMAN-faction players in the cases below. At the head of
 * Player.canHarmPlayer it reads the Bleach capabilities of both players. When either capability is
 * absent, the vanilla answer stands.
 */
package talvetec.bleachreborn.mixin;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.init.ModEffects;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerShinigamiMixin extends LivingEntity {


    protected PlayerShinigamiMixin(EntityType<? extends LivingEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Inject(at=@At("HEAD"), method = "canHarmPlayer", cancellable = true )
    private void canHarmSpiritlayer(Player pOther, CallbackInfoReturnable<Boolean> cir) {
        LazyOptional<ExtendedPlayer> cap = this.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER);
        if (cap.resolve().isPresent()) {
            ExtendedPlayer props = cap.resolve().get();
            LazyOptional<ExtendedPlayer> capOther = pOther.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER);
            if(capOther.resolve().isPresent()){
                ExtendedPlayer propsOther = capOther.resolve().get();
                // Only a HUMAN target is protected. A non-HUMAN attacker gets false. A HUMAN
                // attacker also gets false when m_21023_ is true for SOUL_DISCONNECT or
                // getReturnBody is true. A HUMAN attacker with neither falls through to vanilla.
                if(propsOther.isFaction(BleachFaction.HUMAN) && (!props.isFaction(BleachFaction.HUMAN) || this.m_21023_(ModEffects.SOUL_DISCONNECT.get()) || props.getReturnBody())){
                    cir.setReturnValue(false);
                }
            }

        }

    }

    /**
     * Both overrides only delegate to the superclass.
     */
    @Override
    public boolean m_142559_() {
        return super.m_142559_();
    }

    @Override
    public LivingEntity self() {
        return super.self();
    }
}
