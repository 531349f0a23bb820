package talvetec.bleachreborn.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Potion registry for the mod.
 */
public class ModPotions {

    /**
     * The three hollowfication potions that ModEvents chains into brewing recipes.
     */
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "bleachreborn");
    public static final RegistryObject<Potion> HOLLOWFICATION = POTIONS.register("hollowfication",
            () -> new Potion(new MobEffectInstance(ModEffects.HOLLOWFICATION.get(), 3600)));
    public static final RegistryObject<Potion> STRONG_HOLLOWFICATION = POTIONS.register("strong_hollowfication",
            () -> new Potion(new MobEffectInstance(ModEffects.HOLLOWFICATION.get(), 1800, 1)));
    public static final RegistryObject<Potion> STRONGER_HOLLOWFICATION = POTIONS.register("stronger_hollowfication",
            () -> new Potion(new MobEffectInstance(ModEffects.HOLLOWFICATION.get(), 900, 2)));


    /**
     * Registers the {@link #POTIONS} {@link DeferredRegister} with the {@link IEventBus},
     * so that it gets to register all of its entries.
     *
     * @param eventBus the mod-specific event-bus, to which we add the {@link #POTIONS} {@link DeferredRegister}
     */
    public static void register(IEventBus eventBus)
    {
        // Register all the potions to the mod-specific event bus.
        POTIONS.register(eventBus);

    }

}
