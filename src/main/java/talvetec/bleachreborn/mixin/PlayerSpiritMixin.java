/*
 * Changes invisibility checks on entities using players' Bleach capabilities. isInvisibleTo looks
 * at the viewing player and can force false. isInvisible looks up a player with this entity's own
 * UUID in f_19853_, so it changes the answer only for entities that match a player in their level.
 * Without a matching player or capability, vanilla logic runs.
 */
package talvetec.bleachreborn.mixin;

import java.util.UUID;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class PlayerSpiritMixin {

    @Shadow
    private Level f_19853_;

    @Shadow
    public abstract Level m_9236_();

    @Shadow
    public abstract UUID m_20148_();

    @Shadow
    protected abstract boolean m_20291_(int pStatus);

    @Inject(at = @At("HEAD"), method = "isInvisibleTo", cancellable = true)

    private void playerSpiritInvisible(Player player, CallbackInfoReturnable<Boolean> cir) {
        LazyOptional<ExtendedPlayer> cap = player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER);
        if (cap.resolve().isPresent()) {
            ExtendedPlayer props = cap.resolve().get();

            // Shinigami factions, players out of their body and spectators always see the entity.
            if (props.isShinigamiFactions() || props.getReturnBody() || player.m_5833_()) {
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "isInvisible", cancellable = true)
    private void isPlayerSpiritInvisible(CallbackInfoReturnable<Boolean> cir) {
        // Uses the shadowed field f_19853_ directly for the lookup; a null result leaves vanilla
        // isInvisible in charge.
        Player player = f_19853_.m_46003_(m_20148_());
        if (player != null)
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                // Players of other factions with getReturnBody false get the result of the
                // shadowed m_20291_ with 5, which replaces the vanilla method body.
                if (!props.isShinigamiFactions() && !props.getReturnBody() ) {

                    cir.setReturnValue(this.m_20291_(5));
                } else {
                    // Shinigami and players out of their body are reported as invisible.
                    cir.setReturnValue(true);
                }
            });
    }
}
