/*
 * Gives each mob type this mod adds its default attribute set, and during common setup adds a
 * three-step brewing chain for the hollowfication potions and registers the network packets. Both
 * handlers listen on the mod event bus, so they run once while the game loads, not during play.
 * Each registry object is read through get(), so every one of them must already be registered when
 * these events fire. Each type listed here gets its attributes only from the handler below.
 */
package talvetec.bleachreborn.events;

import talvetec.bleachreborn.entities.doll.EntityDollBitto;
import talvetec.bleachreborn.entities.doll.EntityDollGolem;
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
import talvetec.bleachreborn.entities.other.EntityGigai;
import talvetec.bleachreborn.entities.other.EntityGigaiWeak;
import talvetec.bleachreborn.entities.other.EntityHollowBait;
import talvetec.bleachreborn.entities.other.EntityInnerSpirit;
import talvetec.bleachreborn.entities.other.EntitySeelePlaced;
import talvetec.bleachreborn.entities.other.EntitySeeleSprenger;
import talvetec.bleachreborn.entities.other.EntitySmallHollowLizard;
import talvetec.bleachreborn.entities.other.EntityWhole;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModPotions;
import talvetec.bleachreborn.init.ModTags;
import talvetec.bleachreborn.network.PacketDispatcher;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "bleachreborn", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    /**
     * For each entity type, the value from calling m_22265_ on that class's createAttributes()
     * result is stored under the type's registry object. The pairing is manual: if a type were
     * given the wrong class, it would get another mob's attributes. A new entity with its own
     * createAttributes needs a matching put line here.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Calling get() on ModEntities entries is valid here because attribute creation fires
        // after registration; calling it before then would fail on an unbound registry object.
        event.put(ModEntities.AIZEN.get(), EntityAizen.createAttributes().m_22265_());
        event.put(ModEntities.ASHIDO.get(), EntityAshido.createAttributes().m_22265_());
        event.put(ModEntities.CHAD.get(), EntityChad.createAttributes().m_22265_());
        // The constant is spelled GRIMJOW while the class is EntityGrimmjow. The two are paired
        // correctly, so when editing, match entries by class and not by spelling.
        event.put(ModEntities.GRIMJOW.get(), EntityGrimmjow.createAttributes().m_22265_());
        event.put(ModEntities.ORIHIME.get(), EntityOrihime.createAttributes().m_22265_());
        event.put(ModEntities.SHINIGAMI.get(), EntityShinigami.createAttributes().m_22265_());

        event.put(ModEntities.WHOLE.get(), EntityWhole.createAttributes().m_22265_());
        event.put(ModEntities.DECOY.get(), EntityDecoy.createAttributes().m_22265_());
        event.put(ModEntities.GIGAI.get(), EntityGigai.createAttributes().m_22265_());
        event.put(ModEntities.GIGAI_WEAK.get(), EntityGigaiWeak.createAttributes().m_22265_());
        event.put(ModEntities.INNER_SPIRIT.get(), EntityInnerSpirit.createAttributes().m_22265_());

        event.put(ModEntities.DOLL_GOLEM.get(), EntityDollGolem.createAttributes().m_22265_());
        event.put(ModEntities.DOLL_BITTO.get(), EntityDollBitto.createAttributes().m_22265_());

        event.put(ModEntities.HOLLOW_BAT.get(), EntityHollowBat.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_BLAZE.get(), EntityHollowBlaze.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_GOLEM.get(), EntityHollowGolem.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_ORE.get(), EntityHollowOre.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_SNAKE.get(), EntityHollowSnake.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_SPIDER.get(), EntityHollowSpider.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_STALKER.get(), EntityHollowStalker.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_WASP.get(), EntityHollowWasp.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_WOLF.get(), EntityHollowWolf.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_MENOS.get(), EntityMenosGrande.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_SMALL_LIZARD.get(), EntitySmallHollowLizard.createAttributes().m_22265_());

        event.put(ModEntities.HOLLOW_FISHER.get(), EntityFisher.createAttributes().m_22265_());
        event.put(ModEntities.HOLLOW_BAIT.get(), EntityHollowBait.createAttributes().m_22265_());
        event.put(ModEntities.PLAYER_DUMMY.get(), EntityBleachDummy.createAttributes().m_22265_());
        event.put(ModEntities.SEELE_PLACED.get(), EntitySeelePlaced.createAttributes().m_22265_());
        event.put(ModEntities.SEELE_SPRENGER.get(), EntitySeeleSprenger.createAttributes().m_22265_());
    }

    /**
     * Each addRecipe call takes an input matcher, a reagent and an output stack, and the three
     * calls form a chain. A stack carrying Potions.f_43594_ plus a BLEACH_HELMET-tagged item gives
     * HOLLOWFICATION. That plus Items.f_42525_ gives STRONG_HOLLOWFICATION, and that plus a
     * REIATSU_PILL gives STRONGER_HOLLOWFICATION. No step can be skipped, because each input must
     * be exactly the potion the previous step produced.
     */
    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // The reagent is matched by tag, so any item in BLEACH_HELMET works. Both input and output
        // are Items.f_42589_ stacks told apart only by the potion set through PotionUtils, so the
        // input is matched with its tag.
        BrewingRecipeRegistry.addRecipe(
                StrictNBTIngredient.of(PotionUtils.m_43549_(Items.f_42589_.m_7968_(), Potions.f_43594_)),
                Ingredient.m_204132_(ModTags.Items.BLEACH_HELMET),
                PotionUtils.m_43549_(Items.f_42589_.m_7968_(), ModPotions.HOLLOWFICATION.get()));

        // StrictNBTIngredient compares the whole tag, so a HOLLOWFICATION stack with any extra tag
        // data, such as a custom name, will not match this step.
        BrewingRecipeRegistry.addRecipe(
                StrictNBTIngredient.of(PotionUtils.m_43549_(Items.f_42589_.m_7968_(), ModPotions.HOLLOWFICATION.get())),
                Ingredient.m_43929_(Items.f_42525_),
                PotionUtils.m_43549_(Items.f_42589_.m_7968_(), ModPotions.STRONG_HOLLOWFICATION.get()));

        // This is the last link. No recipe here takes STRONGER_HOLLOWFICATION as input, so it is
        // the end of the chain.
        BrewingRecipeRegistry.addRecipe(
                StrictNBTIngredient.of(PotionUtils.m_43549_(Items.f_42589_.m_7968_(), ModPotions.STRONG_HOLLOWFICATION.get())),
                Ingredient.m_43929_(ModItems.REIATSU_PILL.get()),
                PotionUtils.m_43549_(Items.f_42589_.m_7968_(), ModPotions.STRONGER_HOLLOWFICATION.get()));

        // enqueueWork defers the registration to the main thread after the parallel setup phase,
        // so PacketDispatcher.register does not run at the same time as other mods' setup code.
        event.enqueueWork(() -> {
            PacketDispatcher.register();
        });
    }

}
