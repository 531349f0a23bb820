// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class ModelBlockRenderer {
    // No model is baked here: every baked model is the missing model, a unit cube of six faces.
    public void m_111067_(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float r, float g, float b, int light, int overlay) {
        for (int face = 0; face < 6; face++) {
            int axis = face / 2;
            for (int corner = 0; corner < 4; corner++) {
                float[] p = new float[3];
                p[axis] = face % 2;
                p[(axis + 1) % 3] = corner / 2;
                p[(axis + 2) % 3] = (corner + 1) / 2 % 2;
                consumer.m_252986_(pose.m_252922_(), p[0], p[1], p[2]).m_85950_(r, g, b, 1).m_86008_(overlay).m_85969_(light).m_5752_();
            }
        }
    }
}
