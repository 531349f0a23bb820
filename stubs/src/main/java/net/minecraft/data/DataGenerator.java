// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Runs the providers added to it, each writing its files under one output folder. */
public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path root) { output = new PackOutput(root); }

    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Runs every provider in the order added; prints each one's name and file count; returns the files written. */
    public List<Path> run() throws IOException {
        List<Path> all = new ArrayList<>();
        for (DataProvider provider : providers) {
            List<Path> written = new ArrayList<>();
            provider.run((path, data) -> {
                Files.createDirectories(path.getParent());
                Files.write(path, data);
                written.add(path);
            });
            System.out.println(provider.getName() + ": " + written.size() + " files");
            all.addAll(written);
        }
        return all;
    }
}
