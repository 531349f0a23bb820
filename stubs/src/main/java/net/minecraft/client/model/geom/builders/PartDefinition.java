// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<float[]> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<float[]> cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    /**
     * Adding a name already present replaces that child and drops its children, unlike Minecraft,
     * which moves the old child's children onto the new one.
     */
    public PartDefinition m_171599_(String name, CubeListBuilder builder, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(builder.cubes), pose);
        children.put(name, child);
        return child;
    }

    ModelPart bake(int texW, int texH) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.bake(texW, texH)));
        ModelPart part = new ModelPart(cubes.stream().map(c -> new ModelPart.Cube(c[0], c[1],
                new float[] {c[2] - c[8], c[3] - c[8], c[4] - c[8]},
                new float[] {c[2] + c[5] + c[8], c[3] + c[6] + c[8], c[4] + c[7] + c[8]}, texW, texH)).toList(), parts);
        part.loadPose(pose);
        return part;
    }
}
