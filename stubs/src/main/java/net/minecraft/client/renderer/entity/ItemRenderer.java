// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ItemRenderer {
    private final ItemModelShaper shaper = new ItemModelShaper();
    public ItemModelShaper m_115103_() { return shaper; }
    // Draws the stack's model as one flat sprite quad.
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffer, int light, int overlay, BakedModel model) {
        if (stack.m_41619_()) return;
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110458_(new ResourceLocation("textures/atlas/blocks.png")));
        for (int i = 0; i < 4; i++) vc.m_252986_(pose.m_85850_().m_252922_(), i / 2, (i + 1) / 2 % 2, 0).m_85969_(light).m_86008_(overlay).m_5752_();
    }

    // Host: a stack held or shown, drawn by the item's own renderer (Forge IClientItemExtensions) when it gives one, else as its model.
    public void renderStatic(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffer, int light, int overlay) {
        IClientItemExtensions[] extensions = new IClientItemExtensions[1];
        stack.m_41720_().initializeClient(e -> extensions[0] = e);
        BlockEntityWithoutLevelRenderer custom = extensions[0] == null ? null : extensions[0].getCustomRenderer();
        if (custom != null) custom.m_108829_(stack, context, pose, buffer, light, overlay);
        else m_115143_(stack, context, leftHand, pose, buffer, light, overlay, null);
    }
}
