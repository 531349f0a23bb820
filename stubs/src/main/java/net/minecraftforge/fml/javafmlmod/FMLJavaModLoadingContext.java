// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

    // Null outside of mod loading, as in Forge.
    public static FMLJavaModLoadingContext get() { return ModLoader.isLoading() ? INSTANCE : null; }

    public IEventBus getModEventBus() { return ModLoader.MOD_BUS; }
}
