// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Quaternionf;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void loadPose(PartPose pose) {
        f_104200_ = pose.x(); f_104201_ = pose.y(); f_104202_ = pose.z();
        f_104203_ = pose.xRot(); f_104204_ = pose.yRot(); f_104205_ = pose.zRot();
    }

    public void copyFrom(ModelPart other) {
        loadPose(new PartPose(other.f_104200_, other.f_104201_, other.f_104202_, other.f_104203_, other.f_104204_, other.f_104205_));
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        m_104306_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        for (Cube cube : cubes) cube.draw(poseStack.m_85850_(), consumer, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    /** A box from its corner and size in pixels; drawn as 6 quads of 4 vertices. */
    public record Cube(float u, float v, float[] min, float[] max, float texW, float texH) {
        void draw(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
            for (int axis = 0; axis < 3; axis++) {
                int s = (axis + 1) % 3, t = (axis + 2) % 3;
                for (int side = 0; side < 2; side++) {
                    float[] n = new float[3];
                    n[axis] = side * 2 - 1;
                    for (int k = 0; k < 4; k++) {
                        float[] p = new float[3];
                        p[axis] = side == 0 ? min[axis] : max[axis];
                        p[s] = k == 1 || k == 2 ? max[s] : min[s];
                        p[t] = k >= 2 ? max[t] : min[t];
                        // Texture coordinates here place every face on the same rectangle from u,
                        // v, spanning the grown size, unlike Minecraft, which unwraps the box into
                        // separate face rectangles sized from the ungrown box.
                        consumer.m_252986_(pose.m_252922_(), p[0] / 16.0F, p[1] / 16.0F, p[2] / 16.0F).m_85950_(r, g, b, a)
                                .m_7421_((u + p[s] - min[s]) / texW, (v + p[t] - min[t]) / texH).m_86008_(overlay).m_85969_(light)
                                .m_252939_(pose.m_252943_(), n[0], n[1], n[2]).m_5752_();
                    }
                }
            }
        }
    }
}
