// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Posted before the first-person hand is drawn. */
@Cancelable
public class RenderHandEvent extends Event {
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;
    private final int packedLight;
    private final float swingProgress, equipProgress;
    public RenderHandEvent(PoseStack poseStack, MultiBufferSource buffers, int packedLight, float swingProgress, float equipProgress) {
        this.poseStack = poseStack; this.buffers = buffers; this.packedLight = packedLight; this.swingProgress = swingProgress; this.equipProgress = equipProgress;
    }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffers; }
    public int getPackedLight() { return packedLight; }
    public float getSwingProgress() { return swingProgress; }
    public float getEquipProgress() { return equipProgress; }
}
