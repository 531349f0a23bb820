/*
 * Declares the mod's items as lazily built entries in one Forge DeferredRegister under the
 * bleachreborn namespace. Each public field calls registerItem with a registry path and a
 * supplier. The supplier is stored, not run, and Forge calls it only when the item registry is
 * built, after register has attached ITEMS to the mod event bus. Other code reads the finished
 * items through these RegistryObject fields with get(), which works only after that registry
 * event. Static initialisers run top to bottom when the class first loads, so ITEMS must stay
 * first, and entries whose suppliers read other entries must come after those entries.
 */
package talvetec.bleachreborn.init;

import java.util.function.Supplier;

import talvetec.bleachreborn.items.BleachArmorMaterials;
import talvetec.bleachreborn.items.BleachSpawnEggItem;
import talvetec.bleachreborn.items.BleachToolMaterials;
import talvetec.bleachreborn.items.DebugItem;
import talvetec.bleachreborn.items.ItemAdcademyUni;
import talvetec.bleachreborn.items.ItemControl;
import talvetec.bleachreborn.items.fullbring.ItemDiablo;
import talvetec.bleachreborn.items.ItemDoll;
import talvetec.bleachreborn.items.ItemFactionSelector;
import talvetec.bleachreborn.items.ItemGameMaster;
import talvetec.bleachreborn.items.ItemGigai;
import talvetec.bleachreborn.items.ItemHairclip;
import talvetec.bleachreborn.items.ItemHogyoku;
import talvetec.bleachreborn.items.ItemHollowBook;
import talvetec.bleachreborn.items.ItemReiatsu;
import talvetec.bleachreborn.items.ItemServerGift;
import talvetec.bleachreborn.items.ItemShinai;
import talvetec.bleachreborn.items.other.ItemSkill;
import talvetec.bleachreborn.items.ItemSoulBottle;
import talvetec.bleachreborn.items.ItemZanpakuto;
import talvetec.bleachreborn.items.armor.BatMaskItem;
import talvetec.bleachreborn.items.armor.BlazeMaskItem;
import talvetec.bleachreborn.items.armor.GolemMaskItem;
import talvetec.bleachreborn.items.armor.HollowMaskItem;
import talvetec.bleachreborn.items.armor.ItemArrancarArmor;
import talvetec.bleachreborn.items.armor.ItemHogyokuArmor;
import talvetec.bleachreborn.items.armor.ItemQuincyArmor;
import talvetec.bleachreborn.items.armor.ItemShinigamiArmor;
import talvetec.bleachreborn.items.armor.SnakeMaskItem;
import talvetec.bleachreborn.items.armor.SoulChainItem;
import talvetec.bleachreborn.items.armor.SpiderMaskItem;
import talvetec.bleachreborn.items.armor.StalkerMaskItem;
import talvetec.bleachreborn.items.armor.WaspMaskItem;
import talvetec.bleachreborn.items.armor.WolfMaskItem;
import talvetec.bleachreborn.items.bankai.BankaiDark;
import talvetec.bleachreborn.items.bankai.BankaiEarth;
import talvetec.bleachreborn.items.bankai.BankaiFire;
import talvetec.bleachreborn.items.bankai.BankaiHeal;
import talvetec.bleachreborn.items.bankai.BankaiIce;
import talvetec.bleachreborn.items.bankai.BankaiLight;
import talvetec.bleachreborn.items.bankai.BankaiLightning;
import talvetec.bleachreborn.items.bankai.BankaiLunar;
import talvetec.bleachreborn.items.bankai.BankaiNormal;
import talvetec.bleachreborn.items.bankai.BankaiPoison;
import talvetec.bleachreborn.items.bankai.BankaiWater;
import talvetec.bleachreborn.items.bankai.BankaiWind;
import talvetec.bleachreborn.items.pill.BasePill;
import talvetec.bleachreborn.items.qglove.ItemSanreiGlove;
import talvetec.bleachreborn.items.quincy.BaseSeeleschneider;
import talvetec.bleachreborn.items.quincy.ItemGinto;
import talvetec.bleachreborn.items.quincy.ItemGintoFull;
import talvetec.bleachreborn.items.quincy.ItemPendant;
import talvetec.bleachreborn.items.quincy.ItemQuincyBow;
import talvetec.bleachreborn.items.quincy.ItemQuincyWebBow;
import talvetec.bleachreborn.items.quincy.ItemSanreiBow;
import talvetec.bleachreborn.items.shikai.ShikaiDark;
import talvetec.bleachreborn.items.shikai.ShikaiEarth;
import talvetec.bleachreborn.items.shikai.ShikaiFire;
import talvetec.bleachreborn.items.shikai.ShikaiHeal;
import talvetec.bleachreborn.items.shikai.ShikaiIce;
import talvetec.bleachreborn.items.shikai.ShikaiLight;
import talvetec.bleachreborn.items.shikai.ShikaiLightning;
import talvetec.bleachreborn.items.shikai.ShikaiLunar;
import talvetec.bleachreborn.items.shikai.ShikaiNormal;
import talvetec.bleachreborn.items.shikai.ShikaiPoison;
import talvetec.bleachreborn.items.shikai.ShikaiWater;
import talvetec.bleachreborn.items.shikai.ShikaiWind;
import talvetec.bleachreborn.items.unused.ItemHeart;
import talvetec.bleachreborn.items.unused.ItemSoulCandy;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Static holder with no instances and no mutable state. The first access to any member, including
 * register, loads the class and runs every registerItem call below, which queues the whole list at
 * once.
 */
public class ModItems {
    /**
     * Each registry path below is joined to this namespace, so "macademy_top" becomes
     * bleachreborn:macademy_top. Saved worlds, recipes, loot tables and models refer to those full
     * ids, so renaming a path string orphans existing stacks even if the Java field keeps its
     * name. This field must stay above every registerItem call, because static fields initialise
     * in order and an earlier call would find ITEMS null.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bleachreborn");

    /**
     * Paths here are spelled differently from the field names, for example macademy_top for
     * MALE_ADCADEMY_TOP. Keep both as they stand: Java code uses the field and data files use the
     * path. The academy and school sets each define only a chest piece and a leg piece, built from
     * plain ArmorItem with one material per set.
     */
    public static final RegistryObject<Item> MALE_ADCADEMY_TOP = registerItem("macademy_top",
            () -> new ArmorItem(BleachArmorMaterials.MALE_ACADEMY, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> MALE_ADCADEMY_BOTTOM = registerItem("macademy_bottom",
            () -> new ArmorItem(BleachArmorMaterials.MALE_ACADEMY, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> FEMALE_ADCADEMY_TOP = registerItem("facademy_top",
            () -> new ArmorItem(BleachArmorMaterials.FEMALE_ACADEMY, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> FEMALE_ADCADEMY_BOTTOM = registerItem("facademy_bottom",
            () -> new ArmorItem(BleachArmorMaterials.FEMALE_ACADEMY, ArmorItem.Type.LEGGINGS, new Item.Properties()));

    /**
     * Same two-piece pattern as the academy set, using the school materials. The male and female
     * variants differ only in the material passed.
     */
    public static final RegistryObject<Item> MALE_SCHOOL_TOP = registerItem("mschool_top",
            () -> new ArmorItem(BleachArmorMaterials.MALE_SCHOOL, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> MALE_SCHOOL_BOTTOM = registerItem("mschool_bottom",
            () -> new ArmorItem(BleachArmorMaterials.MALE_SCHOOL, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> FEMALE_SCHOOL_TOP = registerItem("fschool_top",
            () -> new ArmorItem(BleachArmorMaterials.FEMALE_SCHOOL, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> FEMALE_SCHOOL_BOTTOM = registerItem("fschool_bottom",
            () -> new ArmorItem(BleachArmorMaterials.FEMALE_SCHOOL, ArmorItem.Type.LEGGINGS, new Item.Properties()));

    /**
     * The no-argument constructor here and the four-argument one below give two variants of the
     * same class. They are separate registry entries because each supplier builds its own
     * instance.
     */
    public static final RegistryObject<Item> REIATSU = registerItem("reiatsu", ItemReiatsu::new);
    /**
     * The meaning of 56, 1000, 700 and true is defined by ItemReiatsu's constructor. Changing them
     * here affects only refined_reiatsu, not the plain reiatsu entry.
     */
    public static final RegistryObject<Item> REFINED_REIATSU = registerItem("refined_reiatsu", () -> new ItemReiatsu(56,1000,700,true));
    /**
     * Plain Items with default properties have no behaviour of their own. Anything they do comes
     * from data files or from other code that looks them up by id or through these fields.
     */
    public static final RegistryObject<Item> MASKSHARD = registerItem("mask_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SOULCLOTH = registerItem("soulcloth", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SOUL_QUARTZ = registerItem("soul_quartz", () -> new Item(new Item.Properties()));
    /**
     * An anonymous Item subclass is used only to override m_8105_, which returns 32 for every
     * stack, whatever stack is passed in. All other properties are the defaults.
     */
    public static final RegistryObject<Item> SOUL_STEEL = registerItem("soul_steel", () -> new Item(new Item.Properties()){
        @Override
        public int m_8105_(ItemStack pStack)
        {
            return 32;
        }
    });
    public static final RegistryObject<Item> VISORED_ESSENCE = registerItem("visored_essence", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ARRANCAR_ESSENCE = registerItem("arrancar_essence", () -> new Item(new Item.Properties()));

    /**
     * The field name and the registry path differ here (DEBUG_ITEM against garganta). Lookups by
     * id must use garganta.
     */
    public static final RegistryObject<Item> DEBUG_ITEM = registerItem("garganta", DebugItem::new);
    public static final RegistryObject<Item> SERVER_GIFT = registerItem("server_gift", ItemServerGift::new);
    public static final RegistryObject<Item> HOLLOW_BOOK = registerItem("hollow_book", ItemHollowBook::new);
    public static final RegistryObject<Item> FACTION_SELECT = registerItem("faction_selector", ItemFactionSelector::new);
    public static final RegistryObject<Item> HOGYOKU = registerItem("hogyoku", ItemHogyoku::new);
    public static final RegistryObject<Item> HAIRCLIP = registerItem("hair_clip", ItemHairclip::new);
    public static final RegistryObject<Item> HEART = registerItem("heart", ItemHeart::new);
    /**
     * SUBSTITUTE_BADGE and GIGAI both construct ItemGigai, so they behave alike but are separate
     * entries with separate ids. Code that tells them apart must compare against the specific
     * field, not test the class.
     */
    public static final RegistryObject<Item> SUBSTITUTE_BADGE = registerItem("substitute_badge", ItemGigai::new);
    public static final RegistryObject<Item> SOULCANDY = registerItem("soulcandy", () -> new ItemSoulCandy(2, 2, false));
    public static final RegistryObject<Item> GIGAI = registerItem("gigai", ItemGigai::new);
    public static final RegistryObject<Item> CONTROL = registerItem("control", ItemControl::new);
    public static final RegistryObject<Item> GAUNTLET = registerItem("gauntlet", () -> new Item(new Item.Properties()));
    /**
     * These suppliers call get() on the academy top and bottom, which succeeds only once those
     * entries have been created. That holds because the academy pieces sit earlier in this same
     * register. Keep these two fields below the academy armour declarations. The get() calls run
     * at registry time, not at class load.
     */
    public static final RegistryObject<Item> MALE_UNI = registerItem("male_uni", () -> new ItemAdcademyUni(MALE_ADCADEMY_TOP.get(), MALE_ADCADEMY_BOTTOM.get()));
    public static final RegistryObject<Item> FEMALE_UNI = registerItem("female_uni", () -> new ItemAdcademyUni(FEMALE_ADCADEMY_TOP.get(), FEMALE_ADCADEMY_BOTTOM.get()));

    /**
     * Each record passes 1 and 2440 to RecordItem as the comparator output and the play length in
     * ticks; 2440 ticks is 122 seconds at 20 ticks per second. The calls m_41487_(1) and
     * m_41497_(Rarity.RARE) are chained on the properties. ModSounds.ASTERISK.get() is evaluated
     * only when this supplier runs, so that sound entry must already be registered by then.
     */
    public static final RegistryObject<Item> RECORD_ASTERISK = registerItem("asterisk", () -> new RecordItem(1,
            ModSounds.ASTERISK.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 2440));
    public static final RegistryObject<Item> RECORD_NUMBER_ONE = registerItem("number_one", () -> new RecordItem(1,
            ModSounds.NUMBER_ONE.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 2440));
    public static final RegistryObject<Item> RECORD_ESCALON = registerItem("escalon", () -> new RecordItem(1,
            ModSounds.ESCALON.get(), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 2440));

    /**
     * All seven pills pass 48 as the first argument. The second value rises with the tier and is
     * at least the third value in every tier; the two are equal only in reiatsu_pill6 (10000,
     * 10000). The paths run reiatsu_pill, then reiatsu_pill1 to reiatsu_pill6, so the path without
     * a number is the lowest tier.
     */
    public static final RegistryObject<Item> REIATSU_PILL = registerItem("reiatsu_pill", () -> new BasePill(48, 100, 75));
    public static final RegistryObject<Item> REIATSU_PILL_1 = registerItem("reiatsu_pill1", () -> new BasePill(48, 175, 150));
    public static final RegistryObject<Item> REIATSU_PILL_2 = registerItem("reiatsu_pill2", () -> new BasePill(48, 275, 250));
    public static final RegistryObject<Item> REIATSU_PILL_3 = registerItem("reiatsu_pill3", () -> new BasePill(48, 575, 550));
    public static final RegistryObject<Item> REIATSU_PILL_4 = registerItem("reiatsu_pill4", () -> new BasePill(48, 1050, 1000));
    public static final RegistryObject<Item> REIATSU_PILL_5 = registerItem("reiatsu_pill5", () -> new BasePill(48, 2500, 2000));
    public static final RegistryObject<Item> REIATSU_PILL_6 = registerItem("reiatsu_pill6", () -> new BasePill(48, 10000, 10000));

    //Weapons
    public static final RegistryObject<Item> DIABLO = registerItem("diablo", ItemDiablo::new);
    public static final RegistryObject<Item> SHINAI = registerItem("shinai", () -> new ItemShinai(BleachToolMaterials.SHINAI));
    /**
     * The inactive and active Seele share the SOUL tool material and differ only in the last three
     * constructor values (2, 1, false against 9, 2, true). BaseSeeleschneider defines what those
     * values mean.
     */
    public static final RegistryObject<Item> SEELE = registerItem("seele", () -> new BaseSeeleschneider(BleachToolMaterials.SOUL, 2, 1, false));
    public static final RegistryObject<Item> SEELE_ACTIVE = registerItem("seele_active", () -> new BaseSeeleschneider(BleachToolMaterials.SOUL, 9, 2, true));
    /**
     * Both pendant entries use ItemPendant and differ only in the boolean. The second entry's path
     * is quincy_pentacle, not quincy_pendant_2.
     */
    public static final RegistryObject<Item> QUINCY_PENDANT = registerItem("quincy_pendant", () -> new ItemPendant(true));
    public static final RegistryObject<Item> QUINCY_PENDANT_2 = registerItem("quincy_pentacle", () -> new ItemPendant(false));

    /**
     * The bows and the glove each have their own class with a no-argument constructor, so all of
     * their tuning lives in those classes rather than here.
     */
    public static final RegistryObject<Item> QUINCY_BOW = registerItem("quincy_bow", ItemQuincyBow::new);
    public static final RegistryObject<Item> QUINCY_WEB = registerItem("quincy_web", ItemQuincyWebBow::new);
    public static final RegistryObject<Item> SANREI = registerItem("sanrei_glove", ItemSanreiGlove::new);
    public static final RegistryObject<Item> SANREI_BOW = registerItem("sanrei_bow", ItemSanreiBow::new);

    /**
     * Each shikai element has its own class and a path of the form shikai_<element>. The bankai
     * list below covers the same twelve elements with bankai_<element> paths, in a different
     * order.
     */
    public static final RegistryObject<Item> ZANPAKUTO = registerItem("zanpakuto", ItemZanpakuto::new);
    public static final RegistryObject<Item> SHIKAI_FIRE = registerItem("shikai_fire", ShikaiFire::new);
    public static final RegistryObject<Item> SHIKAI_ICE = registerItem("shikai_ice", ShikaiIce::new);
    public static final RegistryObject<Item> SHIKAI_HEAL = registerItem("shikai_heal", ShikaiHeal::new);
    public static final RegistryObject<Item> SHIKAI_POISON = registerItem("shikai_poison", ShikaiPoison::new);
    public static final RegistryObject<Item> SHIKAI_EARTH = registerItem("shikai_earth", ShikaiEarth::new);
    public static final RegistryObject<Item> SHIKAI_WIND = registerItem("shikai_wind", ShikaiWind::new);
    public static final RegistryObject<Item> SHIKAI_LIGHT = registerItem("shikai_light", ShikaiLight::new);
    public static final RegistryObject<Item> SHIKAI_DARK = registerItem("shikai_dark", ShikaiDark::new);
    public static final RegistryObject<Item> SHIKAI_LIGHTNING = registerItem("shikai_lightning", ShikaiLightning::new);
    public static final RegistryObject<Item> SHIKAI_LUNAR = registerItem("shikai_lunar", ShikaiLunar::new);
    public static final RegistryObject<Item> SHIKAI_WATER = registerItem("shikai_water", ShikaiWater::new);
    public static final RegistryObject<Item> SHIKAI_NORMAL = registerItem("shikai_normal", ShikaiNormal::new);

    /**
     * Declaration order sets only the order in which entries are created. The shikai and bankai
     * lists are matched by element name, not by position.
     */
    public static final RegistryObject<Item> BANKAI_NORMAL = registerItem("bankai_normal", BankaiNormal::new);
    public static final RegistryObject<Item> BANKAI_DARK = registerItem("bankai_dark", BankaiDark::new);
    public static final RegistryObject<Item> BANKAI_EARTH = registerItem("bankai_earth", BankaiEarth::new);
    public static final RegistryObject<Item> BANKAI_FIRE = registerItem("bankai_fire", BankaiFire::new);
    public static final RegistryObject<Item> BANKAI_HEAL = registerItem("bankai_heal", BankaiHeal::new);
    public static final RegistryObject<Item> BANKAI_ICE = registerItem("bankai_ice", BankaiIce::new);
    public static final RegistryObject<Item> BANKAI_LIGHT = registerItem("bankai_light", BankaiLight::new);
    public static final RegistryObject<Item> BANKAI_LIGHTNING = registerItem("bankai_lightning", BankaiLightning::new);
    public static final RegistryObject<Item> BANKAI_LUNAR = registerItem("bankai_lunar", BankaiLunar::new);
    public static final RegistryObject<Item> BANKAI_POISON = registerItem("bankai_poison", BankaiPoison::new);
    public static final RegistryObject<Item> BANKAI_WATER = registerItem("bankai_water", BankaiWater::new);
    public static final RegistryObject<Item> BANKAI_WIND = registerItem("bankai_wind", BankaiWind::new);
    /**
     * GINTO and GINTO_FULL are separate classes with their own paths. ASAUCHI below is a plain
     * Item with default properties.
     */
    public static final RegistryObject<Item> GINTO = registerItem("ginto", ItemGinto::new);
    public static final RegistryObject<Item> GINTO_FULL = registerItem("ginto_full", ItemGintoFull::new);
    public static final RegistryObject<Item> ASAUCHI = registerItem("asauchi", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BOUNT_ITEM = registerItem("bount_item", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BOUNT_DOLL = registerItem("bount_doll", ItemDoll::new);
    /**
     * The path is psoulsoul_bottle, which differs from the field name SOUL_BOTTLE. Data files and
     * commands must use the path as written.
     */
    public static final RegistryObject<Item> SOUL_BOTTLE = registerItem("psoulsoul_bottle", ItemSoulBottle::new);
    public static final RegistryObject<Item> GAME_MASTER = registerItem("game_master", ItemGameMaster::new);

    //Armor
    public static final RegistryObject<Item> SHINI_ROBE = registerItem("shini_robe", () -> new ItemShinigamiArmor(BleachArmorMaterials.SHINIGAMI, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    /**
     * The shinigami, arrancar and quincy sets each give a chest piece, legs and boots from one
     * material and one class, with no helmet.
     */
    public static final RegistryObject<Item> SHINI_PANTS = registerItem("shini_pants", () -> new ItemShinigamiArmor(BleachArmorMaterials.SHINIGAMI, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> SANDALS = registerItem("sandals", () -> new ItemShinigamiArmor(BleachArmorMaterials.SHINIGAMI, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<Item> ARRANCAR_JACKET = registerItem("arrancar_top", () -> new ItemArrancarArmor(BleachArmorMaterials.ARRANCAR, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> ARRANCAR_PANTS = registerItem("arrancar_pants", () -> new ItemArrancarArmor(BleachArmorMaterials.ARRANCAR, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> ARRANCAR_SHOES = registerItem("arrancar_shoes", () -> new ItemArrancarArmor(BleachArmorMaterials.ARRANCAR, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * The quincy leg path is quincy_slacks while its field is QUINCY_PANTS. Keep each spelling as
     * it stands.
     */
    public static final RegistryObject<Item> QUINCY_ROBE = registerItem("quincy_top", () -> new ItemQuincyArmor(BleachArmorMaterials.QUINCY, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> QUINCY_PANTS = registerItem("quincy_slacks", () -> new ItemQuincyArmor(BleachArmorMaterials.QUINCY, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> QUINCY_SHOES = registerItem("quincy_shoes", () -> new ItemQuincyArmor(BleachArmorMaterials.QUINCY, ArmorItem.Type.BOOTS, new Item.Properties()));

    //Hollow Mask
    public static final RegistryObject<Item> HOLLOW_HELMET = registerItem("hollow_mask", () -> new HollowMaskItem(BleachArmorMaterials.HOLLOW_MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * Each hollow mask pairs its own class with its own material in the HELMET slot. A new mask
     * therefore needs a matching BleachArmorMaterials entry as well as a mask class.
     */
    public static final RegistryObject<Item> BAT_HELMET = registerItem("bat_mask", () -> new BatMaskItem(BleachArmorMaterials.BAT_MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> SPIDER_HELMET = registerItem("spider_mask", () -> new SpiderMaskItem(BleachArmorMaterials.SPIDER_MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> BLAZE_HELMET = registerItem("blaze_mask", () -> new BlazeMaskItem(BleachArmorMaterials.BLAZE_MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> WASP_HELMET = registerItem("wasp_mask", () -> new WaspMaskItem(BleachArmorMaterials.WASP_MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> SNAKE_HELMET = registerItem("snake_mask", () -> new SnakeMaskItem(BleachArmorMaterials.SNAKE_MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> GOLEM_HELMET = registerItem("golem_mask", () -> new GolemMaskItem(BleachArmorMaterials.GOLEM_MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> STALKER_HELMET = registerItem("stalker_mask", () -> new StalkerMaskItem(BleachArmorMaterials.STALKER_MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> WOLF_HELMET = registerItem("wolf_mask", () -> new WolfMaskItem(BleachArmorMaterials.WOLF_MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * Unlike the masks above, the fisher, menos and ore masks are plain Items with default
     * properties, not ArmorItem subclasses.
     */
    public static final RegistryObject<Item> FISHER_MASK = registerItem("fisher_mask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MENO_MASK = registerItem("menos_mask", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORE_MASK = registerItem("ore_mask", () -> new Item(new Item.Properties()));

    /**
     * The soul chain takes the CHESTPLATE slot, so it shares that one slot with the other chest
     * pieces such as shini_robe and quincy_top.
     */
    public static final RegistryObject<Item> SOUL_CHAIN = registerItem("soul_chain", () -> new SoulChainItem(BleachArmorMaterials.SOUL_CHAIN, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    /**
     * The eyepatch is a bare ArmorItem with no subclass, so its behaviour comes only from the
     * EYEPATCH material.
     */
    public static final RegistryObject<Item> EYEPATCH = registerItem("eyepatch", () -> new ArmorItem(BleachArmorMaterials.EYEPATCH, ArmorItem.Type.HELMET, new Item.Properties()));

    /**
     * This is the only set here that fills all four armour slots, each piece an ItemHogyokuArmor
     * on the HOGYOKU material.
     */
    public static final RegistryObject<Item> HOGYOKU_MASK = registerItem("hogyoku_mask", () -> new ItemHogyokuArmor(BleachArmorMaterials.HOGYOKU, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> HOGYOKU_JACKET = registerItem("hogyoku_top", () -> new ItemHogyokuArmor(BleachArmorMaterials.HOGYOKU, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> HOGYOKU_PANTS = registerItem("hogyoku_pants", () -> new ItemHogyokuArmor(BleachArmorMaterials.HOGYOKU, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> HOGYOKU_SHOES = registerItem("hogyoku_shoes", () -> new ItemHogyokuArmor(BleachArmorMaterials.HOGYOKU, ArmorItem.Type.BOOTS, new Item.Properties()));

    //Spawn Eggs
    public static final RegistryObject<BleachSpawnEggItem> AIZEN_SPAWNEGG = registerItem("aizen_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.AIZEN, 0,6773513, new Item.Properties()));
    /**
     * Spawn eggs are typed as RegistryObject<BleachSpawnEggItem> rather than Item, which
     * registerItem's type parameter allows, so get() returns the subclass without a cast. Each egg
     * passes the ModEntities field itself, without get(), unlike the ModSounds entries above, plus
     * two integer colours. The character eggs write their colours as decimal literals; the hollow
     * eggs use hex.
     */
    public static final RegistryObject<BleachSpawnEggItem> CHAD_SPAWNEGG = registerItem("chad_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.CHAD, 0,6770513, new Item.Properties()));
    /**
     * The path is grimmjow_spawn_egg while the entity field is GRIMJOW. Use each spelling as it
     * stands.
     */
    public static final RegistryObject<BleachSpawnEggItem> GRIMMJOW_SPAWNEGG = registerItem("grimmjow_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.GRIMJOW, 0,6779513, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> ORIHIME_SPAWNEGG = registerItem("orihime_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.ORIHIME, 0,6773513, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> SHINIGAMI_SPAWNEGG = registerItem("shinigami_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.SHINIGAMI, 0,6779513, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> SPIRIT_SPAWNEGG = registerItem("spirit_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.INNER_SPIRIT, 0,6773513, new Item.Properties()));

    public static final RegistryObject<BleachSpawnEggItem> FISHER_SPAWNEGG = registerItem("hollow_fisher_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_FISHER, 0,0x663300, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> BAT_SPAWNEGG = registerItem("hollow_bat_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_BAT, 0,0xb31215, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> BLAZE_SPAWNEGG = registerItem("hollow_blaze_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_BLAZE, 0,0x3CB371, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> ORE_SPAWNEGG = registerItem("hollow_ore_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_ORE, 0,0x57599, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> GOLEM_SPAWNEGG = registerItem("hollow_golem_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_GOLEM, 0x8B0000, 0xFFFFF0, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> SNAKE_SPAWNEGG = registerItem("hollow_snake_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_SNAKE, 0x9933, 0xF0E68C, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> SPIDER_SPAWNEGG = registerItem("hollow_spider_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_SPIDER, 0,0x191970, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> STALKER_SPAWNEGG = registerItem("hollow_stalker_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_STALKER, 0,0x634673, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> WASP_SPAWNEGG = registerItem("hollow_wasp_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_WASP, 0,0xffcc33, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> WOLF_SPAWNEGG = registerItem("hollow_wolf_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_WOLF, 0x191970, 0x634673, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> MENOS_SPAWNEGG = registerItem("hollow_menos_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_MENOS, 0,0xffffff, new Item.Properties()));
    /**
     * All these egg paths begin with hollow_, including hollow_whole_spawn_egg, even though its
     * entity field is WHOLE rather than HOLLOW_WHOLE.
     */
    public static final RegistryObject<BleachSpawnEggItem> WHOLE_SPAWNEGG = registerItem("hollow_whole_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.WHOLE, 0x3366cc, 0x3300cc, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> LIZARD_SPAWNEGG = registerItem("hollow_lizard_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.HOLLOW_SMALL_LIZARD, 0x8B4513, 0xB22222, new Item.Properties()));

    public static final RegistryObject<BleachSpawnEggItem> DECOY_SPAWNEGG = registerItem("decoy_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.DECOY, 0x0,0x0, new Item.Properties()));
    public static final RegistryObject<BleachSpawnEggItem> ASHIDO_SPAWNEGG = registerItem("ashido_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.ASHIDO, 0,0x5fb9e9, new Item.Properties()));
    /**
     * The dummy egg's first colour is written as a zero-padded hex literal. Java reads it as a
     * plain int, the same as the shorter literals above.
     */
    public static final RegistryObject<BleachSpawnEggItem> DUMMY_SPAWNEGG = registerItem("dummy_spawn_egg", () ->
            new BleachSpawnEggItem(ModEntities.PLAYER_DUMMY, 0x00002710,0x22b0e9, new Item.Properties()));

    /**
     * Registered last; no supplier in this class reads it, so its position has no effect on the
     * other entries.
     */
    public static final RegistryObject<Item> SKILL_ITEM = registerItem("skill_item", ItemSkill::new);

    /**
     * Generic over the item type so each field keeps its exact RegistryObject type. It only queues
     * the name and supplier with ITEMS and returns a handle; no item is built here, and the
     * handle's get() fails until the registry event has run. Forge rejects a second registration
     * of the same path, so every name string in this class must be unique.
     */
    private static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<T> item) {
        return ITEMS.register(name, item);
    }

    /**
     * Attaches ITEMS to the given bus, which must be the mod event bus, so Forge runs every queued
     * supplier when the item registry is built. Calling this static method first loads ModItems,
     * so every field above has queued its entry before this line runs. It must run once, during
     * mod construction and before the registry events fire; without it, every get() above fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
