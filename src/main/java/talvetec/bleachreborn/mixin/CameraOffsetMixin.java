/*
 * After the camera's setup finishes, shifts it for players drawn with the Gillian hollow skin
 * while the view is third person. The player's Bleach capability is read each frame. When the
 * capability is absent, the skin flag is off, the faction differs or the view is first person, the
 * camera stays where setup left it.
 */
package talvetec.bleachreborn.mixin;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraOffsetMixin {
    @Shadow protected abstract void m_90568_(double p_90569_, double p_90570_, double p_90571_);


    /**
     * Running at the tail lets m_90568_ act on the state setup has already produced for this
     * frame. A pEntity that is not a Player is skipped.
     */
    @Inject(method = "setup", at = @At(value = "TAIL"))
    private void hollowCameraSetup(BlockGetter pLevel, Entity pEntity, boolean pDetached, boolean pThirdPersonReverse, float pPartialTick, CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();

        if (pEntity instanceof Player player) {
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {

                if (props.isUseHollowSkin() && props.isFaction(BleachFaction.GILLIAN)) {
                    if (mc.f_91066_.m_92176_().equals(CameraType.THIRD_PERSON_FRONT) || mc.f_91066_.m_92176_().equals(CameraType.THIRD_PERSON_BACK)) {
                        m_90568_(0.9,4.75, 0.0);
                    }
                }
            });
        }
    }
}
