// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

// The main hand stack in the right arm, the off hand stack in the left.
public class ItemInHandLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    public ItemInHandLayer(RenderLayerParent<T, M> parent) { super(parent); }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float age, float headYaw, float headPitch) {
        // The main hand always goes right here, where the game follows the entity's main arm, so
        // left-handed mobs hold it left.
        renderArmWithItem(entity, entity.m_21205_(), ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, pose, buffers, light);
        renderArmWithItem(entity, entity.m_21206_(), ItemDisplayContext.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, pose, buffers, light);
    }

    protected void renderArmWithItem(LivingEntity entity, ItemStack stack, ItemDisplayContext context, HumanoidArm arm, PoseStack pose, MultiBufferSource buffers, int light) {
        if (stack.m_41619_()) return;
        pose.m_85836_();
        (arm == HumanoidArm.LEFT ? m_117386_().f_102812_ : m_117386_().f_102811_).m_104299_(pose);
        Minecraft.m_91087_().m_91291_().renderStatic(stack, context, arm == HumanoidArm.LEFT, pose, buffers, light, OverlayTexture.f_118083_);
        pose.m_85849_();
    }
}
