/*
 * Defines the key for one custom damage type and the bootstrap that creates it with a message id
 * and 0.1f. The key uses the forge namespace while the message id uses bleachreborn, and bootstrap
 * prints a line each time it runs.
 */
package talvetec.bleachreborn.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageTypes {

    public static final ResourceKey<DamageType> BLEACH_ARROW = register("bleach_arrow");

    private static ResourceKey<DamageType> register(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("forge", name));
    }

    public static void bootstrap(BootstapContext<DamageType> context) {
        System.out.println("damage type");
        context.m_255272_(BLEACH_ARROW, new DamageType("bleachreborn.bleach_arrow", 0.1f));
    }
}
