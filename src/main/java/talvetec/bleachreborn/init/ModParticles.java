package talvetec.bleachreborn.init;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Particle types for the mod, created lazily through the deferred register.
 */
public class ModParticles {

    // Deferred Register of all our particles
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.PARTICLE_TYPES, "bleachreborn");


    /**
     * true sets the override-limiter flag, so these particles are still shown when the client's
     * particle setting would otherwise drop them.
     */
    public static final RegistryObject<SimpleParticleType> SOUL = PARTICLE_TYPES.register("soul",
            () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SPIRIT = PARTICLE_TYPES.register("spirit",
            () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> TENSHO = PARTICLE_TYPES.register("tensho",
            () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> POISON = PARTICLE_TYPES.register("poison",
                   () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WIND = PARTICLE_TYPES.register("wind",
            () -> new SimpleParticleType(true));

    /**
     * Registers the {@link #PARTICLE_TYPES} {@link DeferredRegister} with the {@link IEventBus},
     * so that it gets to register all of its entries.
     *
     * @param eventBus the mod-specific event-bus, to which we add the {@link #PARTICLE_TYPES} {@link DeferredRegister}
     */
    public static void register(IEventBus eventBus) {
        // Register all the particle types to the mod-specific event bus.
        PARTICLE_TYPES.register(eventBus);
    }

    /**
     * Thin wrapper that passes position and velocity straight to the level.
     */
    public static void spawnParticle(Level world, ParticleOptions particle, double posx, double posy, double posz, double velx, double vely, double velz) {

        // Adding a particle only produces something visible on a client level. On a server level
        // this call has no visible result.
        world.m_7106_(particle, posx, posy, posz, velx, vely, velz);

    }



}
