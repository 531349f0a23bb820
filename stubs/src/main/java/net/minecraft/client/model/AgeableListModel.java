// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    protected abstract Iterable<ModelPart> m_5607_();

    protected abstract Iterable<ModelPart> m_5608_();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        // Ignores young here, whereas the game scales a baby's head and body parts separately.
        m_5607_().forEach(part -> part.m_104306_(poseStack, consumer, light, overlay, r, g, b, a));
        m_5608_().forEach(part -> part.m_104306_(poseStack, consumer, light, overlay, r, g, b, a));
    }
}
