/*
 * Client-only Forge-bus handlers that change how players are drawn. Before each player renders, a
 * player in a hollow faction who has the hollow-skin or render-hollow flag gets most model parts
 * hidden. A player with DEFENSE_REJECT gets a textured quad drawn, turned to follow the look
 * direction. Another handler widens the field of view for the GILLIAN faction in third-person
 * views. Two public helpers compute overlay coordinates and an upside-down name test from their
 * parameters alone.
 */
package talvetec.bleachreborn.events;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.ExtendedPlayerProvider;
import talvetec.bleachreborn.bleach.types.BleachFaction;
import talvetec.bleachreborn.cilent.ClientHooks;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.items.armor.HollowMaskItem;
import talvetec.bleachreborn.renderer.RenderHelper;

import net.minecraft.ChatFormatting;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector2f;

@Mod.EventBusSubscriber(modid = "bleachreborn", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class PlayerRenderEvent {

    @SubscribeEvent
    public static void renderHand(RenderHandEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer localplayer = mc.f_91074_;
        PoseStack posestack = event.getPoseStack();
        MultiBufferSource multibuffersource = event.getMultiBufferSource();
        int packedLight = event.getPackedLight();
        float swingProgress = event.getSwingProgress();
        float equipProgress = event.getEquipProgress();
        float height = 1.0f;
        ResourceLocation diablo_texture = new ResourceLocation("bleachreborn","textures/models/diablo.png");
        ExtendedPlayer props = ClientHooks.getProp(localplayer);
    }

    @SubscribeEvent
    public static void renderPlayerEvent(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        player.getCapability(ExtendedPlayerProvider.BLEACH_PLAYER).ifPresent(props -> {
            PlayerModel<AbstractClientPlayer> model = event.getRenderer().m_7200_();
            // Parts are hidden only when the player is in a hollow faction and at least one of the
            // two flags is set. For example, a hollow-faction player with both isUseHollowSkin and
            // isRenderHollow false keeps a normal model.
            if (props.isHollowFactions() && (props.isUseHollowSkin() || props.isRenderHollow())) {
                boolean visible = false;
                model.f_102810_.f_104207_ = visible;
                model.f_103378_.f_104207_ = visible;
                // f_102808_ is left alone only when the stack at index 3 from m_36052_ is a
                // HollowMaskItem and isRenderHollow is false. With isRenderHollow true, it is
                // hidden even under a mask.
                if (!(player.m_150109_().m_36052_(3).m_41720_() instanceof HollowMaskItem) || props.isRenderHollow()) {
                    model.f_102808_.f_104207_ = visible;
                }
                model.f_102809_.f_104207_ = visible;
                model.f_102812_.f_104207_ = visible;
                model.f_102811_.f_104207_ = visible;
                model.f_102814_.f_104207_ = visible;
                model.f_102813_.f_104207_ = visible;
                model.f_103374_.f_104207_ = visible;
                model.f_103375_.f_104207_ = visible;
                model.f_103376_.f_104207_ = visible;
                model.f_103377_.f_104207_ = visible;
            }
        });

        if (player.m_21023_(ModEffects.DEFENSE_REJECT.get())) {
            PoseStack poseStack = event.getPoseStack();
            // This push is matched by the pop after renderQuad, so the scale, rotation and
            // translation apply only to the quad and not to the rest of the player render.
            poseStack.m_85836_();
            PoseStack.Pose pose = poseStack.m_85850_();
            Matrix4f matrix4f = pose.m_252922_();
            Matrix3f matrix3f = pose.m_252943_();
            MultiBufferSource buffer = event.getMultiBufferSource();
            RenderType renderType = RenderType.m_110473_(new ResourceLocation("bleachreborn", "textures/mob_effect/defense_reject.png"));
            int pPackedLight = event.getPackedLight();
            float partialTicks = event.getPartialTick();

            Vec3 playerLookVector = player.m_20252_(partialTicks);

            // Tính góc xoay dựa trên hướng nhìn của người chơi
            float rotationY = (float) Math.atan2(playerLookVector.f_82481_, playerLookVector.f_82479_);

            poseStack.m_85841_(5, 5, 5);
            // The angle is turned from radians into degrees for the rotation. With f_82481_ = 0
            // and f_82479_ = 1, rotationY is 0 and the turn is 90 degrees. With f_82481_ = 1 and
            // f_82479_ = 0, rotationY is π/2 and the turn is 0.
            poseStack.m_252781_(Axis.f_252436_.m_252977_((float) (Math.PI / 2 - rotationY) * (180F / (float) Math.PI)));
            // This translation comes after the scale of 5, so it works in the scaled, rotated
            // frame and moves 1.5 and 2.5 units in unscaled terms.
            poseStack.m_252880_(0, 0.3f, 0.5f);

            RenderHelper.renderQuad(renderType, new Vector2f(0, 0), buffer, matrix4f, matrix3f, pPackedLight, 255, 255, 255);
            poseStack.m_85849_();
        }
    }

    private static void renderPlayer(Player pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85849_();
    }

    public static int getOverlayCoords(LivingEntity pLivingEntity, float pU) {
        // The second coordinate depends only on whether f_20916_ or f_20919_ is above zero.
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(pU), OverlayTexture.m_118096_(pLivingEntity.f_20916_ > 0 || pLivingEntity.f_20919_ > 0));
    }

    public static boolean isEntityUpsideDown(LivingEntity pEntity) {
        // Only players and entities where m_8077_ is true are tested. A non-player named Grumm
        // passes on its name alone, but a player named Dinnerbone also needs m_36170_(CAPE) to be
        // true. Names are compared after ChatFormatting.m_126649_.
        if (pEntity instanceof Player || pEntity.m_8077_()) {
            String s = ChatFormatting.m_126649_(pEntity.m_7755_().getString());
            return ("Dinnerbone".equals(s) || "Grumm".equals(s)) && (!(pEntity instanceof Player) || ((Player)pEntity).m_36170_(PlayerModelPart.CAPE));
        } else {
            return false;
        }
    }
    @SubscribeEvent
    public static void renderFieldOfView(ComputeFovModifierEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;

        ExtendedPlayer props = ClientHooks.getProp(player);
        if (props.isFaction(BleachFaction.GILLIAN)) {
            // Only the two third-person camera types trigger the change. In any other camera type
            // the modifier is left as it was, and 1.2 replaces the modifier rather than scaling
            // it.
            if (minecraft.f_91066_.m_92176_().equals(CameraType.THIRD_PERSON_FRONT) || minecraft.f_91066_.m_92176_().equals(CameraType.THIRD_PERSON_BACK)) {
                event.setNewFovModifier(1.2f);
            }
        }
    }
}
