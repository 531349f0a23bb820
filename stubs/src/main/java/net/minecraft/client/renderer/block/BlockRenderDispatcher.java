// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();
    public ModelBlockRenderer m_110937_() { return modelRenderer; }
    // Draws one block: the block atlas, its (missing) model.
    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffer, int light, int overlay) {
        modelRenderer.m_111067_(pose.m_85850_(), buffer.m_6299_(RenderType.m_110452_(new ResourceLocation("textures/atlas/blocks.png"))), state, null, 1, 1, 1, light, overlay);
    }
}
