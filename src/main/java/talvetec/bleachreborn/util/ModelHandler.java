/*
 * Parses a Wavefront OBJ resource once into faces of resolved corner values, then on each render
 * emits them as quads into a buffer of the given render type. The position, uv and normal lists
 * exist only while loading, and the faces keep the values they point to. of() returns a model
 * whether or not loading works: a missing file or a parse failure leaves it with no faces, and
 * render then returns at once.
 */
package talvetec.bleachreborn.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

// A Wavefront OBJ model from the mod's assets, drawn as quads; a model that is absent draws nothing.
public class ModelHandler {
    private static final Logger LOGGER = LogUtils.getLogger();
    // Each face holds its corners as {x, y, z, u, v, nx, ny, nz}
    private final List<float[][]> faces = new ArrayList<>();

    public static ModelHandler of(String path) {
        return of(new ResourceLocation("bleachreborn", path));
    }

    public static ModelHandler of(ResourceLocation location) {
        ModelHandler model = new ModelHandler();
        // The resource is looked up as /assets/<namespace>/<path>, so the path needs its folder
        // and extension; of("models/x.obj") reads /assets/bleachreborn/models/x.obj.
        InputStream in = ModelHandler.class.getResourceAsStream("/assets/" + location.m_135827_() + "/" + location.m_135815_());
        if (in == null) {
            LOGGER.warn("Model {} not found", location);
            return model;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            model.load(reader);
        } catch (IOException | RuntimeException e) {
            LOGGER.error("Could not load model {}", location, e);
            // Faces read before the failing line would draw a fragment, so they are dropped; the
            // RuntimeException catch covers bad numbers and out-of-range indices.
            model.faces.clear();
        }
        return model;
    }

    private void load(BufferedReader reader) throws IOException {
        List<float[]> positions = new ArrayList<>(), uvs = new ArrayList<>(), normals = new ArrayList<>();
        for (String line; (line = reader.readLine()) != null;) {
            // A blank line splits to a single empty string and, like comment, object and material
            // lines, falls to the default case and is ignored.
            String[] parts = line.trim().split("\\s+");
            switch (parts[0]) {
                case "v" -> positions.add(floats(parts));
                case "vt" -> uvs.add(floats(parts));
                case "vn" -> normals.add(floats(parts));
                case "f" -> {
                    // Each token after "f" is one corner, so "f 1/1/1 2/2/2 3/3/3" gives 3
                    // corners.
                    float[][] face = new float[parts.length - 1][];
                    for (int i = 0; i < face.length; i++) {
                        String[] index = parts[i + 1].split("/");
                        float[] p = get(positions, index[0]);
                        // An empty uv slot, as in "1//3", gives uv (0, 0), and a corner without a
                        // normal points straight up.
                        float[] t = index.length > 1 && !index[1].isEmpty() ? get(uvs, index[1]) : new float[2];
                        float[] n = index.length > 2 ? get(normals, index[2]) : new float[] {0, 1, 0};
                        // OBJ texture v counts up from the bottom while the texture is read from
                        // the top, so v is flipped.
                        face[i] = new float[] {p[0], p[1], p[2], t[0], 1 - t[1], n[0], n[1], n[2]};
                    }
                    this.faces.add(face);
                }
                default -> {
                }
            }
        }
    }

    private static float[] floats(String[] parts) {
        float[] values = new float[parts.length - 1];
        // Extra components, such as a w after x y z, are kept in the array but never read.
        for (int i = 0; i < values.length; i++) values[i] = Float.parseFloat(parts[i + 1]);
        return values;
    }

    // OBJ indices count from 1; negative ones count back from the last element read
    private static float[] get(List<float[]> list, String index) {
        int i = Integer.parseInt(index);
        // "1" selects element 0; with 5 read, "-1" selects element 4.
        return list.get(i < 0 ? list.size() + i : i - 1);
    }

    public void render(PoseStack poseStack, MultiBufferSource buffer, RenderType type, int light, int rgb) {
        // The packed 0xRRGGBB colour is split into 0 to 1 channels with alpha at 1, so 0xFF8000
        // gives 1.0, about 0.502 and 0.0.
        this.render(poseStack, buffer, type, light, (rgb >> 16 & 255) / 255F, (rgb >> 8 & 255) / 255F, (rgb & 255) / 255F, 1F);
    }

    public void render(PoseStack poseStack, MultiBufferSource buffer, RenderType type, int light, float r, float g, float b, float a) {
        if (this.faces.isEmpty()) return;
        VertexConsumer consumer = buffer.m_6299_(type);
        PoseStack.Pose pose = poseStack.m_85850_();
        for (float[][] face : this.faces) {
            // Faces become quads: a triangle repeats its last corner, larger polygons are fanned
            for (int i = 1; i + 1 < face.length; i += 2) {
                vertex(consumer, pose, face[0], light, r, g, b, a);
                vertex(consumer, pose, face[i], light, r, g, b, a);
                vertex(consumer, pose, face[i + 1], light, r, g, b, a);
                vertex(consumer, pose, face[Math.min(i + 2, face.length - 1)], light, r, g, b, a);
            }
        }
    }

    private static void vertex(VertexConsumer consumer, PoseStack.Pose pose, float[] v, int light, float r, float g, float b, float a) {
        // The pose matrix moves the position and the normal matrix turns the normal; the overlay
        // is the plain no-overlay value and the call ends the vertex.
        consumer.m_252986_(pose.m_252922_(), v[0], v[1], v[2]).m_85950_(r, g, b, a).m_7421_(v[3], v[4]).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light).m_252939_(pose.m_252943_(), v[5], v[6], v[7]).m_5752_();
    }
}
