// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.event;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
    private final ParticleEngine engine;
    public RegisterParticleProvidersEvent(ParticleEngine engine) { this.engine = engine; }

    /** The provider gets the textures that assets/<ns>/particles/<name>.json lists for the type; a type without that file is refused. */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        String path = "/assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
        List<ResourceLocation> textures = new ArrayList<>();
        try (InputStream in = RegisterParticleProvidersEvent.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing texture list for particle " + id);
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures").forEach(t -> textures.add(new ResourceLocation(t.getAsString())));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SpriteSet sprites = (age, lifetime) -> textures.get(Math.min(textures.size() - 1, age * textures.size() / Math.max(1, lifetime)));
        engine.register(type, registration.create(sprites));
    }
}
