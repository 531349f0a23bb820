/*
 * Suppresses the held-item rendering of a player's arm in two cases read from the Bleach
 * capability. The first is a hollow-faction player with the render-hollow flag set; the second is
 * a shinigami-faction player whose stack is a BleachShinigamiItem. The check runs at the head of
 * renderArmWithItem and cancels the whole call. Non-player entities and players without the
 * capability render as usual.
 */
package talvetec.bleachreborn.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.items.BleachShinigamiItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.PlayerItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerItemInHandLayer.class)
public abstract class PlayerItemInHandLayerMixin<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {

    public PlayerItemInHandLayerMixin(RenderLayerParent<T, M> renderLayerParent) {
        super(renderLayerParent);
    }

    @Inject(at=@At("HEAD"), cancellable = true, method = "renderArmWithItem" )
    private void injectBeforeRenderArmWithItem(LivingEntity pLivingEntity, ItemStack pItemStack, ItemDisplayContext pDisplayContext, HumanoidArm pArm, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, CallbackInfo ci) {
        if (pLivingEntity instanceof Player player) {
            player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
                // The second case looks only at the stack passed to this call, so for a shinigami
                // only calls carrying a BleachShinigamiItem are cancelled. The hollow case ignores
                // the stack.
                if (( props.isHollowFactions() &&  props.isRenderHollow()) ||
                        (props.isShinigamiFactions() && pItemStack.m_41720_() instanceof BleachShinigamiItem)
                ) {
                    ci.cancel();
                }
            });

        }
    }
}
