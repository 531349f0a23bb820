/*
 * Generates the English translation table for the bleachreborn namespace when the data generator
 * runs. Forge's LanguageProvider calls addTranslations, which fills in blocks, items and entities
 * first, then GUI, keybind, command, argument, text and name-array entries. Every entry ends in
 * the inherited add(String, String), so all keys go into one map that the provider writes out as
 * en_us.json. The private helpers differ only in how they build the key: most put ".bleachreborn."
 * between a category word and a suffix, while the registry-backed ones let the inherited overloads
 * take the key from the block, item or entity. The inherited add throws on a key it already holds,
 * so every key built across all sections must be unique.
 */
package talvetec.bleachreborn.gen;

import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModKeymaps;
import talvetec.bleachreborn.init.ModPotions;
import talvetec.bleachreborn.items.BleachSpawnEggItem;

import net.minecraft.client.KeyMapping;
import net.minecraft.data.PackOutput;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.LanguageProvider;
import net.minecraftforge.registries.RegistryObject;

/**
 * All state lives in the inherited translation map; this class adds only key-building helpers and
 * the list of entries.
 */
public class ModLanguageProvider extends LanguageProvider {

    /**
     * The mod id and locale go to the superclass, which uses them to place the output at
     * assets/bleachreborn/lang/en_us.json.
     */
    public ModLanguageProvider(PackOutput output) {
        // Changing "en_us" here writes a different language file but keeps these English strings;
        // a second locale needs its own provider instance.
        super(output, "bleachreborn", "en_us");
    }

    /**
     * Called once by the provider during data generation. The block, item and entity helpers call
     * get() on registry entries, so this only works once those entries are registered, as they are
     * when the generator runs.
     */
    @Override
    protected void addTranslations() {
        // blocks
        block();
        // items
        item();
        // entity
        entity();
        // GUI
        addGui("faction", "Faction Selector");
        // Each addGui key is "gui.bleachreborn." plus the given suffix, so "card" becomes
        // "gui.bleachreborn.card".
        addGui("card", "Player Card");
        addGui("attack", "Attack");
        //hollow evolution
        addGui("hollow.evolution", "Hollow Evolution");
        // Dotted suffixes only nest the key text, as in "gui.bleachreborn.hollow.torso"; the
        // language file stays a flat map and nothing groups these.
        addGui("hollow.torso", "Torso");
        addGui("hollow.legs", "Legs");
        addGui("hollow.arms", "Arms");
        addGui("hollow.color", "Color");
        addGui("hollow.head", "Head");
        addGui("hollow.tail", "Tail");

        // The tooltip suffixes use singular "leg" and "arm" while the labels above use "legs" and
        // "arms". Any code that looks these up must use the exact strings written here.
        addGui("hollow.torso.tooltip", "Show torso options");
        addGui("hollow.leg.tooltip", "Show legs options");
        addGui("hollow.arm.tooltip", "Show arms options");
        addGui("hollow.color.tooltip", "Show color options");
        addGui("hollow.head.tooltip", "Show head options");
        addGui("hollow.tail.tooltip", "Show tail options");
        addGui("hollow.cero", "Cero");
        addGui("hollow.cero.tooltip", "Randomize cero color");

        //gigai gui
        addGui("control", "Gigai Control");

        // skill tree
        addGui("skilltree", "Skill Tree");
        // The "..." is literal text in the value and is shown as written.
        addGui("skilltree.empty", "There is nothing for you here...yet.");
        addGui("skilltree.human", "Human");
        addGui("button.skill_tree", "Skill tree");
        addGui("button.tooltip.skill_tree", "Open Skill tree");
        addGui("button.customize", "Customize");
        addGui("button.tooltip.customize", "Open Customize");
        //button
        addGui("vizard.cero", "Randomize");
        addGui("vizard.mask", "Randomize");
        addGui("vizard.mask.tooltip", "Randomize vizard mask");

        //creative menu
        add("itemGroup.bleachreborn.main", "Bleach Mod");
        add("itemGroup.bleachreborn.weapons", "Bleach Zanapakutos");
        add("key.bleachreborn.category", "Bleach Mod Keys");
        //keymaps
        addKeybind(ModKeymaps.FLASH, "Flash Step");
        addKeybind(ModKeymaps.ACTIVATE, "Shikai Activate");
        addKeybind(ModKeymaps.DEACTIVATE, "Items Deactivate");
        addKeybind(ModKeymaps.HOLLOW, "Hollow Gui");
        addKeybind(ModKeymaps.CERO, "Cero / Projectile (move to Skill)");
        addKeybind(ModKeymaps.ZANPAKATO_UP, "Arrancar Resurrection Activate");
        addKeybind(ModKeymaps.ZANPAKATO_DOWN, "Arrancar Resurrection Deactivate");
        addKeybind(ModKeymaps.PLAYCARD, "Open Player Card");
        addKeybind(ModKeymaps.KIDO, "Kido (move to Skill)");
        addKeybind(ModKeymaps.UNLOCK_SUB, "Unlock Sub");
        addKeybind(ModKeymaps.HOLLOW_BITE, "Hollow bite");
        addKeybind(ModKeymaps.MEDITATION, "Meditation");

        // Each mapping must have its own name string; two mappings that return the same m_90860_
        // value would make the second add throw.
        addKeybind(ModKeymaps.SPIRIT_PRESSURE, "Spirit pressure");
        addKeybind(ModKeymaps.JUMP, "Toggle Jump");
        addKeybind(ModKeymaps.SPEED, "Toggle Speed");
        addKeybind(ModKeymaps.FLY, "Toggle Fly");
        addKeybind(ModKeymaps.SKILL_1, "Slot Skill 1");
        addKeybind(ModKeymaps.SKILL_2, "Slot Skill 2");
        addKeybind(ModKeymaps.SKILL_3, "Slot Skill 3");
        addKeybind(ModKeymaps.SKILL, "Active skill");
        
        // "Deactive" is part of the shown text and can be changed without affecting the key.
        addKeybind(ModKeymaps.MASK_ACTIVE, "Vizard Mask Activate / Deactive");
        // Goes through the array overload, giving "key.bleachreborn.categories.bleach". That
        // differs from the "key.bleachreborn.category" entry above, so both can exist.
        add(new String[]{"key", "categories.bleach"}, "Bleach Reborn");
        //commands
        command("toggle.hollow.success", "Toggled Hollow %s");
        command("toggle.3d.success", "Toggled 3D %s");
        command("points.setexp.success", "Set EXP %s");
        // This text has two %s slots, so the caller must pass two arguments or the later slot is
        // left unfilled.
        command("points.add.success", "Add %s %s points to targets");
        command("points.remove.success", "Remove %s %s points from targets");
        command("points.set.success", "Set %s %s points for targets");
        command("reset_hollow.success", "Reset Hollow for targets");
        command("reset_spirit.success", "Reset spirit for targets");
        command("reset_type.success", "Reset Zanpakuto type for targets");
        command("set.unlock_hogyoku.success", "Toggle unlock Hogyoku for targets");
        command("set.unlock_cap.success", "Toggle unlock capacity for targets");

        command("set.faction.success", "Set faction for targets to %s");
        command("set.faction_player.success", "Set player faction to %s");
        command("set.bankai.success", "Unlock bankai for targets");
        command("set.spirit.success", "Set spirit for targets");
        command("set.energy.success", "Set energy for targets");
        command("set.meditation.success", "Set meditation for targets");
        command("set.hollow_kills.success", "Set Hollow kills for targets");
        command("set.zanpakuto.success", "Set Zanpakuto for targets");

        // Minecraft formatting codes are kept in the value: §a turns the text green and §n
        // underlines it. The embedded \n gives a line break in the shown message.
        command("display.stats_targets.success", "§a§ %s 's stats:\n%s");
        command("display.stats.success", "§a§nYour stats:\n%s");
        command("rename.success", "Rename your Zanpakuto to %s");
        command("speed.success", "Adjust player speed to %s");
        command("jump.success", "Adjust player jump to %s");

        command("set.return_body.success", "Toggle return body for targets");
        command("set_ztype.success", "Set targets Zanpakuto type");
        command("set.hollow_part.success", "Set Hollow %s %s for targets");
        command("toggle.model.success", "Toggle custom weapon model");
        // skill
        command("set.skill.success", "Set %s level to %s");
        // The suffix "set.skill.default" shares its prefix with "set.skill.success" but is still a
        // separate key.
        command("set.skill.default", "All skills level to %s");
        // group
        command("set.captain.success", "Set %s as division %s captain");
        command("set.captain.failed", "There is no player %s");
        command("set.lieutenant.success", "Set %s as division %s lieutenant");

        // The "captain." keys form their own group, separate from the "set.captain." keys above,
        // even where the wording is close.
        command("captain.success", "Your are the captain of %s division");
        command("captain.failed", "You are not captain of any division");
        command("captain.make_lieutenant.success", "Assign %s as your division lieutenant");
        command("captain.make_lieutenant.failed", "You are not a captain to make target as your division lieutenant");
        command("captain.make_lieutenant.exists", "The target %s is already a lieutenant of division %s");
        command("captain.remove_lieutenant.failed", "You are not a captain to remove lieutenant");

        // Suffixes without ".success" or ".failed", such as "player", are still plain keys, here
        // "commands.bleachreborn.player".
        command("player", "No target players");
        command("points.add.exist", "No point input specified");

        command("zanapakuto", "Please hold Zanpakuto in main hand for rename");
        // The range 0 to 100 is only message text; nothing in this class enforces it.
        command("energy.value", "You can only use value from 0 to 100");
        //argument type failed
        argument("zanpakuto_type.invalid", "Invalid Zanpakuto type specified");
        argument("unlock_type.invalid", "Invalid unlock type specified");
        argument("toggle_type.invalid", "Invalid toggle type specified");
        argument("set_type.invalid", "Invalid set type specified");
        argument("reset.invalid", "Invalid reset type specified");
        argument("point_type.invalid", "Invalid point type specified");
        argument("faction_type.invalid", "Invalid faction type specified");

        argument("hollow_part_legs.invalid", "Invalid Hollow leg part specified");
        argument("hollow_part_arms.invalid", "Invalid Hollow arm part specified");
        argument("hollow_part_tails.invalid", "Invalid Hollow tail part specified");
        argument("hollow_part_torsos.invalid", "Invalid Hollow torso part specified");
        argument("hollow_part_heads.invalid", "Invalid Hollow head part specified");
        argument("mask_type.invalid", "Invalid Vizard mask type specified");
        argument("cero_color_type.invalid", "Invalid Cero color type specified");

        // addText builds "text.bleachreborn." plus the suffix.
        addText("vizard.success", "You have successful envolve to a vizard");
        // §a and §e colour the tag green and yellow. The codes are part of the value, so the shown
        // text keeps them.
        addText("example_key_pressed", "§a[§eDebug§a] Key pressed");
        addText("hollow_not", "You are not a hollow to do this.");
        addText("deactivate", "§a[§eDebug§a] Deactivated key pressed");

        addText("item.pill", "");
        String[] shikaiWordList = {"Bear your fangs,", "Sear,", "Incinerate,", "Ignite,", "Blaze,", "Subscribe,", "Shiver,", "Chill,", "Cut to the bone,", "Freeze,",
                "Snow eternally,", "Scream,", "Sever,", "Slither,", "Dissolve,", "Contaminate,", "Spread your toxins,", "Rip,", "Wake up,", "Protect,",
                "Pierce their heart,", "Restore,", "Heal,", "All you need is", "Grind to dust,", "Smash,", "Crush your foes,", "Demolish,", "Strike down,", "Now you're gonna get it!",
                "Gale,", "Split,", "Slice,", "Sharpen your blade,", "Reach to the heavens,", "These be", "Alight,", "Shine,", "Pierce the dark,", "Intensify,", "Divine,", "Hey, listen!",
                "Darken the sky,", "Scythe,", "Cut to shreds,", "Ensnare,", "Veil in darkness,", "I will show you the greatest nightmare!", "Cut deeply,", "Awaken,", "Disperse the clouds,",
                "Embrace the twilight,", "Shimmer,", " ", "Gather a storm,", "Electrocute,","Crackle,",
                "Flash,","Streak across the sky,", " ","Strike true,", "Rip apart,","Go forth,",
                "Devastate,","Shake the Earth,","Draw,","Impale,","Rage the seas,","Rain,","Anchor's away,","Swash and buckle,","Swim,"};
        
        // Each phrase is stored under its position in the array: "Bear your fangs," becomes
        // "text.bleachreborn.shikai_phrase_0", "Sear," becomes "_1", and so on. Entries that are
        // only a space still take an index. Inserting or removing an entry renumbers every later
        // key, so any index lookups elsewhere must change with it.
        addTextArray("shikai_phrase_", shikaiWordList);
        String[] bankaiWordList = {"Surpass your limits,"};
        // A one-element array produces a single key, "text.bleachreborn.bankai_phrase_0".
        addTextArray("bankai_phrase_", bankaiWordList);

        // addItemArray numbers the names from zero under "items.bleachreborn.". This array has
        // nine entries, so it writes "items.bleachreborn.shikai_dark_0" through "shikai_dark_8",
        // with the five repeated "Dark Shikai" names at indices 0 to 4.
        addItemArray("shikai_dark_",
                new String[]{"Dark Shikai", "Dark Shikai", "Dark Shikai", "Dark Shikai","Dark Shikai","Kage Kishi","Onmyo","Neko Senro","Kumori Tora Tsume"});
        // Seven entries here give "shikai_fire_0" to "shikai_fire_6". The arrays differ in length,
        // so each element type has its own highest index.
        addItemArray("shikai_fire_",
                new String[]{"Fire Shikai", "Fire Shikai", "Fire Shikai",  "Fire Shikai",  "Fire Shikai","Vox pupil","Amaterasu"});
        addItemArray("shikai_ice_",
                new String[]{"Ice Shikai", "Ice Shikai", "Ice Shikai", "Ice Shikai", "Ice Shikai","Ice cream","Mizore"});
        addItemArray("shikai_heal_",
                new String[]{"Heal Shikai", "Heal Shikai",  "Heal Shikai", "Heal Shikai", "Heal Shikai", "Heal Shikai","Love"});
        addItemArray("shikai_poison_",
                new String[]{"Poison Shikai", "Poison Shikai","Poison Shikai","Poison Shikai", "Poison Shikai","Ashisogi Jizo"});
        addItemArray("shikai_earth_",
                new String[]{"Earth Shikai", "Earth Shikai", "Earth Shikai", "Earth Shikai", "Earth Shikai", "Earth Shikai","Piko piko"});
        addItemArray("shikai_wind_",
                new String[]{"Wind Shikai", "Wind Shikai",  "Wind Shikai", "Wind Shikai", "Wind Shikai", "Fightin words","Undulatis","Anduril","Kros"});
        addItemArray("shikai_light_",
                new String[]{"Light Shikai",  "Light Shikai",  "Light Shikai",  "Light Shikai", "Light Shikai","Master sword"});
        addItemArray("shikai_lightning_",
                new String[]{"Lightning Shikai",  "Lightning Shikai",  "Lightning Shikai", "Lightning Shikai", "Lightning Shikai","Mjolnir"});
        addItemArray("shikai_lunar_",
                new String[]{"Lunar Shikai", "Lunar Shikai","Lunar Shikai","Lunar Shikai","Lunar Shikai","Zangetsu","Benehime"});
        addItemArray("shikai_water_",
                new String[]{"Water Shikai", "Water Shikai", "Water Shikai", "Water Shikai", "Water Shikai","Sakana","Hi-Yari"});
        // Eight entries give "shikai_normal_0" to "shikai_normal_7". Because the keys are
        // positional, reordering the names changes which index shows which name.
        addItemArray("shikai_normal_",
                new String[]{"Normal Shikai", "Normal Shikai", "Normal Shikai", "Normal Shikai", "Normal Shikai","Ticonderoga","Setsuna","Zenhansha"});
    }

    /**
     * Item display names. Most calls pass a RegistryObject to addSimpleItem, which resolves it and
     * lets the inherited add take the key from the item.
     */
    private void item() {
        // addSimpleItem calls item.get() right away, so an entry that was never registered fails
        // here during generation.
        addSimpleItem(ModItems.REIATSU, "Reiatsu");
        addSimpleItem(ModItems.REFINED_REIATSU, "Refined reiatsu");
        addSimpleItem(ModItems.SHINAI, "Shinai");
        addSimpleItem(ModItems.ZANPAKUTO, "Zanpakuto");
        addSimpleItem(ModItems.MASKSHARD, "Mask shard");
        addSimpleItem(ModItems.SOULCLOTH, "Soul cloth");
        addSimpleItem(ModItems.SOUL_QUARTZ, "Soul quartz");
        addSimpleItem(ModItems.SOUL_STEEL, "Soul Steel");
        addSimpleItem(ModItems.QUINCY_PENDANT, "Quincy pendant");
        // The display name can differ from the constant's wording, as "Quincy pentacle" does for
        // QUINCY_PENDANT_2; the key comes from the registered item, not from the name.
        addSimpleItem(ModItems.QUINCY_PENDANT_2, "Quincy pentacle");
        addSimpleItem(ModItems.QUINCY_WEB, "Web Quincy bow");
        addSimpleItem(ModItems.SANREI_BOW, "Sanrei bow");
        addSimpleItem(ModItems.SEELE, "Seele schneider");
        // SEELE and SEELE_ACTIVE are separate items with separate keys, so giving both the same
        // name is allowed.
        addSimpleItem(ModItems.SEELE_ACTIVE, "Seele schneider");
        addSimpleItem(ModItems.HOLLOW_BOOK, "Hollow tome");
        addSimpleItem(ModItems.FACTION_SELECT, "Faction selector");
        addSimpleItem(ModItems.QUINCY_BOW, "Quincy bow");
        addSimpleItem(ModItems.DEBUG_ITEM, "Test Garganta");
        addSimpleItem(ModItems.HEART, "Heart");
        addSimpleItem(ModItems.REIATSU_PILL, "Reiatsu pill");
        // The constant's suffix runs one behind the tier shown: REIATSU_PILL_1 reads "Tier 2", and
        // so on up to REIATSU_PILL_6 at "Tier 7".
        addSimpleItem(ModItems.REIATSU_PILL_1, "Reiatsu pill(Tier 2)");
        addSimpleItem(ModItems.REIATSU_PILL_2, "Reiatsu pill(Tier 3)");
        addSimpleItem(ModItems.REIATSU_PILL_3, "Reiatsu pill(Tier 4)");
        addSimpleItem(ModItems.REIATSU_PILL_4, "Reiatsu pill(Tier 5)");
        addSimpleItem(ModItems.REIATSU_PILL_5, "Reiatsu pill(Tier 6)");
        addSimpleItem(ModItems.REIATSU_PILL_6, "Reiatsu pill(Tier 7)");
        addSimpleItem(ModItems.ARRANCAR_ESSENCE, "Arrancar essence");
        addSimpleItem(ModItems.GINTO, "Ginto");
        addSimpleItem(ModItems.GINTO_FULL, "Full Ginto");
        addSimpleItem(ModItems.SANREI, "Sanrei glove");

        addSimpleItem(ModItems.HOGYOKU_MASK, "Hogyoku mask");
        addSimpleItem(ModItems.HOGYOKU_JACKET, "Hogyoku top");
        addSimpleItem(ModItems.HOGYOKU_PANTS, "Hogyoku bottom");
        addSimpleItem(ModItems.HOGYOKU_SHOES, "Hogyoku shoes");

        addSimpleItem(ModItems.EYEPATCH, "Eyepatch");
        addSimpleItem(ModItems.DIABLO, "Diablo");
        addSimpleItem(ModItems.HAIRCLIP, "Hair clip");
        addSimpleItem(ModItems.BAT_HELMET, "Bat Hollow mask");
        addSimpleItem(ModItems.BLAZE_HELMET, "Blaze Hollow mask");
        addSimpleItem(ModItems.SPIDER_HELMET, "Spider Hollow mask");
        addSimpleItem(ModItems.GOLEM_HELMET, "Golem Hollow mask");
        addSimpleItem(ModItems.SNAKE_HELMET, "Snake Hollow mask");
        addSimpleItem(ModItems.WOLF_HELMET, "Wolf Hollow mask");
        addSimpleItem(ModItems.ORE_MASK, "Ore Hollow mask");
        addSimpleItem(ModItems.STALKER_HELMET, "Stalker Hollow mask");
        addSimpleItem(ModItems.WASP_HELMET, "Wasp Hollow mask");
        addSimpleItem(ModItems.MENO_MASK, "Menos Grande mask");
        addSimpleItem(ModItems.FISHER_MASK, "Grand Fisher mask");
        addSimpleItem(ModItems.HOLLOW_HELMET, "Hollow mask");

        addSimpleItem(ModItems.SHINI_ROBE, "Shihakusho top");
        addSimpleItem(ModItems.SHINI_PANTS, "Shihakusho bottom");
        addSimpleItem(ModItems.SANDALS, "Sandals");

        addSimpleItem(ModItems.QUINCY_ROBE, "Quincy tunic");
        addSimpleItem(ModItems.QUINCY_PANTS, "Quincy slacks");
        addSimpleItem(ModItems.QUINCY_SHOES, "Quincy shoes");

        addSimpleItem(ModItems.ARRANCAR_SHOES, "Arrancar shoes");
        addSimpleItem(ModItems.ARRANCAR_JACKET, "Arrancar top");
        addSimpleItem(ModItems.ARRANCAR_PANTS, "Arrancar pants");

        addSimpleItem(ModItems.MALE_ADCADEMY_TOP, "Male Academy top");
        addSimpleItem(ModItems.MALE_ADCADEMY_BOTTOM, "Male Academy bottom");
        addSimpleItem(ModItems.FEMALE_ADCADEMY_TOP, "Female Academy top");
        addSimpleItem(ModItems.FEMALE_ADCADEMY_BOTTOM, "Female Academy bottom");
        addSimpleItem(ModItems.MALE_SCHOOL_BOTTOM, "Male School bottom");
        addSimpleItem(ModItems.MALE_SCHOOL_TOP, "Male School top");
        addSimpleItem(ModItems.FEMALE_SCHOOL_BOTTOM, "Female School bottom");
        addSimpleItem(ModItems.FEMALE_SCHOOL_TOP, "Female School top");

        addSimpleItem(ModItems.FEMALE_UNI, "Female uniform");
        addSimpleItem(ModItems.MALE_UNI, "Male uniform");

        addSimpleItem(ModItems.SOUL_CHAIN, "Soul chain");
        addSimpleItem(ModItems.HOGYOKU, "Hogyoku");
        addSimpleItem(ModItems.VISORED_ESSENCE, "Vizard essence");
        addSimpleItem(ModItems.SOULCANDY, "Soul candy");
        addSimpleItem(ModItems.GIGAI, "Gigai");
        addSimpleItem(ModItems.GAUNTLET, "Soul gauntlet");
        addSimpleItem(ModItems.CONTROL, "Gigai controller");

        // misc item
        addDisc(ModItems.RECORD_ASTERISK, "Asterisk", "by Orange Rage §e[WIP]");
        // addDisc writes two keys: the item name, and a second key ending in ".desc" built by
        // itemDesc.
        addDisc(ModItems.RECORD_NUMBER_ONE, "Number One", "§e[WIP]");
        addDisc(ModItems.RECORD_ESCALON, "Escalon", "§e[WIP]");
        addSimpleItem(ModItems.SERVER_GIFT, "Server Gift");

        addSimpleItem(ModItems.SHIKAI_DARK, "Shikai Dark");
        addSimpleItem(ModItems.SHIKAI_EARTH, "Shikai Earth");
        // itemDesc adds extra lines under "item.bleachreborn.<item text>.<suffix>". Different
        // items may reuse "desc3", but one item can hold each suffix only once.
        itemDesc(ModItems.SHIKAI_EARTH, "desc3", "PlayerOne");
        addSimpleItem(ModItems.SHIKAI_FIRE, "Shikai Fire");
        itemDesc(ModItems.SHIKAI_FIRE, "desc2", "PlayerTwo");
        itemDesc(ModItems.SHIKAI_FIRE, "desc3", "PlayerThree");
        itemDesc(ModItems.SHIKAI_FIRE, "desc4", "PlayerFour");
        addSimpleItem(ModItems.SHIKAI_HEAL, "Shikai Heal");
        addSimpleItem(ModItems.SHIKAI_ICE, "Shikai Ice");
        addSimpleItem(ModItems.SHIKAI_LIGHT, "Shikai Light");
        addSimpleItem(ModItems.SHIKAI_LIGHTNING, "Shikai Lightning");
        itemDesc(ModItems.SHIKAI_LIGHTNING, "desc3", "PlayerOne");
        addSimpleItem(ModItems.SHIKAI_LUNAR, "Shikai Lunar");
        // SHIKAI_LUNAR gets both desc1 and desc2. Reusing a suffix on the same item would repeat a
        // key and throw.
        itemDesc(ModItems.SHIKAI_LUNAR, "desc1",  "PlayerFour");
        itemDesc(ModItems.SHIKAI_LUNAR, "desc2", "PlayerFour");
        addSimpleItem(ModItems.SHIKAI_NORMAL, "Shikai Normal");
        addSimpleItem(ModItems.SHIKAI_POISON, "Shikai Poison");
        addSimpleItem(ModItems.SHIKAI_WATER, "Shikai Water");
        itemDesc(ModItems.SHIKAI_WATER, "desc1",  "PlayerFour");
        addSimpleItem(ModItems.SHIKAI_WIND, "Shikai Wind");
        

        itemDesc(ModItems.SHIKAI_WIND, "desc2", "PlayerOne");
        itemDesc(ModItems.SHIKAI_DARK, "desc4", "PlayerFive");
        itemDesc(ModItems.SHIKAI_ICE, "desc3", "PlayerSix");

        addSimpleItem(ModItems.BANKAI_DARK, "Bankai Dark");
        addSimpleItem(ModItems.BANKAI_EARTH, "Bankai Earth");
        addSimpleItem(ModItems.BANKAI_FIRE, "Bankai Fire");
        addSimpleItem(ModItems.BANKAI_HEAL, "Bankai Heal");
        addSimpleItem(ModItems.BANKAI_ICE, "Bankai Ice");
        addSimpleItem(ModItems.BANKAI_LIGHT, "Bankai Light");
        addSimpleItem(ModItems.BANKAI_LIGHTNING, "Bankai Lightning");
        addSimpleItem(ModItems.BANKAI_LUNAR, "Bankai Lunar");
        addSimpleItem(ModItems.BANKAI_NORMAL, "Bankai Normal");
        addSimpleItem(ModItems.BANKAI_POISON, "Bankai Poison");
        addSimpleItem(ModItems.BANKAI_WATER, "Bankai Water");
        addSimpleItem(ModItems.BANKAI_WIND, "Bankai Wind");
        
        addSimpleItem(ModItems.ASAUCHI, "Asauchi");
        addSimpleItem(ModItems.BOUNT_ITEM, "Bount crest");

        //spawn egg
        addSimpleItem(ModItems.GAME_MASTER, "§a[§eDebug§a] Gamemaster");
        // addSpawnEgg appends " Spawn Egg", so this shows as the debug-tagged name followed by
        // "Spawn Egg".
        addSpawnEgg(ModItems.DUMMY_SPAWNEGG, "§a[§eDebug§a] Dummy player");
        addSimpleItem(ModItems.SKILL_ITEM, "Skill item");
        addSimpleItem(ModItems.BOUNT_DOLL, "Bount Golem doll");
        addSimpleItem(ModItems.SOUL_BOTTLE, "Soul bottle");
        
        //potion
        addPotionEffect(ModPotions.HOLLOWFICATION, "Hollowfication");
        // The three Hollowfication potions share one display name but have different registry ids,
        // so each gets its own set of four keys from addPotionEffect.
        addPotionEffect(ModPotions.STRONG_HOLLOWFICATION, "Hollowfication");
        addPotionEffect(ModPotions.STRONGER_HOLLOWFICATION, "Hollowfication");

        // These item keys do not clash with the entity names added in entity(), because item and
        // entity keys come from different description ids.
        addSpawnEgg(ModItems.AIZEN_SPAWNEGG, "Aizen");
        addSpawnEgg(ModItems.ASHIDO_SPAWNEGG, "Ashido");
        addSpawnEgg(ModItems.SHINIGAMI_SPAWNEGG, "Shinigami");
        addSpawnEgg(ModItems.CHAD_SPAWNEGG, "Chad");
        addSpawnEgg(ModItems.GRIMMJOW_SPAWNEGG, "Grimjow");
        addSpawnEgg(ModItems.SPIRIT_SPAWNEGG, "Inner spirit");
        addSpawnEgg(ModItems.BAT_SPAWNEGG, "Hollow Bat");
        addSpawnEgg(ModItems.BLAZE_SPAWNEGG, "Hollow Blaze");
        addSpawnEgg(ModItems.ORE_SPAWNEGG, "Hollow Ore");
        addSpawnEgg(ModItems.GOLEM_SPAWNEGG, "Hollow Golem");
        addSpawnEgg(ModItems.SPIDER_SPAWNEGG, "Hollow Spider");
        addSpawnEgg(ModItems.STALKER_SPAWNEGG, "Hollow Stalker");
        addSpawnEgg(ModItems.SNAKE_SPAWNEGG, "Hollow Snake");
        addSpawnEgg(ModItems.WASP_SPAWNEGG, "Hollow Wasp");
        addSpawnEgg(ModItems.WOLF_SPAWNEGG, "Hollow Wolf");
        addSpawnEgg(ModItems.MENOS_SPAWNEGG, "Hollow Menos");
        addSpawnEgg(ModItems.ORIHIME_SPAWNEGG, "Orihime");
        addSpawnEgg(ModItems.FISHER_SPAWNEGG, "Hollow Fisher");
        addSpawnEgg(ModItems.WHOLE_SPAWNEGG, "Hollow Whole");
        addSpawnEgg(ModItems.LIZARD_SPAWNEGG, "Hollow Lizard");
        addSpawnEgg(ModItems.DECOY_SPAWNEGG, "Decoy");
        



    }

    /**
     * Block display names. Each RegistryObject is resolved, and the inherited add(Block, String)
     * uses the block's description id as the key.
     */
    private void block() {
        // block() runs before item(). Block keys and block-item keys come from separate objects,
        // so adding a block here gives no item key.
        addBlock(ModBlocks.REIATSU_BLOCK, "Reiatsu block");
        addBlock(ModBlocks.ADMIN_BAIT, "Admin bait");
        addBlock(ModBlocks.HOLLOW_BAIT, "Hollow bait");
        addBlock(ModBlocks.MASK_ORE, "Mask ore");
        addBlock(ModBlocks.PURPLE_GOO, "Precipice plasma");
        addBlock(ModBlocks.REIATSU_ORE, "Reiatsu ore");

        addBlock(ModBlocks.SEKKI_SEKI, "Sekkiseki");
        addBlock(ModBlocks.SOUL_QUARTZ_ORE, "Soul quartz ore");
        addBlock(ModBlocks.SOUL_QUARTZ_BLOCK, "Soul quartz block");
        addBlock(ModBlocks.SOUL_QUARTZ_LAMP, "Soul quartz lamp");

        addBlock(ModBlocks.WHITE_SAND, "White sand");
        addBlock(ModBlocks.PAPER_WALL, "Paper wall");
        addBlock(ModBlocks.PAPER_LAMP, "Paper lamp");
        addBlock(ModBlocks.SPHERE_LAMP, "Sphere lamp");

        addBlock(ModBlocks.GRAVESTONE, "Gravestone");
        addBlock(ModBlocks.HOLLOW_EMERALD, "Emerald Hollow block");
        addBlock(ModBlocks.HOLLOW_DIAMOND, "Diamond Hollow block");
        addBlock(ModBlocks.HOLLOW_GOLD, "Gold Hollow block");

        addBlock(ModBlocks.HOLLOW_GOLD_DEEPSLATE, "Gold Hollow deepslate block");
        addBlock(ModBlocks.HOLLOW_EMERALD_DEEPSLATE, "Emerald Hollow deepslate block");
        addBlock(ModBlocks.HOLLOW_DIAMOND_DEEPSLATE, "Diamond Hollow deepslate block");
        // HOLLOW_BAIT_2 is its own block with its own key, so it needs its own entry next to
        // HOLLOW_BAIT.
        addBlock(ModBlocks.HOLLOW_BAIT_2, "Hollow bait (Tier 2)");
        addBlock(ModBlocks.REGEN_BLOCK, "Reiatsu regeneration block");
        addBlock(ModBlocks.ARRANCAR_ESSENCE, "Arrancar essence ore");
        addBlock(ModBlocks.ARRANCAR_ESSENCE_DEEPSLATE, "Arrancar essence deepslate ore");
        addBlock(ModBlocks.POISON_SHROOM, "Poison shroom");
        addBlock(ModBlocks.SOUL_QUARTZ_BUSH, "Soul quartz bush");
        addBlock(ModBlocks.SHIKAI_ICE_BLOCK, "Temporary ice block");
        addBlock(ModBlocks.SOUL_SOCIETY_PORTAL, "Soul Society portal");
        addBlock(ModBlocks.SEELESCHNEIDER_BLOCK, "Seele block");
    }

    private void entity() {
        // addEntity gets an EntityType that is already resolved with get(), and the inherited
        // add(EntityType, String) uses its description id. Trailing spaces in a value, as here,
        // are shown as written.
        addEntity(ModEntities.HOLLOW_BAT.get(), "Hollow Bat ");
        addEntity(ModEntities.HOLLOW_BLAZE.get(), "Hollow Blaze ");
        addEntity(ModEntities.HOLLOW_FISHER.get(), "Hollow Fisher ");
        addEntity(ModEntities.HOLLOW_GOLEM.get(), "Hollow Golem");
        addEntity(ModEntities.HOLLOW_MENOS.get(), "Hollow Menos");
        addEntity(ModEntities.HOLLOW_ORE.get(), "Hollow Ore");
        addEntity(ModEntities.HOLLOW_STALKER.get(), "Hollow Stalker");
        addEntity(ModEntities.HOLLOW_SNAKE.get(), "Hollow Snake");
        addEntity(ModEntities.HOLLOW_SPIDER.get(), "Hollow Spider");
        addEntity(ModEntities.HOLLOW_WASP.get(), "Hollow Wasp");
        addEntity(ModEntities.HOLLOW_WOLF.get(), "Hollow Wolf");
        addEntity(ModEntities.HOLLOW_SMALL_LIZARD.get(), "Hollow small lizard");

        addEntity(ModEntities.AIZEN.get(), "Aizen");
        addEntity(ModEntities.ASHIDO.get(), "Ashido");
        addEntity(ModEntities.SHINIGAMI.get(), "Shinigami");
        addEntity(ModEntities.CHAD.get(), "Chad");
        addEntity(ModEntities.ORIHIME.get(), "Orihime");
        addEntity(ModEntities.INNER_SPIRIT.get(), "Inner spirit");
        addEntity(ModEntities.DECOY.get(), "Decoy");
        addEntity(ModEntities.PLAYER_DUMMY.get(), "Player Dummy");
        addEntity(ModEntities.GRIMJOW.get(), "Grimjow");
        addEntity(ModEntities.WHOLE.get(), "Whole");
        addEntity(ModEntities.DOLL_GOLEM.get(), "Bount doll");

        // Projectile entity types get names like any other entity; each key still comes from its
        // EntityType.
        addEntity(ModEntities.ENERGY_ARROW.get(), "Energy arrow");
        addEntity(ModEntities.SEELE_ARROW.get(), "Seele arrow");
        addEntity(ModEntities.SANREI_ARROW.get(), "Sanrei arrow");
        addEntity(ModEntities.HC_ARROW.get(), "HC arrow");

        // abilities other;
        addEntity(ModEntities.GETSUGA.get(), "Getsuga");
        // SHOT_BLOCK and BLOCK are separate entity types, so their keys differ even though the
        // names overlap.
        addEntity(ModEntities.SHOT_BLOCK.get(), "Shot block");
        addEntity(ModEntities.BLOCK.get(), "Block");
        addEntity(ModEntities.CERO.get(), "Cero");
        addEntity(ModEntities.GLOB.get(), "Glob");

        addEntity(ModEntities.GIGAI.get(), "Gigai");
        addEntity(ModEntities.GIGAI_WEAK.get(), "Weaken Gigai");
        addEntity(ModEntities.HOLLOW_BAIT.get(), "Hollow Bait");
        addEntity(ModEntities.SEELE_PLACED.get(), "Placed Seeleac");
    }

    /**
     * Builds "effect.bleachreborn." plus the text m_135815_ returns for the effect's registry id.
     */
    private void addEffect(RegistryObject<MobEffect> effect, String name) {
        add(new String[]{"effect", effect.getId().m_135815_()}, name);
    }

    /**
     * The call goes to the inherited two-argument addItem, which takes a supplier of any Item
     * subtype, because the private addItem needs three arguments and a RegistryObject<Item>.
     */
    private void addSpawnEgg(RegistryObject<BleachSpawnEggItem> spawnEgg, String name) {
        addItem(spawnEgg, name + " Spawn Egg");
    }

    /**
     * Takes a raw RegistryObject. The key suffix depends on whether the object's toString text
     * contains "Block": if it does, the registry key's text is used without resolving the object;
     * otherwise get() is called and the resolved object's text is used.
     */
    private void addDesc(RegistryObject ob, String desc) {
        // The check is on the RegistryObject's own toString, not on the resolved block or item.
        if (ob.toString().contains("Block")) {
            add(new String[]{"tooltip", ob.getKey().toString()}, desc);
        } else {
            // Calls get(), so this branch fails if the entry is not registered yet.
            add(new String[]{"tooltip", ob.get().toString()}, desc);
        }
    }

    /**
     * Resolving the RegistryObject here lets the inherited overload read the block's description
     * id.
     */
    private void addBlock(RegistryObject<Block> block, String name) {
        add(block.get(), name);
    }

    /**
     * Writes the item name through addSimpleItem, then a "tooltip.bleachreborn." entry through
     * addDesc. The two keys do not collide because their first segments differ.
     */
    private void addItem(RegistryObject<Item> item, String name, String tooltip) {
        addSimpleItem(item, name);
        addDesc(item, tooltip);
    }

    /**
     * The same inherited add(Item, String) is used for every plain item. Two RegistryObjects that
     * resolve to the same item would repeat a key.
     */
    private void addSimpleItem(RegistryObject<Item> item, String name) {
        add(item.get(), name);
    }

    /**
     * Writes four keys per potion. The "effect." key is built from the Potion's own id, not from a
     * MobEffect's id.
     */
    private void addPotionEffect(RegistryObject<Potion> item, String name) {
        // Same key shape as addEffect, but it reads the id from a Potion RegistryObject.
        add(new String[]{"effect", item.getId().m_135815_()}, name);

        // These three keys follow the vanilla potion item naming under the "minecraft" namespace.
        // For an id text of x they are "item.minecraft.potion.effect.x", then splash_potion and
        // lingering_potion, each with a prefix added to the name.
        add("item.minecraft.potion.effect." + item.getId().m_135815_(), "Potion of " + name);
        add("item.minecraft.splash_potion.effect." + item.getId().m_135815_(), "Splash potion of " + name);
        add("item.minecraft.lingering_potion.effect." + item.getId().m_135815_(), "Lingering potion of " + name);
    }

    /**
     * The description is always stored under the fixed suffix "desc", so one disc can hold only
     * one description line.
     */
    private void addDisc(RegistryObject<Item> item, String name, String desc) {
        addSimpleItem(item, name);
        itemDesc(item, "desc", desc);
    }

    /**
     * The key is "item.bleachreborn." plus the item's toString text, a dot and the suffix. The
     * item is resolved with get() before its text is taken.
     */
    private void itemDesc(RegistryObject<Item> item, String desc, String value) {
        // String concatenation calls Item.toString here, so the key depends on that text rather
        // than on the description id.
        add(new String[]{"item", item.get() + "." + desc}, value);
    }

    /**
     * Passes a two-element array so add(String[], String) builds "commands.bleachreborn.<desc>".
     */
    private void command(String desc, String value) {
        add(new String[]{"commands", desc}, value);
    }

    /**
     * Keys are "argument.bleachreborn.<desc>", matching the suffixes used for the invalid-type
     * messages.
     */
    private void argument(String desc, String value) {
        add(new String[]{"argument", desc}, value);
    }

    /**
     * No prefix is added; the KeyMapping's own string is the full key.
     */
    private void addKeybind(KeyMapping key, String desc) {
        add(key.m_90860_(), desc);
    }

    /**
     * Keys are "gui.bleachreborn.<gui>".
     */
    private void addGui(String gui, String name) {
        add(new String[]{"gui", gui}, name);
    }

    /**
     * Central key builder for the category helpers. Only the first two array elements are read, so
     * any extra elements are ignored, and an array shorter than two throws
     * ArrayIndexOutOfBoundsException.
     */
    private void add(String[] name, String text) {
        // The result, for example "commands" and "player" giving "commands.bleachreborn.player",
        // goes to the inherited add, which throws if the key is already present.
        add(name[0] + ".bleachreborn." + name[1], text);
    }

    /**
     * The parameter is a raw EntityType; the inherited add(EntityType, String) still takes the key
     * from its description id.
     */
    private void addEntity(EntityType entity, String name) {
        add(entity, name);
    }

    /**
     * Builds vanilla-style death message keys with no mod segment: "death.attack." plus the given
     * text.
     */
    private void addDeath(String death, String string) {
        add("death.attack." + death, string);
    }

    /**
     * Keys are "text.bleachreborn.<text>"; addTextArray uses this for its numbered entries.
     */
    private void addText(String text, String string) {
        add(new String[]{"text", text}, string);
    }

    /**
     * Builds each key from the prefix and the zero-based index, so an array of n entries writes
     * prefix0 through prefix(n-1). An empty array writes nothing.
     */
    private void addTextArray(String prefixString, String[] arrayString) {
        // The index is turned into text with no padding, so "shikai_phrase_10" follows
        // "shikai_phrase_9" and nothing is zero-filled.
        for (int i = 0; i < arrayString.length; i++) {
            addText(prefixString + i, arrayString[i]);
        }
    }

    /**
     * Works like addTextArray, but under "items.bleachreborn." instead of "text.bleachreborn.", so
     * a prefix used in both helpers gives two different keys.
     */
    private void addItemArray(String prefixString, String[] arrayString) {
        for (int i = 0; i < arrayString.length; i++) {
            // Calling this twice with the same prefix would rebuild the same numbered keys and
            // throw on the first one.
            add(new String[]{"items", prefixString + i}, arrayString[i]);
        }
    }

}
