// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Lacks the game's riding and young flags and prepareMobModel, so models here never see them.
 */
public abstract class EntityModel<T extends Entity> {
    private final Function<ResourceLocation, RenderType> renderType;
    /** Attack swing progress 0..1, set by the renderer before setupAnim. */
    public float f_102608_;

    protected EntityModel() { this(RenderType::m_110458_); }

    protected EntityModel(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }

    public RenderType m_103119_(ResourceLocation texture) { return renderType.apply(texture); }

    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a);
}
