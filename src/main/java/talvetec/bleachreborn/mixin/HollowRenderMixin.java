/*
 * Hides the shadows and hitboxes of hollow mobs from a local player whose Bleach faction is HUMAN.
 * Both injections run at the head of the vanilla render method and call one helper that cancels
 * it, so no shadow or hitbox is drawn. For other factions, other entities or an absent capability,
 * vanilla rendering runs unchanged.
 */
package talvetec.bleachreborn.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.entities.hollow.BaseHollowMob;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderDispatcher.class)
public abstract class HollowRenderMixin {

    @Inject(method = "renderShadow", at = @At(value = "HEAD"), cancellable = true)
    private static void renderHollowShadow(PoseStack pPoseStack, MultiBufferSource pBuffer, Entity pEntity, float pWeight, float pPartialTicks, LevelReader pLevel, float pSize, CallbackInfo ci) {
        bleachMod$cancelRenderHollowMob(pEntity,ci);
    }

    @Inject(method = "renderHitbox", at = @At(value = "HEAD"), cancellable = true)
    private static void renderHollowHitBox(PoseStack pPoseStack, VertexConsumer pBuffer, Entity pEntity, float pPartialTicks, CallbackInfo ci) {
        bleachMod$cancelRenderHollowMob(pEntity,ci);
    }

    @Unique
    private static void bleachMod$cancelRenderHollowMob(Entity pEntity, CallbackInfo ci){
        Minecraft mc = Minecraft.m_91087_();
        if(mc.f_91074_ != null && pEntity instanceof BaseHollowMob) {
            mc.f_91074_.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {

                if (props.isFaction(BleachFaction.HUMAN)) {
                    ci.cancel();
                }
            });
        }
    }
}
