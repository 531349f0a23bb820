package talvetec.bleachreborn.renderer.player;

import com.mojang.blaze3d.vertex.PoseStack;

import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.events.CilentEvents;
import talvetec.bleachreborn.models.player.ModelPlayerHollow;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * The hollow form of a hollow-faction player: while renderHollow is set, PlayerRenderEvent hides
 * the player's own body and this layer draws the hollow body with the parts the player chose.
 */
public class HollowPlayerLayerRenderer<T extends Player, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("bleachreborn", "textures/models/hollow_3d.png");
    private final ModelPlayerHollow<T> model;

    public HollowPlayerLayerRenderer(RenderLayerParent<T, M> owner) {
        super(owner);
        // Baked from the layer registered under CilentEvents.HOLLOW_3D, which must be registered first.
        this.model = new ModelPlayerHollow<>(Minecraft.m_91087_().m_167973_().m_171103_(CilentEvents.HOLLOW_3D));
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        entity.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            if (props.isHollowFactions() && props.isRenderHollow()) {
                // Posed from the same arguments as the player's model, with its attack swing.
                this.model.f_102608_ = this.m_117386_().f_102608_;
                this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                m_117376_(this.model, TEXTURE, pPoseStack, pBuffer, pPackedLight, entity, 1.0F, 1.0F, 1.0F);
            }
        });
    }
}
