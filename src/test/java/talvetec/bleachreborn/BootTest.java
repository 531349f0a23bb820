package talvetec.bleachreborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import talvetec.bleachreborn.init.ModParticles;
import talvetec.bleachreborn.init.ModSounds;

class BootTest {
    @TempDir
    Path dir;

    @Test
    void bootsTheModAndKeepsItsWorld() {
        GameHost host = GameHost.boot(dir.resolve("world"));

        assertSame(ModSounds.SHUNPO.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bleachreborn", "shunpo")));
        assertEquals(26, ForgeRegistries.SOUND_EVENTS.getValues().stream().filter(s -> ForgeRegistries.SOUND_EVENTS.getKey(s).m_135827_().equals("bleachreborn")).count());
        assertSame(ModParticles.WIND.get(), ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("bleachreborn", "wind")));
        assertTrue(ConfigHandler.render3d);
        assertEquals(150D, ConfigHandler.menosHealth);
        assertEquals(20D, ConfigHandler.aizenHealth);
        assertEquals(2F, ConfigHandler.shikaiDamage);

        assertTrue(host.run("hold minecraft:potion").contains("Holding 1 minecraft:potion"));
        assertTrue(host.run("quit").startsWith("Saved the world"));

        GameHost again = GameHost.boot(dir.resolve("world"));
        assertNotSame(host, again);
        assertTrue(again.run("status").contains("Hand: 1 minecraft:potion"));
    }
}
