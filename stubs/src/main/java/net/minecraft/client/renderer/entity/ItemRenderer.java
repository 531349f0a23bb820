// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    private final ItemModelShaper shaper = new ItemModelShaper();
    public ItemModelShaper m_115103_() { return shaper; }
    // Draws the stack's model as one flat sprite quad.
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffer, int light, int overlay, BakedModel model) {
        if (stack.m_41619_()) return;
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110458_(new ResourceLocation("textures/atlas/blocks.png")));
        for (int i = 0; i < 4; i++) vc.m_252986_(pose.m_85850_().m_252922_(), i / 2, (i + 1) / 2 % 2, 0).m_85969_(light).m_86008_(overlay).m_5752_();
    }
}
