/*
 * Registers this mod's client-only rendering and input pieces with Forge during mod loading. It
 * covers item property hooks, model layer geometry, entity and block entity renderers, key
 * mappings, HUD overlays, a dimension sky, extra player render layers, particle providers and
 * standalone item models. Forge calls each static handler once, on its own registration event. The
 * five layer locations declared here link two handlers: registerLayer supplies the geometry for
 * each location, and code elsewhere bakes a location by that same value. Nothing here keeps state
 * between events apart from those constant locations.
 */
package talvetec.bleachreborn.events;

import java.util.function.Function;

import talvetec.bleachreborn.bleach.types.VizardMaskType;
import talvetec.bleachreborn.extras.EntityPoisonGasFX;
import talvetec.bleachreborn.extras.EntitySoulFX;
import talvetec.bleachreborn.extras.EntitySpiritFX;
import talvetec.bleachreborn.extras.EntityTenshoFX;
import talvetec.bleachreborn.extras.EntityWindFX;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModEntityBlocks;
import talvetec.bleachreborn.init.ModKeymaps;
import talvetec.bleachreborn.init.ModParticles;
import talvetec.bleachreborn.models.ModModelLayers;
import talvetec.bleachreborn.models.doll.ModelDollBitto;
import talvetec.bleachreborn.models.doll.ModelDollGolem;
import talvetec.bleachreborn.models.hollow.ModelHollowBat;
import talvetec.bleachreborn.models.hollow.ModelHollowBlaze;
import talvetec.bleachreborn.models.hollow.ModelHollowFisher;
import talvetec.bleachreborn.models.hollow.ModelHollowGolem;
import talvetec.bleachreborn.models.hollow.ModelHollowLizard;
import talvetec.bleachreborn.models.hollow.ModelHollowOre;
import talvetec.bleachreborn.models.hollow.ModelHollowSnake;
import talvetec.bleachreborn.models.hollow.ModelHollowSpider;
import talvetec.bleachreborn.models.hollow.ModelHollowStalker;
import talvetec.bleachreborn.models.hollow.ModelHollowWasp;
import talvetec.bleachreborn.models.hollow.ModelHollowWolf;
import talvetec.bleachreborn.models.hollow.ModelMenosGrande;
import talvetec.bleachreborn.models.human.BaseBleachHumanoidModel;
import talvetec.bleachreborn.models.human.BaseGigaiModel;
import talvetec.bleachreborn.models.human.ModelAshido;
import talvetec.bleachreborn.models.player.ModelPlayerHollow;
import talvetec.bleachreborn.renderer.SkyRendererHollowSphere;
import talvetec.bleachreborn.renderer.block.SeeleeSchenierEntityBlockRenderer;
import talvetec.bleachreborn.renderer.block.SphereLampEnityBlockRenderer;
import talvetec.bleachreborn.renderer.doll.RenderDollBitto;
import talvetec.bleachreborn.renderer.doll.RenderDollGolem;
import talvetec.bleachreborn.renderer.hollow.RenderFisher;
import talvetec.bleachreborn.renderer.hollow.RenderHollowBat;
import talvetec.bleachreborn.renderer.hollow.RenderHollowBlaze;
import talvetec.bleachreborn.renderer.hollow.RenderHollowGolem;
import talvetec.bleachreborn.renderer.hollow.RenderHollowOre;
import talvetec.bleachreborn.renderer.hollow.RenderHollowSnake;
import talvetec.bleachreborn.renderer.hollow.RenderHollowSpider;
import talvetec.bleachreborn.renderer.hollow.RenderHollowStalker;
import talvetec.bleachreborn.renderer.hollow.RenderHollowWasp;
import talvetec.bleachreborn.renderer.hollow.RenderHollowWolf;
import talvetec.bleachreborn.renderer.hollow.RenderMenosGrande;
import talvetec.bleachreborn.renderer.human.RenderAizen;
import talvetec.bleachreborn.renderer.human.RenderAshido;
import talvetec.bleachreborn.renderer.human.RenderChad;
import talvetec.bleachreborn.renderer.human.RenderDummy;
import talvetec.bleachreborn.renderer.human.RenderGrimmjow;
import talvetec.bleachreborn.renderer.human.RenderOrihime;
import talvetec.bleachreborn.renderer.human.RenderShinigami;
import talvetec.bleachreborn.renderer.other.RenderDecoy;
import talvetec.bleachreborn.renderer.other.RenderGigai;
import talvetec.bleachreborn.renderer.other.RenderGigaiWeak;
import talvetec.bleachreborn.renderer.other.RenderHollowBait;
import talvetec.bleachreborn.renderer.other.RenderInnerSpirit;
import talvetec.bleachreborn.renderer.other.RenderSeelePlaced;
import talvetec.bleachreborn.renderer.other.RenderSeeleSprenger;
import talvetec.bleachreborn.renderer.other.RenderSmallHollowLizard;
import talvetec.bleachreborn.renderer.other.RenderWhole;
import talvetec.bleachreborn.renderer.player.DiabloLayer;
import talvetec.bleachreborn.renderer.player.HollowPlayerLayerRenderer;
import talvetec.bleachreborn.renderer.player.PHollowLayer;
import talvetec.bleachreborn.renderer.player.SoulChainLayer;
import talvetec.bleachreborn.renderer.player.VizardMaskLayer;
import talvetec.bleachreborn.renderer.projectile.RenderBlock;
import talvetec.bleachreborn.renderer.projectile.RenderCero;
import talvetec.bleachreborn.renderer.projectile.RenderEnergyArrow;
import talvetec.bleachreborn.renderer.projectile.RenderGetsuga;
import talvetec.bleachreborn.renderer.projectile.RenderGlob;
import talvetec.bleachreborn.renderer.projectile.RenderHCArrow;
import talvetec.bleachreborn.renderer.projectile.RenderSanreiArrow;
import talvetec.bleachreborn.renderer.projectile.RenderSeeleArrow;
import talvetec.bleachreborn.screen.GuiSoulbar;
import talvetec.bleachreborn.util.ModItemProperties;
import talvetec.bleachreborn.world.dimension.ModDimensions;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribing on the MOD bus with value CLIENT means the class is scanned only on a physical
 * client. A dedicated server never loads these handlers or the client-only classes they import.
 */
@Mod.EventBusSubscriber(modid = "bleachreborn", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CilentEvents {
    /**
     * Runs once when the client setup phase fires, after registries are filled. All item property
     * work is left to ModItemProperties.
     */
    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event)
    {
        ModItemProperties.addCustomItemProperties();
    }

    /**
     * A layer location pairs a model id with a layer name, and both parts must match at bake time.
     * These static fields give registerLayer and the layer renderers one shared value to use.
     */
    public static ModelLayerLocation DIABLO = new ModelLayerLocation(new ResourceLocation("bleachreborn", "diablo"), "diablo");

    /**
     * The model id path is "human" while the layer name is "soul_chain". Any lookup must use
     * exactly this pair, not "soul_chain" in both parts.
     */
    public static ModelLayerLocation SOUL_CHAIN = new ModelLayerLocation(new ResourceLocation("bleachreborn", "human"), "soul_chain");

    public static ModelLayerLocation HOLLOW_3D = new ModelLayerLocation(new ResourceLocation("bleachreborn", "hollow_3d"), "hollow_3d");

    public static ModelLayerLocation HOLLOW_PLAYER = new ModelLayerLocation(new ResourceLocation("bleachreborn", "hollow_player"), "hollow_player");

    public static ModelLayerLocation HOLLOW_MENOS = new ModelLayerLocation(new ResourceLocation("bleachreborn", "hollow_menos"), "hollow_menos");


    /**
     * Maps each layer location to a supplier of its mesh definition, which the game calls when it
     * builds the model set. A location that is baked but not registered here has no definition to
     * bake from. Several locations reuse BaseBleachHumanoidModel::createBodyLayer. They get the
     * same geometry under separate keys, so each renderer still looks up its own location.
     */
    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModModelLayers.HOLLOW_BAT_LAYER, ModelHollowBat::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_BLAZE_LAYER, ModelHollowBlaze::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_SPIDER_LAYER, ModelHollowSpider::createSpiderBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_ORE_LAYER, ModelHollowOre::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_WOLF_LAYER, ModelHollowWolf::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_GOLEM_LAYER, ModelHollowGolem::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_STALKER_LAYER, ModelHollowStalker::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_SNAKE_LAYER, ModelHollowSnake::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_WASP_LAYER, ModelHollowWasp::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_LIZARD_LAYER, ModelHollowLizard::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_MENOS_LAYER, ModelMenosGrande::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_FISHER_LAYER, ModelHollowFisher::createBodyLayer);
        // The locations from AIZEN_LAYER through ORIHIME_LAYER are interleaved with ASHIDO_LAYER.
        // Only ASHIDO_LAYER uses its own model class. The others share the humanoid body mesh.
        event.registerLayerDefinition(ModModelLayers.AIZEN_LAYER, BaseBleachHumanoidModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.ASHIDO_LAYER, ModelAshido::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.CHAD_LAYER, BaseBleachHumanoidModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.GRIM_LAYER, BaseBleachHumanoidModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.SHINIGAMI_LAYER, BaseBleachHumanoidModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.ORIHIME_LAYER, BaseBleachHumanoidModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DECOY, BaseBleachHumanoidModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.INNER_SPIRIT, BaseBleachHumanoidModel::createBodyLayer);
        // Both gigai locations share BaseGigaiModel's mesh. That keeps them apart from the plain
        // humanoid layers above.
        event.registerLayerDefinition(ModModelLayers.GIGAI, BaseGigaiModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.GIGAI_WEAK, BaseGigaiModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HOLLOW_WHOLE_LAYER, BaseBleachHumanoidModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DOLL_GOLEM_LAYER, ModelDollGolem::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DOLL_BITTO_LAYER, ModelDollBitto::createBodyLayer);
        // These five locations are the static fields of this class. Each is paired with a nested
        // model class of its layer, or with ModelPlayerHollow for HOLLOW_3D.
        event.registerLayerDefinition(SOUL_CHAIN, SoulChainLayer.SoulChainModel::createBodyLayer);
        event.registerLayerDefinition(DIABLO, DiabloLayer.DiabloModel::createBodyLayer);
        event.registerLayerDefinition(HOLLOW_3D, ModelPlayerHollow::createBodyLayer);
        event.registerLayerDefinition(HOLLOW_MENOS, PHollowLayer.PlayerMenosModel::createBodyLayer);
        event.registerLayerDefinition(HOLLOW_PLAYER, PHollowLayer.PlayerHollowModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DUMMY_LAYER, BaseBleachHumanoidModel::createBodyLayer);

    }

    /**
     * Binds each registered entity or block entity type to a constructor reference. Forge calls
     * that reference with a renderer context when it builds the renderer for that type. The calls
     * use .get() on registry objects, so the types must already be registered, which is the case
     * by the time this event fires.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The two block entity renderers are registered through registerBlockEntityRenderer. Every
        // call after these two is for an ordinary entity type.
        event.registerBlockEntityRenderer(ModEntityBlocks.SEELE_SCHNEIDER.get(), SeeleeSchenierEntityBlockRenderer::new);
        event.registerBlockEntityRenderer(ModEntityBlocks.LAMP_SPHERE.get(), SphereLampEnityBlockRenderer::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_BAT.get(), RenderHollowBat::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_BLAZE.get(), RenderHollowBlaze::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_SPIDER.get(), RenderHollowSpider::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_ORE.get(), RenderHollowOre::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_WOLF.get(), RenderHollowWolf::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_GOLEM.get(), RenderHollowGolem::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_STALKER.get(), RenderHollowStalker::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_SNAKE.get(), RenderHollowSnake::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_WASP.get(), RenderHollowWasp::new);
        // The small lizard entity type is drawn by RenderSmallHollowLizard. The ModelHollowLizard
        // layer is registered in registerLayer under HOLLOW_LIZARD_LAYER.
        event.registerEntityRenderer(ModEntities.HOLLOW_SMALL_LIZARD.get(), RenderSmallHollowLizard::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_MENOS.get(), RenderMenosGrande::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_FISHER.get(), RenderFisher::new);
        event.registerEntityRenderer(ModEntities.WHOLE.get(), RenderWhole::new);
        event.registerEntityRenderer(ModEntities.AIZEN.get(), RenderAizen::new);
        event.registerEntityRenderer(ModEntities.ASHIDO.get(), RenderAshido::new);
        event.registerEntityRenderer(ModEntities.CHAD.get(), RenderChad::new);
        event.registerEntityRenderer(ModEntities.GRIMJOW.get(), RenderGrimmjow::new);
        event.registerEntityRenderer(ModEntities.SHINIGAMI.get(), RenderShinigami::new);
        event.registerEntityRenderer(ModEntities.ORIHIME.get(), RenderOrihime::new);
        event.registerEntityRenderer(ModEntities.GIGAI.get(), RenderGigai::new);
        event.registerEntityRenderer(ModEntities.GIGAI_WEAK.get(), RenderGigaiWeak::new);
        event.registerEntityRenderer(ModEntities.DECOY.get(), RenderDecoy::new);
        event.registerEntityRenderer(ModEntities.INNER_SPIRIT.get(), RenderInnerSpirit::new);
        event.registerEntityRenderer(ModEntities.DOLL_GOLEM.get(), RenderDollGolem::new);
        event.registerEntityRenderer(ModEntities.DOLL_BITTO.get(), RenderDollBitto::new);
        // BLOCK and SHOT_BLOCK share RenderBlock::new. Each type still gets its own renderer
        // instance, built from the same constructor.
        event.registerEntityRenderer(ModEntities.BLOCK.get(), RenderBlock::new);
        event.registerEntityRenderer(ModEntities.SHOT_BLOCK.get(), RenderBlock::new);
        event.registerEntityRenderer(ModEntities.CERO.get(), RenderCero::new);
        event.registerEntityRenderer(ModEntities.GLOB.get(), RenderGlob::new);
        event.registerEntityRenderer(ModEntities.GETSUGA.get(), RenderGetsuga::new);
        event.registerEntityRenderer(ModEntities.ENERGY_ARROW.get(), RenderEnergyArrow::new);
        event.registerEntityRenderer(ModEntities.SANREI_ARROW.get(), RenderSanreiArrow::new);
        event.registerEntityRenderer(ModEntities.HC_ARROW.get(), RenderHCArrow::new);
        event.registerEntityRenderer(ModEntities.SEELE_ARROW.get(), RenderSeeleArrow::new);
        event.registerEntityRenderer(ModEntities.HOLLOW_BAIT.get(), RenderHollowBait::new);
        event.registerEntityRenderer(ModEntities.PLAYER_DUMMY.get(), RenderDummy::new);
        event.registerEntityRenderer(ModEntities.SEELE_PLACED.get(), RenderSeelePlaced::new);
        event.registerEntityRenderer(ModEntities.SEELE_SPRENGER.get(), RenderSeeleSprenger::new);
    }

    /**
     * Each key mapping is added to the controls list so the player can rebind it. The mappings
     * themselves are defined in ModKeymaps, and this handler only makes them known to the client.
     */
    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        event.register(ModKeymaps.FLASH);
        event.register(ModKeymaps.ACTIVATE);
        event.register(ModKeymaps.DEACTIVATE);
        event.register(ModKeymaps.HOLLOW);
        event.register(ModKeymaps.CERO);
        event.register(ModKeymaps.MEDITATION);
        event.register(ModKeymaps.SPIRIT_PRESSURE);
        event.register(ModKeymaps.HOLLOW_BITE);
        event.register(ModKeymaps.ZANPAKATO_UP);
        event.register(ModKeymaps.ZANPAKATO_DOWN);
        event.register(ModKeymaps.UNLOCK_SUB);
        event.register(ModKeymaps.PLAYCARD);
        event.register(ModKeymaps.KIDO);
        event.register(ModKeymaps.JUMP);
        event.register(ModKeymaps.SPEED);
        event.register(ModKeymaps.FLY);
        event.register(ModKeymaps.SKILL_1);
        event.register(ModKeymaps.SKILL_2);
        event.register(ModKeymaps.SKILL_3);
        event.register(ModKeymaps.SKILL);
        event.register(ModKeymaps.MASK_ACTIVE);
    }

    /**
     * Overlays registered above all are drawn after every vanilla HUD element. Among these three,
     * the one registered later is drawn later, so "skill" ends up on top of "toggle", which is on
     * top of "soul". The string ids only tell the overlays apart within this mod's namespace.
     */
    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event){
        event.registerAboveAll("soul", GuiSoulbar.HUD);
        event.registerAboveAll("toggle", GuiSoulbar.TOGGLE);
        event.registerAboveAll("skill", GuiSoulbar.SKILL);
    }

    /**
     * Attaches the sky renderer instance to the effects key ModDimensions.HOLLOW_SKY. A dimension
     * type picks up these effects only if its effects location equals that key. A single instance
     * is created here and shared by every level that uses the key.
     */
    @SubscribeEvent
    public static void registerDimensionSky(RegisterDimensionSpecialEffectsEvent event){
        event.register(ModDimensions.HOLLOW_SKY, new SkyRendererHollowSphere());
        System.out.println("Registered sky");
    }


    /**
     * Runs after the entity and player renderers exist, so layers can be added to them. Within
     * each renderer, layers are added in call order, which is also their draw order. Four layers
     * go on both player skin models through the two-skin overload. SoulChainLayer goes only on the
     * "default" skin, through the humanoid-typed helper.
     */
    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        addLayerToPlayerSkin(event, DiabloLayer::new);
        addLayerToHumanMobSkin(event, "default", SoulChainLayer::new);
        addLayerToPlayerSkin(event, HollowPlayerLayerRenderer::new);
        addLayerToPlayerSkin(event, PHollowLayer::new);
        addLayerToPlayerSkin(event, VizardMaskLayer::new);
    }

    /**
     * Applies the factory twice, once for the "default" player model and once for the "slim" one.
     * Each skin type then gets its own layer instance. Leaving out either name would make the
     * layer appear only for players using the other skin.
     */
    private static <E extends Player, M extends PlayerModel<E>> void addLayerToPlayerSkin(EntityRenderersEvent.AddLayers event, Function<LivingEntityRenderer<E, M>, ? extends RenderLayer<E, M>> factory) {
        addLayerToPlayerSkin(event, "default", factory);
        addLayerToPlayerSkin(event, "slim", factory);
    }

    /**
     * Looks up the player renderer registered under skinName. It builds a layer by passing that
     * renderer to the factory, then attaches the new layer to the same renderer. A name with no
     * renderer gives null, and the whole step is then skipped, so the factory is never called with
     * null.
     */
    private static <E extends Player, M extends PlayerModel<E>> void addLayerToPlayerSkin(EntityRenderersEvent.AddLayers event, String skinName, Function<LivingEntityRenderer<E, M>, ? extends RenderLayer<E, M>> factory) {
        LivingEntityRenderer renderer =  event.getSkin(skinName);
        if (renderer != null) {
            renderer.m_115326_(factory.apply(renderer));
        }
    }

    /**
     * Does the same lookup, null check and attach as the player helper. The difference is its
     * generic bounds: any LivingEntity with a HumanoidModel instead of a Player with a
     * PlayerModel. That lets layer factories typed for humanoids be applied to a player skin
     * renderer.
     */
    private static <E extends LivingEntity, M extends HumanoidModel<E>> void addLayerToHumanMobSkin(EntityRenderersEvent.AddLayers event, String skinName, Function<LivingEntityRenderer<E, M>, ? extends RenderLayer<E, M>> factory) {
        LivingEntityRenderer renderer =  event.getSkin(skinName);
        if (renderer != null) {
            renderer.m_115326_(factory.apply(renderer));
        }
    }


    /**
     * Binds each particle type to a provider constructor that takes the particle's sprite set. The
     * client loads the sprites from the particle's JSON definition and hands them to the provider.
     * Each type appears once, and the print line runs before any binding.
     */
    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event){
        System.out.println("Registered Particles");
        event.registerSpriteSet(ModParticles.SOUL.get(), EntitySoulFX.Provider::new);
        event.registerSpriteSet(ModParticles.SPIRIT.get(), EntitySpiritFX.Provider::new);
        event.registerSpriteSet(ModParticles.TENSHO.get(), EntityTenshoFX.Provider::new);
        event.registerSpriteSet(ModParticles.POISON.get(), EntityPoisonGasFX.Provider::new);
        event.registerSpriteSet(ModParticles.WIND.get(), EntityWindFX.Provider::new);
    }

    /**
     * Asks the model manager to load and bake models that no block or item definition points to.
     * This keeps them available by resource location when an item renderer wants them later. The
     * first four are fixed item model paths.
     */
    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        System.out.println("registered");
        event.register(new ResourceLocation("bleachreborn","item/zanpakuto_item"));
        event.register(new ResourceLocation("bleachreborn","item/charging_zanpakuto"));
        event.register(new ResourceLocation("bleachreborn","item/seele_item"));
        event.register(new ResourceLocation("bleachreborn","item/seele_item_active"));
        // Adds one model per mask type, built from the type's getName value. For example, a mask
        // whose name is "foo" registers item/foo_mask_model. A mask type with no matching model
        // file has nothing to load under that path.
        for(VizardMaskType mask : VizardMaskType.values()) {
            event.register(new ResourceLocation("bleachreborn", String.format("item/%s_mask_model", mask.getName())));
        }
    }
}
