/*
 * Static helpers that turn sizes, colours and positions into quads for a VertexConsumer taken from
 * the given buffer and RenderType. Each public method builds its shape in the current pose,
 * sometimes pushing a rotation or scale first. Every vertex goes through one of the two vertex
 * overloads, which transform it by the pose and normal matrices. Each method that pushes also
 * pops, so the caller's pose stack comes back as it was.
 */
package talvetec.bleachreborn.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.awt.Color;

import talvetec.bleachreborn.entities.hollow.EntityMenosGrande;
import talvetec.bleachreborn.entities.projectile.EntityCero;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3f;

/**
 * Shared geometry for the mod's renderers: spheres, beams and flat quads, all drawn as quads in
 * the pose's frame.
 */
public class RenderHelper {
    /**
     * A sphere is 8 bands of 16 quads, which makes 128 quads or 512 vertices.
     */
    private static final int SLICES = 16, STACKS = 8;
    /**
     * One full turn in radians, split into eighths for the sides of the crystal beam.
     */
    private static final float TURN = (float) (Math.PI * 2);

    /**
     * A sphere of radius 1 around the pose origin, in the colour argb (alpha in the top byte).
     */
    public static void renderSphere(RenderType type, PoseStack poseStack, MultiBufferSource buffer, int light, int argb) {
        VertexConsumer consumer = buffer.m_6299_(type);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        // >>> keeps alpha between 0 and 255 when its top bit is set. Example: 0x80FF0000 gives a
        // 128, r 255, g 0, b 0, where >> would give a -128.
        int a = argb >>> 24, r = argb >> 16 & 255, g = argb >> 8 & 255, b = argb & 255;
        for (int i = 0; i < STACKS; i++) {
            for (int j = 0; j < SLICES; j++) {
                // Each quad spans one stack (latitude band) and one slice (longitude band).
                spherePoint(consumer, pose, normal, i, j, r, g, b, a, light);
                spherePoint(consumer, pose, normal, i + 1, j, r, g, b, a, light);
                spherePoint(consumer, pose, normal, i + 1, j + 1, r, g, b, a, light);
                spherePoint(consumer, pose, normal, i, j + 1, r, g, b, a, light);
            }
        }
    }

    private static void spherePoint(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, int stack, int slice, int r, int g, int b, int a, int light) {
        // theta runs from 0 at stack 0 (the top, y 1) to PI at stack 8 (the bottom, y -1).
        // Example: stack 4, slice 4 gives theta and phi of PI / 2 and the point 0, 0, 1.
        double theta = Math.PI * stack / STACKS, phi = 2 * Math.PI * slice / SLICES;
        float x = (float) (Math.sin(theta) * Math.cos(phi)), y = (float) Math.cos(theta), z = (float) (Math.sin(theta) * Math.sin(phi));
        // On a unit sphere each point is its own outward normal, and u and v spread the texture
        // once round and once from top to bottom.
        vertex(consumer, pose, normal, x, y, z, (float) slice / SLICES, (float) stack / STACKS, r, g, b, a, light, x, y, z);
    }

    /**
     * An eight-sided beam from the pose origin (the cero now) to x, y, z (where it was fired). The
     * texture scrolls with the ticks; a Menos cero's beam is as much wider as its spheres are.
     */
    public static void renderCrystalBeams(EntityCero cero, RenderType type, float x, float y, float z, float partialTicks, int ticks, PoseStack poseStack, MultiBufferSource buffer, int light, Color color) {
        float length = Mth.m_14116_(x * x + y * y + z * z);
        // A zero vector gives no direction and would mean dividing by zero below, so nothing is
        // drawn; returning before the push keeps the stack balanced.
        if (length == 0) return;
        // The result of m_19749_ is checked for an EntityMenosGrande; anything else, null
        // included, gets the thin radius.
        float radius = cero.m_19749_() instanceof EntityMenosGrande ? 1.15F : 0.15F;
        poseStack.m_85836_();
        // Turns +y onto the beam direction, so the sides below are built along y from 0 to length.
        poseStack.m_252781_(new Quaternionf().rotationTo(new Vector3f(0, 1, 0), new Vector3f(x, y, z).div(length)));
        // v moves by 0.01 a tick, and the texture repeats once every 32 blocks of length: a
        // 16-block beam spans v0 to v0 + 0.5.
        float v0 = -(ticks + partialTicks) * 0.01F, v1 = v0 + length / 32F;
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        VertexConsumer consumer = buffer.m_6299_(type);
        for (int i = 0; i < 8; i++) {
            float a0 = i * TURN / 8, a1 = (i + 1) * TURN / 8;
            float c0 = Mth.m_14089_(a0), s0 = Mth.m_14031_(a0), c1 = Mth.m_14089_(a1), s1 = Mth.m_14031_(a1);
            // Each side is a quad from y 0 to length. Its normals point out from the axis, and u
            // steps by an eighth per side.
            vertex(consumer, pose, normal, c0 * radius, 0, s0 * radius, i / 8F, v0, color, light, c0, 0, s0);
            vertex(consumer, pose, normal, c0 * radius, length, s0 * radius, i / 8F, v1, color, light, c0, 0, s0);
            vertex(consumer, pose, normal, c1 * radius, length, s1 * radius, (i + 1) / 8F, v1, color, light, c1, 0, s1);
            vertex(consumer, pose, normal, c1 * radius, 0, s1 * radius, (i + 1) / 8F, v0, color, light, c1, 0, s1);
        }
        poseStack.m_85849_();
    }

    /**
     * A one-block quad at the pose origin, turned to face the camera of the dispatcher.
     */
    public static void renderFacingQuad(RenderType type, EntityRenderDispatcher dispatcher, MultiBufferSource buffer, PoseStack poseStack, int light, int r, int g, int b) {
        poseStack.m_85836_();
        poseStack.m_252781_(dispatcher.m_253208_());
        // The quad spans x -0.5 to 0.5 and y -0.25 to 0.75, so it sits mostly above the origin.
        quad(buffer.m_6299_(type), poseStack.m_85850_().m_252922_(), poseStack.m_85850_().m_252943_(), -0.5F, -0.25F, light, r, g, b);
        poseStack.m_85849_();
    }

    /**
     * A quad of side size at pos (in the pose's frame), turned by the camera rotation.
     */
    public static void renderFacingQuad(Vec3 pos, float size, RenderType type, Quaternionf cameraRotation, MultiBufferSource buffer, PoseStack poseStack, int light, int r, int g, int b) {
        poseStack.m_85836_();
        // Translate, rotate, then scale: the scale applies in the turned frame and does not move
        // pos.
        poseStack.m_85837_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        poseStack.m_252781_(cameraRotation);
        poseStack.m_85841_(size, size, size);
        quad(buffer.m_6299_(type), poseStack.m_85850_().m_252922_(), poseStack.m_85850_().m_252943_(), -0.5F, -0.5F, light, r, g, b);
        poseStack.m_85849_();
    }

    /**
     * A flat strip from selfPos to the middle of the target, broad side to the camera. The pose
     * origin stands for selfPos + from, so both ends are taken relative to it.
     */
    public static void renderBeam(Vec3 from, Vec3 selfPos, Entity target, RenderType type, Quaternionf cameraRotation, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int r, int g, int b) {
        Vec3 targetPos = target.m_20318_(partialTick);
        // The origin stands for selfPos + from, so selfPos itself lies at -from.
        Vector3f start = new Vector3f((float) -from.f_82479_, (float) -from.f_82480_, (float) -from.f_82481_);
        // Aimed at half the target's height above its interpolated position.
        Vector3f end = new Vector3f((float) (targetPos.f_82479_ - selfPos.f_82479_ - from.f_82479_), (float) (targetPos.f_82480_ + target.m_20206_() / 2 - selfPos.f_82480_ - from.f_82480_), (float) (targetPos.f_82481_ - selfPos.f_82481_ - from.f_82481_));
        // Crossing the beam with the camera's forward axis gives a side at right angles to both,
        // which turns the strip's face toward the viewer.
        Vector3f side = new Vector3f(end).sub(start).cross(cameraRotation.transform(new Vector3f(0, 0, 1)));
        // A beam pointing along the view makes the cross product near zero, and normalizing that
        // would give NaN, so the x axis is used instead.
        if (side.lengthSquared() < 1.0E-6F) side.set(1, 0, 0);
        // A half-width of 0.1 makes the strip 0.2 blocks wide.
        side.normalize(0.1F);
        VertexConsumer consumer = buffer.m_6299_(type);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        // Drawn full bright (15728880) at full alpha, since this method takes no light argument.
        vertex(consumer, pose, normal, start.x - side.x, start.y - side.y, start.z - side.z, 0, 0, r, g, b, 255, 15728880, 0, 1, 0);
        vertex(consumer, pose, normal, end.x - side.x, end.y - side.y, end.z - side.z, 0, 1, r, g, b, 255, 15728880, 0, 1, 0);
        vertex(consumer, pose, normal, end.x + side.x, end.y + side.y, end.z + side.z, 1, 1, r, g, b, 255, 15728880, 0, 1, 0);
        vertex(consumer, pose, normal, start.x + side.x, start.y + side.y, start.z + side.z, 1, 0, r, g, b, 255, 15728880, 0, 1, 0);
    }

    /**
     * A beacon-style beam from yOffset up height blocks: a turning inner beam of radius beamRadius
     * and a fainter outer glow of radius glowRadius, the texture scrolling with the game time.
     */
    public static void renderBeaconBeam(RenderType type, PoseStack poseStack, MultiBufferSource buffer, int light, float partialTick, float textureScale, long gameTime, int yOffset, int height, float[] colors, float beamRadius, float glowRadius) {
        // floorMod keeps time between 0 and 40 plus the partial tick. Over one cycle the turn
        // grows by 40 × 2.25 = 90 degrees, and the square prism looks the same after a quarter
        // turn, so the turn doesn't jump when time wraps back to 0.
        float time = Math.floorMod(gameTime, 40) + partialTick;
        // v scrolls by 0.2 × textureScale a tick, and the texture repeats height / (2 ×
        // beamRadius) times. Example: height 10, radius 0.2 and scale 1 give v0 = v1 + 25.
        float v1 = -time * 0.2F * textureScale, v0 = v1 + height * textureScale / (beamRadius * 2);
        VertexConsumer consumer = buffer.m_6299_(type);
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 2.25F - 45.0F));
        prism(consumer, poseStack, beamRadius, yOffset, yOffset + height, colors, 1.0F, light, v0, v1);
        // Popped before the glow is drawn, so the glow does not turn.
        poseStack.m_85849_();
        prism(consumer, poseStack, glowRadius, yOffset, yOffset + height, colors, 0.125F, light, v0, v1);
    }

    private static void prism(VertexConsumer consumer, PoseStack poseStack, float radius, float y0, float y1, float[] colors, float alpha, int light, float v0, float v1) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        // java.awt.Color takes floats from 0 to 1 and throws IllegalArgumentException outside that
        // range; colors needs at least three entries.
        Color color = new Color(colors[0], colors[1], colors[2], alpha);
        float[][] corners = {{-radius, -radius}, {radius, -radius}, {radius, radius}, {-radius, radius}};
        for (int i = 0; i < 4; i++) {
            // (i + 1) % 4 wraps the last corner back to the first, which closes the fourth side.
            float[] c0 = corners[i], c1 = corners[(i + 1) % 4];
            vertex(consumer, pose, normal, c0[0], y1, c0[1], 1, v1, color, light, 0, 1, 0);
            vertex(consumer, pose, normal, c0[0], y0, c0[1], 1, v0, color, light, 0, 1, 0);
            vertex(consumer, pose, normal, c1[0], y0, c1[1], 0, v0, color, light, 0, 1, 0);
            vertex(consumer, pose, normal, c1[0], y1, c1[1], 0, v1, color, light, 0, 1, 0);
        }
    }

    /**
     * A one-block quad centred on offset in the XY plane of the given matrices.
     */
    public static void renderQuad(RenderType type, Vector2f offset, MultiBufferSource buffer, Matrix4f pose, Matrix3f normal, int light, int r, int g, int b) {
        // Subtracting 0.5 centres the unit quad on offset.
        quad(buffer.m_6299_(type), pose, normal, offset.x - 0.5F, offset.y - 0.5F, light, r, g, b);
    }

    private static void quad(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, float x, float y, int light, int r, int g, int b) {
        // v is 1 at the bottom edge and 0 at the top, so the texture stands upright; all four
        // vertices face +z at full alpha.
        vertex(consumer, pose, normal, x, y, 0, 0, 1, r, g, b, 255, light, 0, 0, 1);
        vertex(consumer, pose, normal, x + 1, y, 0, 1, 1, r, g, b, 255, light, 0, 0, 1);
        vertex(consumer, pose, normal, x + 1, y + 1, 0, 1, 0, r, g, b, 255, light, 0, 0, 1);
        vertex(consumer, pose, normal, x, y + 1, 0, 0, 0, r, g, b, 255, light, 0, 0, 1);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, float x, float y, float z, float u, float v, Color color, int light, float nx, float ny, float nz) {
        // java.awt.Color returns ints from 0 to 255, the same range the int overload takes.
        vertex(consumer, pose, normal, x, y, z, u, v, color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha(), light, nx, ny, nz);
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normal, float x, float y, float z, float u, float v, int r, int g, int b, int a, int light, float nx, float ny, float nz) {
        // Only the position and the normal are transformed. Colour, uv and light pass as given,
        // and the overlay is always OverlayTexture.f_118083_.
        consumer.m_252986_(pose, x, y, z).m_6122_(r, g, b, a).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normal, nx, ny, nz).m_5752_();
    }
}
