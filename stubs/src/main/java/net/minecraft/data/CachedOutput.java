// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

/** Where providers put their files. */
public interface CachedOutput {
    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
