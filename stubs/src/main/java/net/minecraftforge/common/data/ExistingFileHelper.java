// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.data;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/** Tells whether a file a generated one points at exists (on the class path or generated in this run); a disabled helper says yes to all. */
public class ExistingFileHelper {
    private final boolean enabled;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper(boolean enabled) { this.enabled = enabled; }

    public void trackGenerated(ResourceLocation loc, PackType type, String suffix, String prefix) { generated.add(path(loc, type, suffix, prefix)); }

    public boolean exists(ResourceLocation loc, PackType type, String suffix, String prefix) {
        String path = path(loc, type, suffix, prefix);
        return !enabled || generated.contains(path) || getClass().getClassLoader().getResource(path) != null;
    }

    private static String path(ResourceLocation loc, PackType type, String suffix, String prefix) {
        return type.m_10305_() + "/" + loc.m_135827_() + "/" + prefix + "/" + loc.m_135815_() + suffix;
    }
}
