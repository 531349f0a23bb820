/*
 * Boots the mod once and checks that its registries, config defaults and saved world came up as
 * expected. The registry checks compare objects held by the mod's deferred registers with what the
 * Forge registries return for the same ids. The test then saves with "quit" and boots a second
 * host on the same folder, so the held potion must come back from disk.
 */
package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import java.util.stream.Stream;
import net.minecraft.world.item.BlockItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.init.ModBlocks;
import talvetec.bleachreborn.init.ModEffects;
import talvetec.bleachreborn.init.ModEntities;
import talvetec.bleachreborn.init.ModEntityBlocks;
import talvetec.bleachreborn.init.ModItems;
import talvetec.bleachreborn.init.ModParticles;
import talvetec.bleachreborn.init.ModPotions;
import talvetec.bleachreborn.init.ModSounds;
import talvetec.bleachreborn.init.ModTabs;

class BootTest {
    @TempDir
    Path dir;

    @Test
    void bootsTheModAndKeepsItsWorld() {
        GameHost host = GameHost.boot(dir.resolve("world"));

        assertSame(ModSounds.SHUNPO.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bleachreborn", "shunpo")));
        // Exactly 26 sound events live in the bleachreborn namespace; adding or removing a sound
        // changes this count.
        assertEquals(26, ForgeRegistries.SOUND_EVENTS.getValues().stream().filter(s -> ForgeRegistries.SOUND_EVENTS.getKey(s).m_135827_().equals("bleachreborn")).count());
        assertSame(ModParticles.WIND.get(), ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("bleachreborn", "wind")));
        // Each registered block must have an item under the same id, and that item's block must be
        // the very same block object.
        ModBlocks.BLOCKS.getEntries().forEach(b -> assertSame(b.get(), ((BlockItem) ForgeRegistries.ITEMS.getValue(b.getId())).m_40614_()));
        // A living entity without attributes throws when made.
        ModEntities.ENTITY_TYPES.getEntries().forEach(t -> t.get().m_20615_(host.server.m_129783_()));
        Stream.of(ModItems.ITEMS, ModEntityBlocks.BLOCK_ENTITIES, ModEffects.MOB_EFFECTS, ModPotions.POTIONS, ModParticles.PARTICLE_TYPES, ModTabs.CREATIVE_MODE_TABS)
                .forEach(r -> assertFalse(r.getEntries().isEmpty() || r.getEntries().stream().anyMatch(o -> !o.isPresent())));
        // Exactly 15 command argument types are registered under bleachreborn.
        assertEquals(15, ForgeRegistries.COMMAND_ARGUMENT_TYPES.getValues().stream().filter(a -> ForgeRegistries.COMMAND_ARGUMENT_TYPES.getKey(a).m_135827_().equals("bleachreborn")).count());
        // These values are the config defaults, since no config file exists in the fresh world.
        assertTrue(ConfigHandler.render3d);
        assertEquals(150D, ConfigHandler.menosHealth);
        assertEquals(20D, ConfigHandler.aizenHealth);
        assertEquals(2F, ConfigHandler.shikaiDamage);

        assertTrue(host.run("hold minecraft:potion").contains("Holding 1 minecraft:potion"));
        assertTrue(host.run("quit").startsWith("Saved the world"));

        // Booting again on the same folder must give a new host that loads the saved potion in the
        // player's hand.
        GameHost again = GameHost.boot(dir.resolve("world"));
        assertNotSame(host, again);
        assertTrue(again.run("status").contains("Hand: 1 minecraft:potion"));
    }
}
