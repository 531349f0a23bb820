package talvetec.bleachreborn.init;

import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Potion registry for the mod.
 */
public class ModPotions {

    /**
     * No potions are registered yet. Registering this empty register on the bus is harmless.
     */
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "bleachreborn");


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
