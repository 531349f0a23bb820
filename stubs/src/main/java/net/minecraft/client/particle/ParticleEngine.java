// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

/** Makes particles through the providers registered for their types, ticks them and draws them. */
public class ParticleEngine {
    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> create(SpriteSet sprites); }
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public void register(ParticleType<?> type, ParticleProvider<?> provider) {
        // A second provider for one type throws here, while Minecraft's engine silently replaces
        // the first.
        if (providers.put(type, provider) != null) throw new IllegalStateException("Duplicate particle provider for " + type);
    }

    /** The particle its provider makes, or null when its type has no provider. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle add(T options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        Particle p = provider == null ? null : provider.m_6966_(options, level, x, y, z, dx, dy, dz);
        // The particle joins the drawn list at once, whereas Minecraft queues it until the next
        // tick.
        if (p != null) particles.add(p);
        return p;
    }

    /** A new client level starts with no particles. */
    public void clear() { particles.clear(); }

    public void tick() {
        for (Particle p : List.copyOf(particles)) p.m_5989_();
        particles.removeIf(p -> !p.m_107276_());
    }

    public void render(MultiBufferSource buffers, Camera camera, float partialTick) {
        for (Particle p : particles) {
            ResourceLocation texture = p instanceof TextureSheetParticle t && t.sprite != null ? t.sprite : new ResourceLocation("textures/atlas/particles.png");
            p.m_5744_(buffers.m_6299_(RenderType.m_110467_(texture)), camera, partialTick);
        }
    }

    public int count() { return particles.size(); }
}
