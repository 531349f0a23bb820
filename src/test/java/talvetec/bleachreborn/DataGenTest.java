/*
 * Runs the data generators through DataMain into a temporary folder and checks the files they
 * write. It checks the list of written paths against sample outputs of each kind, and parses a few
 * files as JSON to check world-gen form, loot-table equality and language strings.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.DataMain;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModItems;

class DataGenTest {
    @TempDir
    Path dir;

    @Test
    void dataModeWritesEveryProvidersFilesAndTheModsLanguageKeys() throws Exception {
        // The returned list holds the full paths written under dir, so each expected file is
        // resolved against dir before the lookup.
        List<Path> written = DataMain.run(dir);
        for (String file : List.of("data/bleachreborn/recipes/reiatsu_block.json", "data/bleachreborn/loot_tables/blocks/reiatsu_ore.json",
                "data/bleachreborn/loot_tables/entities/aizen.json", "data/minecraft/tags/blocks/mineable/pickaxe.json",
                "data/minecraft/tags/items/music_discs.json", "data/bleachreborn/worldgen/configured_feature/hollow_tree.json",
                "data/bleachreborn/dimension/hollow.json", "assets/bleachreborn/blockstates/soul_quartz_bush.json",
                "assets/bleachreborn/models/item/skill_item.json", "assets/bleachreborn/sounds.json"))
            assertTrue(written.contains(dir.resolve(file)), file);
        // World-gen entries in the game's form: a configured feature's config, its trunk placer under its registered type.
        JsonObject tree = JsonParser.parseString(Files.readString(dir.resolve("data/bleachreborn/worldgen/configured_feature/hollow_tree.json"))).getAsJsonObject();
        // The trunk placer's "type" must be the mod's registered id for it, nested under "config"
        // and "trunk_placer".
        assertEquals("bleachreborn:hollow_trunk_placer", tree.getAsJsonObject("config").getAsJsonObject("trunk_placer").get("type").getAsString());
        // The second mask ore drops what the first does: the mask ore with silk touch, else 1 to 3 mask shards.
        assertEquals(Files.readString(dir.resolve("data/bleachreborn/loot_tables/blocks/mask_ore.json")),
            Files.readString(dir.resolve("data/bleachreborn/loot_tables/blocks/mask_ore_2.json")));
        JsonObject lang = JsonParser.parseString(Files.readString(dir.resolve("assets/bleachreborn/lang/en_us.json"))).getAsJsonObject();
        // The language keys are built from each object's description id where one is at hand, so a
        // renamed id must still map to the same English text.
        assertEquals("Reiatsu", lang.get(ModItems.REIATSU.get().m_5524_()).getAsString());
        assertEquals("Reiatsu ore", lang.get("block.bleachreborn.reiatsu_ore").getAsString());
        assertEquals("Hollow Menos", lang.get(ModEntities.HOLLOW_MENOS.get().getDescriptionId()).getAsString());
        assertEquals("Flash Step", lang.get("key.bleachreborn.flash").getAsString());
    }
}
