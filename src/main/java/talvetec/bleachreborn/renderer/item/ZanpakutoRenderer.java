/*
 * Draws the zanpakuto item stack in each display context, choosing between an OBJ model loaded
 * lazily through ModelHandler and a baked item model. The integer "bleachid" in the stack's share
 * tag picks the path: 2 selects the charged baked model location and rules out the OBJ path, while
 * 1 forces the OBJ path. In the two third-person hand contexts nothing is drawn while the
 * ExtendedPlayer from ClientHooks.getProp reports getReturnBody. The OBJ path positions the model
 * with doTransform and gets its render types from getRenderType. The baked path passes the model
 * to the item renderer after a small per-context scale.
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

public class ZanpakutoRenderer extends BlockEntityWithoutLevelRenderer {
  /**
   * Created when the class first loads, which runs the constructor's calls on Minecraft.m_91087_()
   * at that moment.
   */
  public static ZanpakutoRenderer INSTANCE = new ZanpakutoRenderer();
  private static final ResourceLocation MODEL_LOCATION =
      new ResourceLocation("bleachreborn", "item/zanpakuto_item");
  private static final ResourceLocation MODEL_LOCATION_CHARGED =
      new ResourceLocation("bleachreborn", "item/charging_zanpakuto");
  /**
   * Lazy reads the OBJ file on the first get() and returns that same ModelHandler on every later
   * call.
   */
  public static final Supplier<ModelHandler> model =
      Lazy.of(() -> ModelHandler.of("models/item/zanpakuto.obj"));
  private static final ResourceLocation tex =
      new ResourceLocation("bleachreborn", "textures/item/zanpakuto.png");

  public ZanpakutoRenderer() {
    super(Minecraft.m_91087_().m_167982_(),
        Minecraft.m_91087_().m_167973_());
  }

  @Override
  public void m_108829_(ItemStack pStack, ItemDisplayContext pDisplayContext,
      PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
    Minecraft mc = Minecraft.m_91087_();
    ItemRenderer itemRenderer = mc.m_91291_();
    // Example: a share tag with bleachid 2 gives the charged location, while bleachid 1, a missing
    // key or a null tag gives MODEL_LOCATION.
    ResourceLocation modelLocation =
        (pStack.getShareTag() != null && pStack.getShareTag().m_128441_("bleachid")
            && pStack.getShareTag().m_128451_("bleachid") == 2) ? MODEL_LOCATION_CHARGED
                : MODEL_LOCATION;
    BakedModel bakedModel =
        itemRenderer.m_115103_().m_109393_().getModel(modelLocation);
    ExtendedPlayer props = ClientHooks.getProp(mc.f_91074_);
    // Returning here skips all drawing in third-person hands, so the early exit covers both render
    // paths.
    if (pDisplayContext.equals(ItemDisplayContext.THIRD_PERSON_LEFT_HAND)
        || pDisplayContext.equals(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND)) {
      if (props.getReturnBody())
        return;
    }

    // Used for all three color channels of the second GUI pass, going above the 1 used by the base
    // pass.
    float glow = 2.0f;
    // Use the 3D model when enabled or when the stack is tagged for it, but never while charged
    if (((ConfigHandler.render3d && props.getIs3D()) || (pStack.getShareTag() != null
        && pStack.getShareTag().m_128441_("bleachid") && pStack.getShareTag().m_128451_("bleachid") == 1))
            && (pStack.getShareTag() == null || pStack.getShareTag().m_128451_("bleachid") != 2)) {
      // Reached, for example, with render3d and getIs3D both true and bleachid 0, but not with
      // bleachid 2 even when both are true.
      pPoseStack.m_85836_();
      doTransform(pPoseStack, pDisplayContext);
      ModelHandler modelHandler = model.get();

      // The flags (true, false, false) take the pBodyVisible branch of getRenderType, so the base
      // pass uses m_110458_ with tex.
      modelHandler.render(pPoseStack, pBuffer, getRenderType(tex, true, false, false), pPackedLight,
          1, 1, 1, 1);
      // The flags (false, false, true) reach the pGlowing branch, so this pass uses m_285907_(),
      // which takes no texture.
      if (pDisplayContext.equals(ItemDisplayContext.GUI) && pStack.m_41790_()) {
        modelHandler.render(pPoseStack, pBuffer, getRenderType(tex, false, false, true),
            pPackedLight, glow, glow, glow, 1);
      }

      pPoseStack.m_85849_();
    } else {
      pPoseStack.m_85836_();
      // The half-unit offset comes before scaling: third-person hands scale by 1.25, GROUND by
      // 1.15, and other contexts are left unscaled.
      pPoseStack.m_252880_(0.5F, 0.5F, 0.5F);

      switch (pDisplayContext) {
        case THIRD_PERSON_LEFT_HAND -> pPoseStack.m_85841_(1.25f, 1.25f, 1.25f);
        case THIRD_PERSON_RIGHT_HAND -> pPoseStack.m_85841_(1.25f, 1.25f, 1.25f);
        case GROUND -> pPoseStack.m_85841_(1.15f, 1.15f, 1.15f);
        default -> {
        }
      }

      // isLeftHand is true for both the first-person and third-person left-hand contexts.
      itemRenderer.m_115143_(pStack, pDisplayContext, isLeftHand(pDisplayContext), pPoseStack, pBuffer,
          pPackedLight, pPackedOverlay, bakedModel);

      pPoseStack.m_85849_();
    }
  }

  /**
   * Translations stack before any rotation. For GUI, the net offset is (0.15, 0.04, 0) before the
   * two rotations, and contexts not listed keep only the first offset.
   */
  private void doTransform(PoseStack pPoseStack, ItemDisplayContext pDisplayContext) {
    pPoseStack.m_252880_(0.75F, -0.75F, 0.0F);

    switch (pDisplayContext) {
      case THIRD_PERSON_LEFT_HAND:
        pPoseStack.m_252880_(-0.285F, 1.25F, 0.525F);
        pPoseStack.m_252781_(Axis.f_252392_.m_252961_(135));
        pPoseStack.m_85841_(0.1125F, 0.1125F, 0.1125F);
        break;
      // Matches the left-hand case in offset and scale, differing only in the rotation angle, 185
      // instead of 135.
      case THIRD_PERSON_RIGHT_HAND:
        pPoseStack.m_252880_(-0.285F, 1.25F, 0.525F);
        pPoseStack.m_252781_(Axis.f_252392_.m_252961_(185));
        pPoseStack.m_85841_(0.1125F, 0.1125F, 0.1125F);
        break;
      case GROUND:
        pPoseStack.m_252880_(-0.25F, 1.125F, 0.5F);
        pPoseStack.m_85841_(0.125F, 0.125F, 0.125F);
        break;
      case FIXED:
        pPoseStack.m_252880_(0.15F, 0.7F, 0.505F);
        pPoseStack.m_252781_(Axis.f_252393_.m_252961_(125));
        pPoseStack.m_252781_(Axis.f_252392_.m_252961_(275));
        pPoseStack.m_85841_(0.09F, 0.09F, 0.09F);
        break;
      case GUI:
        pPoseStack.m_252880_(-0.6F, 0.79F, 0.0F);
        pPoseStack.m_252781_(Axis.f_252393_.m_252961_(340));
        pPoseStack.m_252781_(Axis.f_252392_.m_252961_(275));
        pPoseStack.m_85841_(0.085F, 0.085F, 0.085F);
        break;
      case FIRST_PERSON_RIGHT_HAND:
        pPoseStack.m_252880_(0.0F, 0.9F, 0.1F);
        pPoseStack.m_252781_(Axis.f_252392_.m_252961_(135));
        pPoseStack.m_85841_(0.105F, 0.105F, 0.105F);
        break;
      case FIRST_PERSON_LEFT_HAND:
        pPoseStack.m_252880_(-0.55F, 0.9F, 0.1F);
        pPoseStack.m_252781_(Axis.f_252392_.m_252961_(245));
        pPoseStack.m_85841_(0.105F, 0.105F, 0.105F);
        break;
      default:
        break;

    }

  }

  /**
   * pTranslucent wins over pBodyVisible, which wins over pGlowing. With all three false the result
   * is null.
   */
  @Nullable
  protected RenderType getRenderType(ResourceLocation tex, boolean pBodyVisible,
      boolean pTranslucent, boolean pGlowing) {
    if (pTranslucent) {
      return RenderType.m_110467_(tex);
    } else if (pBodyVisible) {
      return RenderType.m_110458_(tex);
    } else {
      return pGlowing ? RenderType.m_285907_() : null;
    }
  }

  private static boolean isLeftHand(ItemDisplayContext type) {
    return type == ItemDisplayContext.FIRST_PERSON_LEFT_HAND
        || type == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
  }
}
