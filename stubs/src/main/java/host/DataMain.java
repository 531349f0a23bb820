// Host example: plays the game's part for the mod.
package host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * The data mode: boots the mod as GameHost does, posts GatherDataEvent on the MOD bus and runs the
 * providers the mod added, writing into the folder given as first argument (no texture, model or
 * sound files are at hand, so the existing-file checks are off, as in a data run given none).
 */
public class DataMain {
    public static void main(String[] args) throws IOException {
        List<Path> written = run(Path.of(args.length > 0 ? args[0] : "gen-out"));
        System.out.println(written.size() + " files written");
    }

    public static List<Path> run(Path out) throws IOException {
        GameHost.bootMod(Files.createTempDirectory("data-config"));
        DataGenerator generator = new DataGenerator(out);
        ModLoader.post(new GatherDataEvent(generator, new ExistingFileHelper(false), CompletableFuture.completedFuture(new RegistryLookup()), true, true));
        return generator.run();
    }

    /** The game's registries, as the providers may look them up. */
    private static class RegistryLookup implements HolderLookup.Provider {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> HolderGetter<T> m_255025_(ResourceKey<? extends Registry<? extends T>> registry) {
            ForgeRegistry<T> found = RegistryManager.get((ResourceKey) registry);
            if (found == null) throw new IllegalStateException("Missing registry " + registry.m_135782_());
            return key -> Optional.ofNullable(found.getValue(key.m_135782_())).map(value -> new Holder.Reference<>(key, value));
        }
    }
}
