/*
 * Draws the zanpakuto item in one of two ways: as a Lazy-loaded OBJ mesh with its own texture, or
 * as a baked item model handed to the vanilla item renderer. m_108829_ picks the baked model from
 * the stack's bleachid tag, where 2 selects the charging model. It skips third-person hand
 * rendering while the player's props report a return body. It then takes the mesh path when 3D is
 * on in both ConfigHandler and the props, or when bleachid is 1, unless bleachid is 2. The mesh
 * path places itself through doTransform and gets its render types from getRenderType; the baked
 * path only centers and scales.
 */
package talvetec.bleachreborn.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import talvetec.bleachreborn.ConfigHandler;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.util.ModelHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.Lazy;

public class DiabloRenderer extends BlockEntityWithoutLevelRenderer {

  /**
   * Shared instance built when the class loads, so the constructor calls Minecraft.m_91087_() at
   * that moment.
   */
  public static DiabloRenderer INSTANCE = new DiabloRenderer();
  private static final ResourceLocation MODEL_LOCATION = new ResourceLocation("bleachreborn",
      "item/zanpakuto_item");
  private static final ResourceLocation MODEL_LOCATION_CHARGED = new ResourceLocation("bleachreborn",
      "item/charging_zanpakuto");
  /**
   * The OBJ mesh is loaded on the first get() and the same handler is reused for every later
   * frame.
   */
  public static final Supplier<ModelHandler> model = Lazy
      .of(() -> ModelHandler.of("models/item/zanpakuto.obj"));

  private static final ResourceLocation tex = new ResourceLocation("bleachreborn",
      "textures/item/zanpakuto.png");

  public DiabloRenderer() {
    super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
  }

  public void m_108829_(ItemStack stack, ItemDisplayContext displayContext,
      PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
    Minecraft mc = Minecraft.m_91087_();
    ItemRenderer itemRenderer = mc.m_91291_();
    ResourceLocation modelLocation = MODEL_LOCATION;
    // A missing share tag or a missing bleachid key keeps the plain model; only the value 2
    // switches to the charging one.
    if (stack.getShareTag() != null && stack.getShareTag().m_128441_("bleachid")
        && stack.getShareTag().m_128451_("bleachid") == 2) {
      modelLocation = MODEL_LOCATION_CHARGED;
    }
    BakedModel bakedModel = itemRenderer.m_115103_().m_109393_().getModel(modelLocation);

    ExtendedPlayer props = ClientHooks.getProp(mc.f_91074_);

    // In either third-person hand, a true getReturnBody() ends the call before any pose is pushed,
    // so nothing is drawn and the pose stack is left untouched.
    if ((displayContext.equals(ItemDisplayContext.THIRD_PERSON_LEFT_HAND)
        || displayContext.equals(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND))) {
      if (props.getReturnBody()) {
        return;
      }
    }

    // Per-channel colour multiplier used only by the second, glowing pass.
    float glow = 2.0f;
    // Trace: no tag with 3D on takes the mesh path; bleachid 1 takes it even with 3D off; bleachid
    // 2 always falls to the baked path because the last clause rejects it.
    if (((ConfigHandler.render3d && props.getIs3D()) || (stack.getShareTag() != null
        && stack.getShareTag().m_128441_("bleachid")
        && stack.getShareTag().m_128451_("bleachid") == 1))
        && (stack.getShareTag() == null || stack.getShareTag().m_128451_("bleachid") != 2)) {

      // Every transform from doTransform stays between this call and m_85849_ below, so the
      // caller's pose stack comes back as it was.
      poseStack.m_85836_();
      doTransform(poseStack, displayContext);

      ModelHandler modelHandler = model.get();
      // getRenderType(tex, true, false, false) resolves to m_110458_ for the texture; colour and
      // alpha are all 1.0.
      modelHandler.render(poseStack, buffer, getRenderType(tex, true, false, false),
          packedLight, 1.0f, 1.0f, 1.0f, 1.0F);

      // The extra pass happens only in the GUI when stack.m_41790_() holds; it redraws the same
      // mesh in the same pose with the glowing render type and 2.0 on each channel.
      if (displayContext.equals(ItemDisplayContext.GUI) && stack.m_41790_())
        modelHandler.render(poseStack, buffer, getRenderType(tex, false, false, true),
            packedLight, glow, glow, glow, 1.0F);

      poseStack.m_85849_();
    } else {
      poseStack.m_85836_();
      // Shifts by half a unit before the per-context scale; contexts other than the third-person
      // hands and GROUND keep scale 1.
      poseStack.m_252880_(0.5f, 0.5f, 0.5f);
      switch (displayContext) {
        case THIRD_PERSON_LEFT_HAND:
          poseStack.m_85841_(1.25f, 1.25f, 1.25f);
          break;
        case THIRD_PERSON_RIGHT_HAND:
          poseStack.m_85841_(1.25f, 1.25f, 1.25f);
          break;
        case GROUND:
          poseStack.m_85841_(1.15f, 1.15f, 1.15f);
          break;
        default:
          break;
      }

      itemRenderer.m_115143_(stack, displayContext, isLeftHand(displayContext),
          poseStack, buffer, packedLight, packedOverlay, bakedModel);

      poseStack.m_85849_();
    }
  }

  /**
   * Every context starts with the same (0.75, -0.75, 0) shift, then gets its own shift, turns and
   * uniform scale in that order; unlisted contexts such as HEAD get only the shared shift. The
   * shifts come before the scale, so their values are in unscaled units.
   */
  private void doTransform(PoseStack poseStack, ItemDisplayContext displayContext) {
    poseStack.m_252880_(0.75f, -0.75f, 0.0f);
    switch (displayContext) {
      case THIRD_PERSON_LEFT_HAND:
        poseStack.m_252880_(-0.285f, 1.25f, 0.525f);
        poseStack.m_252781_(Axis.f_252392_.m_252961_(135f));
        poseStack.m_85841_(0.1125f, 0.1125f, 0.1125f);
        break;
      case THIRD_PERSON_RIGHT_HAND:
        poseStack.m_252880_(-0.285f, 1.25f, 0.525f);
        poseStack.m_252781_(Axis.f_252392_.m_252961_(185f));
        poseStack.m_85841_(0.1125f, 0.1125f, 0.1125f);
        break;
      case GROUND:
        poseStack.m_252880_(-0.25f, 1.125f, 0.5f);
        poseStack.m_85841_(0.125f, 0.125f, 0.125f);
        break;
      case FIXED:
        poseStack.m_252880_(0.15f, 0.7f, 0.505f);
        poseStack.m_252781_(Axis.f_252393_.m_252961_(125f));
        poseStack.m_252781_(Axis.f_252392_.m_252961_(275f));
        poseStack.m_85841_(0.09f, 0.09f, 0.09f);
        break;
      case GUI:
        poseStack.m_252880_(-0.6f, 0.79f, 0f);
        poseStack.m_252781_(Axis.f_252393_.m_252961_(340f));
        poseStack.m_252781_(Axis.f_252392_.m_252961_(275f));
        poseStack.m_85841_(0.085f, 0.085f, 0.085f);
        break;
      case FIRST_PERSON_RIGHT_HAND:
        poseStack.m_252880_(0f, 0.9f, 0.1f);
        poseStack.m_252781_(Axis.f_252392_.m_252961_(135f));
        poseStack.m_85841_(0.105f, 0.105f, 0.105f);
        break;
      case FIRST_PERSON_LEFT_HAND:
        poseStack.m_252880_(-0.55f, 0.9f, 0.1f);
        poseStack.m_252781_(Axis.f_252392_.m_252961_(245f));
        poseStack.m_85841_(0.105f, 0.105f, 0.105f);
        break;
      default:
        break;
    }
  }

  /**
   * Translucent wins over the other flags; otherwise a visible body gives m_110458_, and a hidden
   * body gives m_285907_ only when glowing, else null, so callers must pass a combination that
   * yields a type.
   */
  @Nullable
  protected RenderType getRenderType(ResourceLocation texture, boolean bodyVisible,
      boolean translucent, boolean glowing) {
    if (translucent) {
      return RenderType.m_110467_(texture);
    } else {
      return bodyVisible ? RenderType.m_110458_(texture)
          : (glowing ? RenderType.m_285907_() : null);
    }
  }

  private static boolean isLeftHand(ItemDisplayContext type) {
    return (type == ItemDisplayContext.FIRST_PERSON_LEFT_HAND)
        || (type == ItemDisplayContext.THIRD_PERSON_LEFT_HAND);
  }

}
