/*
 * Declares the entity types listed here and queues each one on a single DeferredRegister under the
 * bleachreborn namespace, so the game builds them when the entity-type registry is created. Each
 * field pairs a registry id with a supplier that runs the builder chain: a constructor reference
 * and a MobCategory, then a size pair, then a final call given the same id string. Nothing is
 * built when the class loads. The suppliers run only after register() has attached ENTITY_TYPES to
 * the mod event bus and the registry event fires, and calling get() on a field before then fails.
 */
package talvetec.bleachreborn.init;

import talvetec.bleachreborn.entities.doll.EntityDollBitto;
import talvetec.bleachreborn.entities.hollow.EntityFisher;
import talvetec.bleachreborn.entities.hollow.EntityHollowBat;
import talvetec.bleachreborn.entities.hollow.EntityHollowBlaze;
import talvetec.bleachreborn.entities.hollow.EntityHollowGolem;
import talvetec.bleachreborn.entities.hollow.EntityHollowOre;
import talvetec.bleachreborn.entities.hollow.EntityHollowSnake;
import talvetec.bleachreborn.entities.hollow.EntityHollowSpider;
import talvetec.bleachreborn.entities.hollow.EntityHollowStalker;
import talvetec.bleachreborn.entities.hollow.EntityHollowWasp;
import talvetec.bleachreborn.entities.hollow.EntityHollowWolf;
import talvetec.bleachreborn.entities.hollow.EntityMenosGrande;
import talvetec.bleachreborn.entities.human.EntityAizen;
import talvetec.bleachreborn.entities.human.EntityAshido;
import talvetec.bleachreborn.entities.human.EntityBleachDummy;
import talvetec.bleachreborn.entities.human.EntityChad;
import talvetec.bleachreborn.entities.human.EntityGrimmjow;
import talvetec.bleachreborn.entities.human.EntityOrihime;
import talvetec.bleachreborn.entities.human.EntityShinigami;
import talvetec.bleachreborn.entities.other.EntityDecoy;
import talvetec.bleachreborn.entities.other.EntityDoll;
import talvetec.bleachreborn.entities.other.EntityGigai;
import talvetec.bleachreborn.entities.other.EntityGigaiWeak;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.entities.other.EntityInnerSpirit;
import talvetec.bleachreborn.entities.other.EntitySeelePlaced;
import talvetec.bleachreborn.entities.other.EntitySeeleSprenger;
import talvetec.bleachreborn.entities.other.EntitySmallHollowLizard;
import talvetec.bleachreborn.entities.other.EntityWhole;
import talvetec.bleachreborn.entities.projectile.EntityBlock;
import talvetec.bleachreborn.entities.projectile.EntityBlockShot;
import talvetec.bleachreborn.entities.projectile.EntityCero;
import talvetec.bleachreborn.entities.projectile.EntityEnergyArrow;
import talvetec.bleachreborn.entities.projectile.EntityGetsuga;
import talvetec.bleachreborn.entities.projectile.EntityGlob;
import talvetec.bleachreborn.entities.projectile.EntityHairClipArrow;
import talvetec.bleachreborn.entities.projectile.EntitySanreiArrow;
import talvetec.bleachreborn.entities.projectile.EntitySeeleArrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {

    // Deferred Register of all the entity types.
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
            "bleachreborn");

    //Main Entities

    public static final RegistryObject<EntityType<EntityWhole>> WHOLE =
            ENTITY_TYPES.register("whole",
                    () -> EntityType.Builder.m_20704_(EntityWhole::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 2.0F)//Width/height.
                    .m_20712_("whole"));



    //Hollow entities
    public static final RegistryObject<EntityType<EntityHollowBat>> HOLLOW_BAT =
            ENTITY_TYPES.register("hollow_bat",
                    () -> EntityType.Builder.m_20704_(EntityHollowBat::new, MobCategory.CREATURE)
                    .m_20699_(0.8F, 1.2F)//Width/height.
                            .m_20712_("hollow_bat"));

    /**
     * From here through HOLLOW_WOLF the hollows use MONSTER, unlike HOLLOW_BAT above. They count
     * against the hostile natural-spawn cap rather than the creature one, and changing a category
     * moves a type between caps.
     */
    public static final RegistryObject<EntityType<EntityHollowBlaze>> HOLLOW_BLAZE =
            ENTITY_TYPES.register("hollow_blaze",
                    () -> EntityType.Builder.m_20704_(EntityHollowBlaze::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 1.9F)//Width/height.
                            .m_20712_("hollow_blaze"));

    /**
     * Wider than tall: a 1.2 footprint but only 0.875 high. It fits under a one-block-high gap
     * that the taller hollows here cannot pass.
     */
    public static final RegistryObject<EntityType<EntityHollowSpider>> HOLLOW_SPIDER =
            ENTITY_TYPES.register("hollow_spider",
                    () -> EntityType.Builder.m_20704_(EntityHollowSpider::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 0.875F)//Width/height.
                            .m_20712_("hollow_spider"));

    /**
     * Width and height are equal, giving a 1.8 box. Since 1.8 exceeds one block, it needs an
     * opening at least two blocks wide and two high.
     */
    public static final RegistryObject<EntityType<EntityHollowGolem>> HOLLOW_GOLEM =
            ENTITY_TYPES.register("hollow_golem",
                    () -> EntityType.Builder.m_20704_(EntityHollowGolem::new, MobCategory.MONSTER)
                    .m_20699_(1.8F, 1.8F)//Width/height.
                            .m_20712_("hollow_golem"));

    /**
     * At 3.1 high the box needs more than three blocks of headroom, while its 1.2 width still
     * blocks it from one-block-wide gaps.
     */
    public static final RegistryObject<EntityType<EntityHollowSnake>> HOLLOW_SNAKE =
            ENTITY_TYPES.register("hollow_snake",
                    () -> EntityType.Builder.m_20704_(EntityHollowSnake::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 3.1F)//Width/height.
                            .m_20712_("hollow_snake"));

    /**
     * Both sizes stay within one block (0.9 by 1.0), so unlike the wider hollows around it, it can
     * pass a single-block opening.
     */
    public static final RegistryObject<EntityType<EntityHollowWasp>> HOLLOW_WASP =
            ENTITY_TYPES.register("hollow_wasp",
                    () -> EntityType.Builder.m_20704_(EntityHollowWasp::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 1.0F)//Width/height.
                            .m_20712_("hollow_wasp"));

    /**
     * Tall and narrow. The 1.1 width overflows a one-block gap by 0.1, and the 3.2 height needs
     * more than three blocks of headroom.
     */
    public static final RegistryObject<EntityType<EntityHollowStalker>> HOLLOW_STALKER =
            ENTITY_TYPES.register("hollow_stalker",
                    () -> EntityType.Builder.m_20704_(EntityHollowStalker::new, MobCategory.MONSTER)
                    .m_20699_(1.1F, 3.2F)//Width/height.
                            .m_20712_("hollow_stalker"));

    /**
     * The largest footprint among the MONSTER hollows. At 3.2 across it needs a clear area more
     * than three blocks wide and 2.7 high.
     */
    public static final RegistryObject<EntityType<EntityHollowOre>> HOLLOW_ORE =
            ENTITY_TYPES.register("hollow_ore",
                    () -> EntityType.Builder.m_20704_(EntityHollowOre::new, MobCategory.MONSTER)
                    .m_20699_(3.2F, 2.7F)//Width/height.
                            .m_20712_("hollow_ore"));

    /**
     * Like HOLLOW_SPIDER it is wider than tall (1.3 by 1.2), but both sizes exceed one block, so
     * it cannot pass a single-block gap in either direction.
     */
    public static final RegistryObject<EntityType<EntityHollowWolf>> HOLLOW_WOLF =
            ENTITY_TYPES.register("hollow_wolf",
                    () -> EntityType.Builder.m_20704_(EntityHollowWolf::new, MobCategory.MONSTER)
                    .m_20699_(1.3F, 1.2F)//Width/height.
                            .m_20712_("hollow_wolf"));



    //Hollow Creatures
    public static final RegistryObject<EntityType<EntitySmallHollowLizard>> HOLLOW_SMALL_LIZARD =
            ENTITY_TYPES.register("hollow_small_lizard",
                    () -> EntityType.Builder.m_20704_(EntitySmallHollowLizard::new, MobCategory.CREATURE)
                    .m_20699_(1.9F, 1.2F)//Width/height.
                            .m_20712_("hollow_small_lizard"));

    /**
     * Registered as CREATURE even though it sits with the hollows. Its 20.9 height is the tallest
     * box in this class, so wherever it stands it needs twenty-one blocks of headroom.
     */
    public static final RegistryObject<EntityType<EntityMenosGrande>> HOLLOW_MENOS =
            ENTITY_TYPES.register("hollow_menos",
                    () -> EntityType.Builder.m_20704_(EntityMenosGrande::new, MobCategory.CREATURE)
                    .m_20699_(2.4F, 20.9F)//Width/height.
                            .m_20712_("hollow_menos"));

    /**
     * CREATURE, like the lizard and menos grouped with it. These three share the creature cap, not
     * the MONSTER one used by HOLLOW_BLAZE through HOLLOW_WOLF.
     */
    public static final RegistryObject<EntityType<EntityFisher>> HOLLOW_FISHER =
            ENTITY_TYPES.register("hollow_fisher",
                    () -> EntityType.Builder.m_20704_(EntityFisher::new, MobCategory.CREATURE)
                    .m_20699_(1.2F, 3.4F)//Width/height.
                            .m_20712_("hollow_fisher"));



    //Human Entities
    public static final RegistryObject<EntityType<EntityDecoy>> DECOY =
            ENTITY_TYPES.register("decoy",
                    () -> EntityType.Builder.m_20704_(EntityDecoy::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 2.0F)//Width/height.
                            .m_20712_("decoy"));

    /**
     * Uses the same 0.9 by 2.0 box as WHOLE and DECOY. The humanoid entries from here through
     * ORIHIME repeat it too, so a shared size change has to be made in each entry separately.
     */
    public static final RegistryObject<EntityType<EntityShinigami>> SHINIGAMI =
            ENTITY_TYPES.register("shinigami",
                    () -> EntityType.Builder.m_20704_(EntityShinigami::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 2.0F)//Width/height.
                            .m_20712_("shinigami"));

    /**
     * The field is GRIMJOW, but the registry id and the final builder string are grimmjow. Java
     * code refers to the field, while saved entities and commands use bleachreborn:grimmjow.
     */
    public static final RegistryObject<EntityType<EntityGrimmjow>> GRIMJOW =
            ENTITY_TYPES.register("grimmjow",
                    () -> EntityType.Builder.m_20704_(EntityGrimmjow::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 2.0F)//Width/height.
                            .m_20712_("grimmjow"));

    /**
     * A 2.5 cube, the same size DOLL uses, and much larger than the 0.9 by 2.0 humanoid entries
     * around it.
     */
    public static final RegistryObject<EntityType<EntityInnerSpirit>> INNER_SPIRIT =
            ENTITY_TYPES.register("inner_spirit",
                    () -> EntityType.Builder.m_20704_(EntityInnerSpirit::new, MobCategory.CREATURE)
                    .m_20699_(2.5F, 2.5F)//Width/height.
                            .m_20712_("inner_spirit"));

    /**
     * Same CREATURE category and box as SHINIGAMI. As in every entry here, the string given to the
     * last builder call matches the register name.
     */
    public static final RegistryObject<EntityType<EntityAizen>> AIZEN =
            ENTITY_TYPES.register("aizen",
                    () -> EntityType.Builder.m_20704_(EntityAizen::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 2.0F)//Width/height.
                            .m_20712_("aizen"));

    /**
     * Only the factory differs from AIZEN; the category and box are identical.
     */
    public static final RegistryObject<EntityType<EntityAshido>> ASHIDO =
            ENTITY_TYPES.register("ashido",
                    () -> EntityType.Builder.m_20704_(EntityAshido::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 2.0F)//Width/height.
                            .m_20712_("ashido"));

    /**
     * Another 0.9 by 2.0 CREATURE entry; only the constructor reference sets it apart.
     */
    public static final RegistryObject<EntityType<EntityChad>> CHAD =
            ENTITY_TYPES.register("chad",
                    () -> EntityType.Builder.m_20704_(EntityChad::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 2.0F)//Width/height.
                            .m_20712_("chad"));

    /**
     * The last humanoid entry that uses the 0.9 by 2.0 box.
     */
    public static final RegistryObject<EntityType<EntityOrihime>> ORIHIME =
            ENTITY_TYPES.register("orihime",
                    () -> EntityType.Builder.m_20704_(EntityOrihime::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 2.0F)//Width/height.
                            .m_20712_("orihime"));



    //Other entities
    public static final RegistryObject<EntityType<EntityDoll>> DOLL =
            ENTITY_TYPES.register("doll",
                    () -> EntityType.Builder.m_20704_(EntityDoll::new, MobCategory.CREATURE)
                    .m_20699_(2.5F, 2.5F)//Width/height.
                            .m_20712_("doll"));

    // The bount golem doll is the "doll" type itself.
    public static final RegistryObject<EntityType<EntityDoll>> DOLL_GOLEM = DOLL;

    /**
     * Half a block wide and 0.9 high, so it passes one-block gaps, unlike the 2.5 cube DOLL
     * registered just before it.
     */
    public static final RegistryObject<EntityType<EntityDollBitto>> DOLL_BITTO =
            ENTITY_TYPES.register("doll_bitto",
                    () -> EntityType.Builder.m_20704_(EntityDollBitto::new, MobCategory.CREATURE)
                    .m_20699_(0.5F, 0.9F)//Width/height.
                            .m_20712_("doll_bitto"));


    //Projectiles
    public static final RegistryObject<EntityType<EntityEnergyArrow>> ENERGY_ARROW =
            ENTITY_TYPES.register("energy_arrow",
                    () -> EntityType.Builder.m_20704_(EntityEnergyArrow::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)//Width/height.
                            .m_20712_("energy_arrow"));

    /**
     * Projectiles use MISC, which keeps them out of natural mob spawning. They appear only when
     * code spawns them. The 0.5 cube is the box that collisions are tested against.
     */
    public static final RegistryObject<EntityType<EntitySeeleArrow>> SEELE_ARROW =
            ENTITY_TYPES.register("seele_arrow",
                    () -> EntityType.Builder.m_20704_(EntitySeeleArrow::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)//Width/height.
                            .m_20712_("seele_arrow"));

    /**
     * Same MISC category and 0.5 cube as the other arrow entries.
     */
    public static final RegistryObject<EntityType<EntitySanreiArrow>> SANREI_ARROW =
            ENTITY_TYPES.register("sanrei_arrow",
                    () -> EntityType.Builder.m_20704_(EntitySanreiArrow::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)//Width/height.
                            .m_20712_("sanrei_arrow"));

    /**
     * The field name HC_ARROW and the id hc_arrow match each other; saves refer to the id.
     */
    public static final RegistryObject<EntityType<EntityHairClipArrow>> HC_ARROW =
            ENTITY_TYPES.register("hc_arrow",
                    () -> EntityType.Builder.m_20704_(EntityHairClipArrow::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)//Width/height.
                            .m_20712_("hc_arrow"));

    /**
     * A MISC projectile with the same 0.5 cube as the arrows.
     */
    public static final RegistryObject<EntityType<EntityGetsuga>> GETSUGA =
            ENTITY_TYPES.register("getsuga",
                    () -> EntityType.Builder.m_20704_(EntityGetsuga::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)//Width/height.
                            .m_20712_("getsuga"));

    /**
     * The explicit <EntityBlock> type argument fixes the builder's type, so the built EntityType
     * matches the field's generic. Most other entries leave this to inference from the constructor
     * reference.
     */
    public static final RegistryObject<EntityType<EntityBlock>> BLOCK =
            ENTITY_TYPES.register("block",
                    () -> EntityType.Builder.<EntityBlock>m_20704_(EntityBlock::new, MobCategory.MISC)
                    .m_20699_(0.75F, 0.75F)//Width/height.
                            .m_20712_("block"));

    /**
     * The same 0.75 cube and explicit type argument as BLOCK.
     */
    public static final RegistryObject<EntityType<EntityBlockShot>> SHOT_BLOCK =
            ENTITY_TYPES.register("shot_block",
                    () -> EntityType.Builder.<EntityBlockShot>m_20704_(EntityBlockShot::new, MobCategory.MISC)
                    .m_20699_(0.75F, 0.75F)//Width/height.
                            .m_20712_("shot_block"));

    /**
     * A 1.5 cube, three times the 0.5 width of the arrow projectiles, so its box covers more of
     * what it passes through.
     */
    public static final RegistryObject<EntityType<EntityCero>> CERO =
            ENTITY_TYPES.register("cero",
                    () -> EntityType.Builder.<EntityCero>m_20704_(EntityCero::new, MobCategory.MISC)
                    .m_20699_(1.5F, 1.5F)//Width/height.
                            .m_20712_("cero"));

    /**
     * Drops back to the 0.5 cube the arrows use, again with an explicit type argument.
     */
    public static final RegistryObject<EntityType<EntityGlob>> GLOB =
            ENTITY_TYPES.register("glob",
                    () -> EntityType.Builder.<EntityGlob>m_20704_(EntityGlob::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)//Width/height.
                            .m_20712_("glob"));



    //Other Entities

    public static final RegistryObject<EntityType<EntityGigai>> GIGAI =
            ENTITY_TYPES.register("gigai",
                    () -> EntityType.Builder.m_20704_(EntityGigai::new, MobCategory.MISC)
                    .m_20699_(0.8F, 2.1F)//Width/height.
                            .m_20712_("gigai"));

    /**
     * Same 0.8 by 2.1 box as GIGAI, and MISC too, so it never spawns naturally.
     */
    public static final RegistryObject<EntityType<EntityGigaiWeak>> GIGAI_WEAK =
            ENTITY_TYPES.register("gigai_weak",
                    () -> EntityType.Builder.m_20704_(EntityGigaiWeak::new, MobCategory.MISC)
                    .m_20699_(0.8F, 2.1F)//Width/height.
                            .m_20712_("gigai_weak"));

    /**
     * Also MISC with the gigai box, so it exists only when code spawns it.
     */
    public static final RegistryObject<EntityType<EntityHollowBait>> HOLLOW_BAIT =
            ENTITY_TYPES.register("hollow_bait",
                    () -> EntityType.Builder.m_20704_(EntityHollowBait::new, MobCategory.MISC)
                    .m_20699_(0.8F, 2.1F)//Width/height.
                            .m_20712_("hollow_bait"));

    /**
     * 0.2 wide and 1.9 high gives a thin upright box. The type argument is explicit, as in BLOCK.
     */
    public static final RegistryObject<EntityType<EntitySeelePlaced>> SEELE_PLACED =
            ENTITY_TYPES.register("seele_placed",
                    () -> EntityType.Builder.<EntitySeelePlaced>m_20704_(EntitySeelePlaced::new, MobCategory.MISC)
                    .m_20699_(0.2F, 1.9F)//Width/height.
                            .m_20712_("seele_placed"));

    /**
     * Same thin 0.2 by 1.9 box and MISC category as SEELE_PLACED.
     */
    public static final RegistryObject<EntityType<EntitySeeleSprenger>> SEELE_SPRENGER =
            ENTITY_TYPES.register("seele_sprenger",
                    () -> EntityType.Builder.<EntitySeeleSprenger>m_20704_(EntitySeeleSprenger::new, MobCategory.MISC)
                    .m_20699_(0.2F, 1.9F)//Width/height.
                            .m_20712_("seele_sprenger"));

    /**
     * Shares the gigai's 0.8 by 2.1 box but uses CREATURE rather than MISC, so unlike GIGAI it
     * falls under the creature spawn category.
     */
    public static final RegistryObject<EntityType<EntityBleachDummy>> PLAYER_DUMMY =
            ENTITY_TYPES.register("player_dummy",
                    () -> EntityType.Builder.m_20704_(EntityBleachDummy::new, MobCategory.CREATURE)
                            .m_20699_(0.8F, 2.1F)//Width/height.
                            .m_20712_("player_dummy"));



    /**
     * Registers the {@link #ENTITY_TYPES} {@link DeferredRegister} with the {@link IEventBus},
     * so that it gets to register all of its entries.
     *
     * @param eventBus the mod-specific event-bus, to which we add the {@link #ENTITY_TYPES} {@link DeferredRegister}
     */
    public static void register(final IEventBus eventBus) {
        // Register the entity types to the mod-specific event bus.
        ENTITY_TYPES.register(eventBus);
    }
}
