/*
 * Draws a placed seele entity as five copies of a two-part model set at the corners of a pentagon,
 * then links it to nearby living entities. m_7392_ first calls renderSeele once per corner. For
 * each LivingEntity found in a box around the entity, it draws a textured beam and a circle at
 * that entity, plus one circle above this entity. It then ends with renderSprengerBeam. Both
 * models are built once through static Lazy suppliers and shared by every instance, and all model
 * textures come from m_5478_, which returns the same location for any entity.
 */
package talvetec.bleachreborn.renderer.other;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;
import java.util.function.Supplier;

import talvetec.bleachreborn.entities.other.EntitySeelePlaced;
import talvetec.bleachreborn.renderer.RenderHelper;
import talvetec.bleachreborn.util.ModelHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.Lazy;

import org.joml.Quaternionf;

public class RenderSeelePlaced<T extends EntitySeelePlaced> extends EntityRenderer<T> {
    /**
     * Returned by m_5478_ for every entity, so the body and blade models of each corner all use
     * this one texture.
     */
    private ResourceLocation TEXTURE_SEELESCHNEIDER = new ResourceLocation("bleachreborn","textures/block/seele_schneider_bottom.png");
    private static ResourceLocation TEXTURE_BEAM = new ResourceLocation("bleachreborn","models/block/beam_gray.png");
    private static ResourceLocation TEXTURE_CIRCLE = new ResourceLocation("bleachreborn","models/block/circle_gray.png");
    /**
     * Lazy builds the blade mesh on the first get() and hands back the same ModelHandler
     * afterwards, so the file is read once per class rather than per frame or per instance.
     */
    public static final Supplier<ModelHandler> MODEL_BLADE = Lazy.of(()->{
        return ModelHandler.of(new ResourceLocation("bleachreborn","models/block/seele_schneider_blade.obj"));
    });
    public static final Supplier<ModelHandler> MODEL = Lazy.of(()->{
        return ModelHandler.of(new ResourceLocation("bleachreborn","models/block/seele_schneider.obj"));
    });
    /**The vanilla beacon beam texture.**/
    public static final ResourceLocation BEAM_LOCATION = new ResourceLocation("textures/entity/beacon_beam.png");

    public RenderSeelePlaced(EntityRendererProvider.Context pContext) {
        super(pContext);
    }



    @Override
    public void m_7392_(T pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource multiBufferSource, int pPackedLight) {
        // One camera orientation is read per frame and passed to every beam and facing quad below,
        // so they all turn the same way toward the viewer.
        Quaternionf rotation = Minecraft.m_91087_().f_91063_.m_109153_().m_253121_();
        int r = 0;

        // Corner offsets come from EntitySeelePlaced.getVec3s; the switch below covers indices 0
        // to 4, and any further point would get turn 0.
        List<Vec3> pentagon = EntitySeelePlaced.getVec3s(5);

        for(int i = 0;i< pentagon.size();i++){
            Vec3 p = pentagon.get(i);
            // Each corner has its own fixed yaw, for example index 2 is turned 305 degrees; the
            // values are not evenly spaced 72-degree steps.
            float turn = switch (i) {
                case 0 -> 90.0f;
                case 1 -> 195.0f;
                case 2 -> 305.0f;
                case 3 -> 50.0f;
                case 4 -> 155.0f;
                default -> 0.0f;
            };
            renderSeele(pEntity, pEntityYaw, pPartialTick, pPoseStack, multiBufferSource, pPackedLight, p, turn);
        }
        // Keeps the circle above this entity to at most one draw per frame, however many living
        // entities are found.
        boolean isActive = false;
        List<EntitySeelePlaced> entityOption = pEntity.m_9236_().m_45976_(EntitySeelePlaced.class, pEntity.m_20191_().m_82377_(32,64,32)).stream().filter(entitySeelePlaced -> !entitySeelePlaced.m_20148_().equals(pEntity.m_20148_())).toList();

        // Every LivingEntity the level returns inside the m_82377_(32,64,32) box built from
        // m_20191_ gets its own beam and circle; if none is returned, no beam, target circle or
        // center circle is drawn.
        for (LivingEntity entity : pEntity.m_9236_().m_45976_(LivingEntity.class, pEntity.m_20191_().m_82377_(32,64,32))) {

            Vec3 entityPos = pEntity.m_20318_(pPartialTick).m_82520_(0.5,0,0.5);

            RenderHelper.renderBeam(new Vec3(-0.5, 0, -0.5), entityPos, entity, RenderType.m_234338_(TEXTURE_BEAM), rotation, pPartialTick, pPoseStack, multiBufferSource, r * 255, 255, 255);

            // Offset from this entity to the target, with the target sampled at pPartialTick and
            // this entity at m_20182_, lifted by about 0.1 on y; a target at (10,64,5) with this
            // entity at (8,64,5) gives roughly (2, 0.1, 0).
            Vec3 vec = new Vec3(entity.m_20318_(pPartialTick).m_7096_() - pEntity.m_20182_().m_7096_(), entity.m_20318_(pPartialTick).m_7098_() - pEntity.m_20182_().m_7098_() + 0.10000001192092896D, entity.m_20318_(pPartialTick).m_7094_() - pEntity.m_20182_().m_7094_());
            RenderHelper.renderFacingQuad(vec, 1.5F, RenderType.m_234338_(TEXTURE_CIRCLE), rotation, multiBufferSource, pPoseStack, pPackedLight, r * 255, 255, 255);

            if (!isActive) {
                pPoseStack.m_85836_();

                // Uses the constant light 15728880 instead of pPackedLight, so this circle's light
                // does not depend on the light passed in for the entity.
                RenderHelper.renderFacingQuad(new Vec3(0, 1.75, 0), 1.0F, RenderType.m_234338_(TEXTURE_CIRCLE), rotation, multiBufferSource, pPoseStack, 15728880, r * 255, 255, 255);

                pPoseStack.m_85849_();
                isActive = true;
            }
        }
        // Drawn last in every frame, whether or not any living entity was found.
        renderSprengerBeam(pEntity,pEntityYaw,pPartialTick,pPoseStack,multiBufferSource,pPackedLight);
    }
    /**
     * Draws one model pair at the entity origin with no extra turn.
     */
    public void renderSeele(T pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource multiBufferSource, int pPackedLight){
        renderSeele(pEntity,pEntityYaw,pPartialTick,pPoseStack,multiBufferSource,pPackedLight,Vec3.f_82478_,0);
    }
    @SuppressWarnings("deprecation")
    public void renderSeele(T pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource multiBufferSource, int pPackedLight , Vec3 offset , float rotate) {
        // Paired with m_85849_ at the end so this corner's offset, turns and scale are grouped
        // around its two model draws only.
        pPoseStack.m_85836_();
        pPoseStack.m_85837_(offset.f_82479_,offset.f_82480_,offset.f_82481_);
        pPoseStack.m_252880_(0.0F,1.9F,0.0F);
        pPoseStack.m_252781_(Axis.f_252495_.m_252977_(180F));
        pPoseStack.m_252781_(Axis.f_252392_.m_252977_((rotate)));
        // Scaling comes after the translations and turns, so the offset and 1.9 lift stay in world
        // units while only the mesh shrinks to 0.0075 of its size.
        pPoseStack.m_85841_(0.0075f,0.0075f,0.0075f);
        // Body and blade share the entity texture but use two different RenderType factories; the
        // blade also gets the colour arguments 2.0, 2.0, 2.0, 1.0.
        MODEL.get().render(pPoseStack, multiBufferSource, RenderType.m_110458_(this.m_5478_(pEntity)), pPackedLight, 0xFFFFFF);
        MODEL_BLADE.get().render(pPoseStack,multiBufferSource,RenderType.m_234338_(this.m_5478_(pEntity)),pPackedLight,2.0F,2.0F,2.0F,1.0F);

        pPoseStack.m_85849_();
    }
    public void renderSprengerBeam(T pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource multiBufferSource, int pPackedLight){

        // Only the level's m_46467_ value and pPartialTick change between frames; colour is fixed
        // at white and the remaining arguments are constants.
        RenderHelper.renderBeaconBeam(RenderType.m_234338_(BEAM_LOCATION), pPoseStack, multiBufferSource, pPackedLight, pPartialTick, 1f, pEntity.m_9236_().m_46467_(), 0, 1,new float[]{1f,1f,1f}, 1f, 1f);
    }
    @Override
    public ResourceLocation m_5478_(T pEntity) {
        return TEXTURE_SEELESCHNEIDER;
    }
}
