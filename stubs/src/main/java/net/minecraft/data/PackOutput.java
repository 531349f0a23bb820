// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/** The folder a data run writes into: <root>/<assets|data>/<namespace>/<kind>/<path>.json. */
public class PackOutput {
    private final Path root;

    public PackOutput(Path root) { this.root = root; }

    public Path json(PackType type, ResourceLocation id, String kind) {
        return root.resolve(type.m_10305_()).resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json");
    }
}
