// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Forge's own entries, registered on the MOD bus by ModLoader before the mod.
public class ForgeMod {
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "forge");
    private static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ResourceKey.m_135788_(new ResourceLocation("forge", "fluid_type")), "minecraft");
    public static final RegistryObject<Attribute> ENTITY_REACH = ATTRIBUTES.register("entity_reach", () -> new RangedAttribute("forge.entity_reach", 3.0D, 0.0D, 1024.0D));
    /**
     * WATER_TYPE is a FluidType with default properties, unlike Forge, whose water type sets its
     * own description id and behaviour.
     */
    public static final RegistryObject<FluidType> WATER_TYPE = FLUID_TYPES.register("water", FluidType::new);

    public static void register(IEventBus modBus) {
        ATTRIBUTES.register(modBus);
        FLUID_TYPES.register(modBus);
    }
}
