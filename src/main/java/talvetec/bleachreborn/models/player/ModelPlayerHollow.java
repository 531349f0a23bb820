/*
 * Builds a humanoid mesh by hand, using the part names HumanoidModel's constructor expects, and
 * hangs every hollow variant under the part it belongs to; each frame it then picks which variants
 * are visible. After the standard humanoid animation, m_6973_ reads the player's ExtendedPlayer
 * data, and show switches each variant child on or off by its name, a prefix plus the variant's
 * serialized name. Visibility is a flag on the part itself, so every call rewrites all variants
 * rather than only the chosen one, and no flag from an earlier call lingers. For an entity that is
 * not a player, the flags stay as they were last set.
 */
package talvetec.bleachreborn.models.player;

import talvetec.bleachreborn.bleach.ExtendedPlayer;
import talvetec.bleachreborn.bleach.types.HollowPart;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * The 3D hollow body of a hollow player: a humanoid whose head, body, arms and legs each carry
 * every variant of their hollow part (HollowPart heads, torsos, tails, arms and legs), named
 * "<part>_<variant>". Only the variants the player chose are shown; the limbs move as any humanoid.
 */
public class ModelPlayerHollow<T extends LivingEntity> extends HumanoidModel<T> {

    /**
     * root must carry head, hat, body and the four limbs, as createBodyLayer builds them, so that
     * the humanoid base can find them.
     */
    public ModelPlayerHollow(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Inflates each cube built with it by 0.3 pixels on every side, so masks and plates sit
        // just off the skin they cover.
        CubeDeformation bone = new CubeDeformation(0.3F);
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.f_171404_);
        // The hat is empty but still added, because the humanoid base looks it up by name.
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), PartPose.f_171404_);
        // Kept in arrays in right-then-left order so that the loop below adds the same variants to
        // both; index 0 is the right arm and the right leg.
        PartDefinition[] arms = {
                partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(-5.0F, 2.0F, 0.0F)),
                partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171481_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(5.0F, 2.0F, 0.0F))};
        PartDefinition[] legs = {
                partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(-1.9F, 12.0F, 0.0F)),
                partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.m_171419_(1.9F, 12.0F, 0.0F))};

        // Masks: plain, with a spitting snout, with two horns, or a hard shell over the whole head.
        head.m_171599_("head_default", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -5.0F, 8.0F, 8.0F, 1.0F, bone), PartPose.f_171404_);
        // The spitter and horned masks repeat the default face plate and add to it: a snout
        // reaching to z -9, or two horns rising to y -13 at the head's front corners.
        head.m_171599_("head_spitter", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -5.0F, 8.0F, 8.0F, 1.0F, bone)
                .m_171514_(56, 0).m_171481_(-1.5F, -4.0F, -9.0F, 3.0F, 3.0F, 4.0F), PartPose.f_171404_);
        head.m_171599_("head_horned", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -5.0F, 8.0F, 8.0F, 1.0F, bone)
                .m_171514_(56, 8).m_171481_(-4.0F, -13.0F, -3.0F, 1.0F, 5.0F, 1.0F).m_171481_(3.0F, -13.0F, -3.0F, 1.0F, 5.0F, 1.0F), PartPose.f_171404_);
        // A full 8-pixel cube inflated by 0.6 wraps the whole head, just outside the skin's own
        // head cube.
        head.m_171599_("head_hard", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.6F)), PartPose.f_171404_);

        // Torsos: a rib plate, full armour, a row of spikes down the back, or an insect carapace.
        body.m_171599_("torso_default", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 6.0F, 1.0F, bone), PartPose.f_171404_);
        // Also wraps the full 8x12x4 torso, inflated by 0.6.
        body.m_171599_("torso_armored", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.6F)), PartPose.f_171404_);
        // Three spikes stick out from the back face (z 2), 4 pixels apart at y 1, 5 and 9.
        body.m_171599_("torso_spiked", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171481_(-0.5F, 1.0F, 2.0F, 1.0F, 1.0F, 3.0F)
                .m_171481_(-0.5F, 5.0F, 2.0F, 1.0F, 1.0F, 3.0F).m_171481_(-0.5F, 9.0F, 2.0F, 1.0F, 1.0F, 3.0F), PartPose.f_171404_);
        body.m_171599_("torso_insect", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171481_(-4.5F, 0.0F, 2.0F, 9.0F, 11.0F, 2.0F), PartPose.f_171404_);

        // Tails from the small of the back: plain, bushy, finned, or a raised scorpion sting.
        PartPose tail = PartPose.m_171423_(0.0F, 11.0F, 2.0F, -0.3F, 0.0F, 0.0F);
        // All four tails share one pose, pivoting 11 down at the body's back face and pitched
        // -0.3, so only their cubes differ.
        body.m_171599_("tail_default", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 8.0F), tail);
        body.m_171599_("tail_wolf", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171481_(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 10.0F), tail);
        body.m_171599_("tail_shark", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171481_(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 10.0F)
                .m_171481_(-0.5F, -5.5F, 4.0F, 1.0F, 4.0F, 5.0F), tail);
        // The scorpion tail has a base segment, an upright segment at its tip and a short sting.
        body.m_171599_("tail_scorpion", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171481_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 7.0F)
                .m_171481_(-1.0F, -9.0F, 6.0F, 2.0F, 8.0F, 2.0F).m_171481_(-0.5F, -11.0F, 3.0F, 1.0F, 2.0F, 3.0F), tail);

        // i is 0 for the right limbs and 1 for the left, matching the array order.
        for (int i = 0; i < 2; i++) {
            // The right arm's cubes sit one pixel to the right of the left arm's.
            float x = i == 0 ? -3.0F : -1.0F;
            arms[i].m_171599_("arms_default", CubeListBuilder.m_171558_().m_171514_(48, 16).m_171488_(x, 4.0F, -2.0F, 4.0F, 6.0F, 4.0F, bone), PartPose.f_171404_);
            // The golem fist starts one pixel further out and is 6 wide, so it overhangs the
            // 4-wide arm by one pixel on each side.
            arms[i].m_171599_("arms_golem", CubeListBuilder.m_171558_().m_171514_(48, 16).m_171481_(x - 1.0F, 6.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.f_171404_);
            arms[i].m_171599_("arms_claw", CubeListBuilder.m_171558_().m_171514_(48, 26).m_171481_(x, 10.0F, -2.0F, 1.0F, 4.0F, 1.0F)
                    .m_171481_(x + 1.5F, 10.0F, -2.0F, 1.0F, 4.0F, 1.0F).m_171481_(x + 3.0F, 10.0F, -2.0F, 1.0F, 4.0F, 1.0F), PartPose.f_171404_);
            arms[i].m_171599_("arms_insect", CubeListBuilder.m_171558_().m_171514_(48, 26).m_171481_(x + 1.5F, 4.0F, -3.0F, 1.0F, 12.0F, 1.0F), PartPose.f_171404_);
            // The leg variants use the same coordinates for both legs because the two leg cubes
            // are identical around their pivots.
            legs[i].m_171599_("legs_default", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-2.0F, 6.0F, -3.0F, 4.0F, 5.0F, 1.0F, bone), PartPose.f_171404_);
            legs[i].m_171599_("legs_jumper", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171481_(-1.5F, 3.0F, 2.0F, 3.0F, 5.0F, 2.0F), PartPose.f_171404_);
            legs[i].m_171599_("legs_heavy", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171481_(-3.0F, 7.0F, -3.0F, 6.0F, 5.0F, 6.0F), PartPose.f_171404_);
            legs[i].m_171599_("legs_crawler", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171481_(-3.0F, 5.0F, -0.5F, 1.0F, 1.0F, 1.0F)
                    .m_171481_(2.0F, 5.0F, -0.5F, 1.0F, 1.0F, 1.0F).m_171481_(-0.5F, 8.0F, -3.0F, 1.0F, 1.0F, 1.0F), PartPose.f_171404_);
        }
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The base sets every limb angle first; the variant children follow their parents' turns
        // with no further work.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Only players carry the data that chooses the variants.
        if (!(entity instanceof Player player)) {
            return;
        }
        ExtendedPlayer props = ExtendedPlayer.get(player);
        // Arms and legs are each resolved once and shared, so both arms always show the same
        // variant, and so do both legs.
        HollowPart.Arms arms = HollowPart.Arms.byId(props.getArms());
        HollowPart.Legs legs = HollowPart.Legs.byId(props.getLegs());
        show(this.f_102808_, "head_", HollowPart.Heads.values(), props.getHeadEnum());
        show(this.f_102810_, "torso_", HollowPart.Torsos.values(), HollowPart.Torsos.byId(props.getTorso()));
        // Torso and tail variants both sit under the body part; their different prefixes keep the
        // two show calls from touching each other's children.
        show(this.f_102810_, "tail_", HollowPart.Tails.values(), props.getTailEnum());
        show(this.f_102811_, "arms_", HollowPart.Arms.values(), arms);
        show(this.f_102812_, "arms_", HollowPart.Arms.values(), arms);
        show(this.f_102813_, "legs_", HollowPart.Legs.values(), legs);
        show(this.f_102814_, "legs_", HollowPart.Legs.values(), legs);
    }

    /**
     * Sets one part's variant children: each variant's child, found as kind plus its serialized
     * name, becomes visible exactly when it is the same object as chosen. For example, kind
     * "head_" with a variant named "spitter" looks up head_spitter. Every variant needs a child of
     * that name built in createBodyLayer, and if chosen matches none of them, all are hidden.
     */
    private static void show(ModelPart part, String kind, StringRepresentable[] variants, StringRepresentable chosen) {
        for (StringRepresentable variant : variants) {
            part.m_171324_(kind + variant.m_7912_()).f_104207_ = variant == chosen;
        }
    }
}
