// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

// Host: builds each registered block entity renderer once and draws a block entity with it.
public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        BlockEntityRendererProvider<?> provider = BlockEntityRenderers.PROVIDERS.get(blockEntity.m_58903_());
        if (provider == null) return null;
        return (BlockEntityRenderer<E>) renderers.computeIfAbsent(blockEntity.m_58903_(), t -> provider.m_173570_(new BlockEntityRendererProvider.Context()));
    }

    // Host: draws the block entity at the pose's origin with full light; false when it has no renderer.
    public <E extends BlockEntity> boolean render(E blockEntity, float partialTick, PoseStack pose, MultiBufferSource buffer) {
        BlockEntityRenderer<E> renderer = m_112265_(blockEntity);
        if (renderer == null) return false;
        renderer.m_6922_(blockEntity, partialTick, pose, buffer, 15728880, OverlayTexture.f_118083_);
        return true;
    }
}
