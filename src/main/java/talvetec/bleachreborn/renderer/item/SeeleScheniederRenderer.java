/*
 * Draws the Seele Schneider item either as OBJ meshes (a body, plus a blade for the active item)
 * or as a baked item model through the vanilla item renderer. The choice is made once per call
 * from ConfigHandler.render3d and the player's getIs3D(). m_108829_ repeats the draw up to five
 * times, each copy in its own pushed pose and passed its index. Both helpers turn that index into
 * a rotation, so the copies fan out. Stacks without a nonzero bleachid stop after the first copy,
 * and bleachid 1 adds a GUI-only shrink before the helper runs.
 */
package talvetec.bleachreborn.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.function.Supplier;

import talvetec.bleachreborn.ConfigHandler;
import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.items.quincy.BaseSeeleschneider;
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

public class SeeleScheniederRenderer extends BlockEntityWithoutLevelRenderer {
  /**
   * Shared instance built when the class loads.
   */
  public static SeeleScheniederRenderer INSTANCE = new SeeleScheniederRenderer();
  private static final ResourceLocation MODEL_LOCATION_ACTIVE = new ResourceLocation("bleachreborn",
      "item/seele_item_active");
  private static final ResourceLocation MODEL_LOCATION = new ResourceLocation("bleachreborn",
      "item/seele_item");
  /**
   * One texture serves both the body mesh and the blade mesh.
   */
  private ResourceLocation TEXTURE_SEELESCHNEIDER = new ResourceLocation("bleachreborn",
      "textures/block/seele_schneider_bottom.png");

  /**
   * Each mesh is loaded on its first get() and the same handler is kept for later calls.
   */
  public static final Supplier<ModelHandler> MODEL_BLADE = Lazy.of(() -> ModelHandler.of(
      new ResourceLocation("bleachreborn", "models/block/seele_schneider_blade.obj")));

  public static final Supplier<ModelHandler> MODEL = Lazy
      .of(() -> ModelHandler.of(
          new ResourceLocation("bleachreborn", "models/block/seele_schneider.obj")));

  public SeeleScheniederRenderer() {
    super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
  }

  public void m_108829_(ItemStack stack, ItemDisplayContext displayContext,
      PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
    Minecraft mc = Minecraft.m_91087_();
    ItemRenderer itemRenderer = mc.m_91291_();
    ExtendedPlayer props = ClientHooks.getProp(mc.f_91074_);
    // Read once, so every copy in the loop takes the same path.
    boolean is3D = ConfigHandler.render3d && props.getIs3D();

    // i runs from 0 to 4 and is handed to the helper as the copy number.
    for (int i = 0; i < 5; ++i) {

      poseStack.m_85836_();

      // without an active bleachid only a single copy is drawn
      if (stack.getShareTag() == null || (!stack.getShareTag().m_128441_("bleachid")
          || stack.getShareTag().m_128441_("bleachid")
              && stack.getShareTag().m_128451_("bleachid") == 0)) {
        // The pose pushed for this pass is closed before leaving, which keeps the pushes and
        // m_85849_ calls balanced; a bleachid of 1, 2 or any other nonzero value never reaches
        // this, so all five copies are drawn.
        if (i == 1) {
          poseStack.m_85849_();
          break;
        }
      }

      // Both branches shrink GUI copies to 0.45 for bleachid 1; the flat branch then shifts by
      // nothing and the 3D branch by (1.0, 1.1, 0).
      if (!is3D && stack.getShareTag() != null && stack.getShareTag().m_128451_("bleachid") == 1) {
        if (displayContext.equals(ItemDisplayContext.GUI)) {
          poseStack.m_85841_(0.45f, 0.45f, 0.45f);
          poseStack.m_252880_(0.0f, 0f, 0f);
        }
      } else if (is3D && stack.getShareTag() != null
          && stack.getShareTag().m_128451_("bleachid") == 1) {
        if (displayContext.equals(ItemDisplayContext.GUI)) {
          poseStack.m_85841_(0.45f, 0.45f, 0.45f);
          poseStack.m_252880_(1.0f, 1.1f, 0f);
        }
      }

      if (is3D) {
        renderSeeleModel(stack, displayContext, poseStack, buffer,
            packedLight, packedOverlay, i);
      } else {
        renderSeeleItem(itemRenderer, stack, displayContext, poseStack, buffer,
            packedLight, packedOverlay, i);
      }

      poseStack.m_85849_();
    }
  }

  /**
   * Uses the active baked model when the stack's item equals
   * BaseSeeleschneider.getSeeleItem(true). It centers by half a unit, then scales and turns copy n
   * by 35 * n about f_252393_ for the third-person hands, GROUND and GUI. Other contexts get
   * neither scale nor turn, so their copies are drawn in one pose.
   */
  private void renderSeeleItem(ItemRenderer itemRenderer, ItemStack stack,
      ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer,
      int packedLight, int packedOverlay, int iterate) {
    ResourceLocation modelLocation = MODEL_LOCATION;
    if (stack.m_41720_().equals(BaseSeeleschneider.getSeeleItem(true))) {
      modelLocation = MODEL_LOCATION_ACTIVE;
    }

    BakedModel bakedModel = itemRenderer.m_115103_().m_109393_().getModel(modelLocation);

    poseStack.m_252880_(0.5f, 0.5f, 0.5f);
    switch (displayContext) {
      case THIRD_PERSON_LEFT_HAND:
        poseStack.m_85841_(1.25f, 1.25f, 1.25f);
        poseStack.m_252781_(Axis.f_252393_.m_252961_(35 * iterate));
        break;
      case THIRD_PERSON_RIGHT_HAND:
        poseStack.m_85841_(1.25f, 1.25f, 1.25f);
        poseStack.m_252781_(Axis.f_252393_.m_252961_(35 * iterate));
        break;
      case GROUND:
        poseStack.m_85841_(1.15f, 1.15f, 1.15f);
        poseStack.m_252781_(Axis.f_252393_.m_252961_(35 * iterate));
        break;
      case GUI:
        // Added to the earlier half-unit shift, this puts GUI copies of a bleachid 1 stack one
        // full unit off, measured in the space already scaled by 0.45 in m_108829_.
        if (stack.getShareTag() != null && stack.getShareTag().m_128451_("bleachid") == 1) {
          poseStack.m_252880_(0.5f, 0.5f, 0.5f);
        }
        poseStack.m_252781_(Axis.f_252393_.m_252961_(35 * iterate));
      default:
        break;
    }

    itemRenderer.m_115143_(stack, displayContext, isLeftHand(displayContext),
        poseStack, buffer, packedLight, packedOverlay, bakedModel);
  }

  /**
   * Follows the same pattern as doTransform in DiabloRenderer: the shared (0.75, -0.75, 0) shift,
   * a per-context shift, base turns, the per-copy turn about f_252393_, and then a much smaller
   * scale, from 0.0045 to 0.009, for the OBJ meshes.
   */
  public void renderSeeleModel(ItemStack stack, ItemDisplayContext displayContext,
      PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay,
      int iterate) {
    // The step is 2π/5 radians (72 degrees), given to the radian form of the turn (m_252961_), so
    // the five copies go once around the circle.
    float factor = (float) Math.PI * 0.4F;

    poseStack.m_252880_(0.75f, -0.75f, 0.0f);
    switch (displayContext) {
      case THIRD_PERSON_LEFT_HAND:
        poseStack.m_252880_(-0.285f, 0.95f, 0.525f);
        poseStack.m_252781_(Axis.f_252392_.m_252961_(135f));
        // The copy turn comes after the base turn, so it spins each copy about the axis as already
        // turned.
        poseStack.m_252781_(Axis.f_252393_.m_252961_(factor * iterate));
        poseStack.m_85841_(0.0045f, 0.0045f, 0.0045f);
        break;
      case THIRD_PERSON_RIGHT_HAND:
        poseStack.m_252880_(-0.285f, 0.95f, 0.525f);
        poseStack.m_252781_(Axis.f_252392_.m_252961_(185f));
        poseStack.m_252781_(Axis.f_252393_.m_252961_(factor * iterate));
        poseStack.m_85841_(0.0045f, 0.0045f, 0.0045f);
        break;
      // GROUND gets no per-copy turn, so all of its copies are drawn in one pose.
      case GROUND:
        poseStack.m_252880_(-0.3f, 1.125f, 0.3f);
        poseStack.m_85841_(0.00485f, 0.00485f, 0.00485f);
        break;
      case FIRST_PERSON_RIGHT_HAND:
        poseStack.m_252880_(0f, 0.6f, 0.1f);
        poseStack.m_252781_(Axis.f_252392_.m_252961_(135f));
        poseStack.m_252781_(Axis.f_252393_.m_252961_(factor * iterate));
        poseStack.m_85841_(0.0075f, 0.0075f, 0.0075f);
        break;
      case GUI:
        poseStack.m_252880_(-0.6f, 0.79f, 0f);
        poseStack.m_252781_(Axis.f_252393_.m_252961_(340f));
        poseStack.m_252781_(Axis.f_252393_.m_252961_(factor * iterate));
        poseStack.m_85841_(0.00485f, 0.00485f, 0.00485f);
        break;
      case FIXED:
        poseStack.m_252880_(0.15f, 0.7f, 0.505f);
        poseStack.m_252781_(Axis.f_252393_.m_252961_(125f));
        poseStack.m_252781_(Axis.f_252392_.m_252961_(275f));
        poseStack.m_252781_(Axis.f_252393_.m_252961_(factor * iterate));
        poseStack.m_85841_(0.009f, 0.009f, 0.009f);
        break;
      case FIRST_PERSON_LEFT_HAND:
        poseStack.m_252880_(-0.55f, 0.6f, 0.1f);
        poseStack.m_252781_(Axis.f_252392_.m_252961_(245f));
        poseStack.m_252781_(Axis.f_252393_.m_252961_(factor * iterate));
        poseStack.m_85841_(0.0075f, 0.0075f, 0.0075f);
        break;
      default:
        break;
    }

    // The body is drawn first with the 0xFFFFFF colour overload; the blade, if any, follows in the
    // same pose.
    MODEL.get().render(poseStack, buffer,
        RenderType.m_110458_(TEXTURE_SEELESCHNEIDER), packedLight, 0xFFFFFF);

    // Only the active item gets the blade, drawn with 2.0 on each colour channel and alpha 1.0.
    if (stack.m_41720_().equals(BaseSeeleschneider.getSeeleItem(true))) {
      MODEL_BLADE.get().render(poseStack, buffer,
          RenderType.m_110458_(TEXTURE_SEELESCHNEIDER), packedLight, 2f, 2f, 2f, 1.0F);
    }

  }

  private static boolean isLeftHand(ItemDisplayContext type) {
    return (type == ItemDisplayContext.FIRST_PERSON_LEFT_HAND)
        || (type == ItemDisplayContext.THIRD_PERSON_LEFT_HAND);
  }

}
