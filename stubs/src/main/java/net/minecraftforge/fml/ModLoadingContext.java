// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    final List<ModConfig> configs = new ArrayList<>();
    String activeModId;

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ModConfig config = new ModConfig(type, spec, activeModId == null ? "minecraft" : activeModId);
        if (configs.stream().anyMatch(c -> c.getFileName().equals(config.getFileName()))) throw new IllegalStateException("Config conflict detected! " + config.getFileName());
        configs.add(config);
    }
}
