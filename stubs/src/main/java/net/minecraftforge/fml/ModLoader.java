// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.IModBusEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

// Host-facing: loads a mod as FML does and posts the MOD-bus events.
public final class ModLoader {
    public static final IEventBus MOD_BUS = new EventBus(IModBusEvent.class);
    private static final List<String> SKIPPED = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/", "host/", "org/");
    private static String modId;

    public static boolean isLoading() { return ModLoadingContext.get().activeModId != null; }

    // Scans the class path root whose META-INF/mods.toml names the mod, subscribes its @Mod.EventBusSubscriber classes for this Dist, constructs its @Mod class.
    public static Object load(String id) {
        ClassLoader cl = ModLoader.class.getClassLoader();
        List<String> names = new ArrayList<>();
        try {
            for (URL url : Collections.list(cl.getResources("META-INF/mods.toml")))
                try (InputStream in = url.openStream()) {
                    if (Pattern.compile("modId\\s*=\\s*\"" + Pattern.quote(id) + "\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8)).find()) names.addAll(classNames(url));
                }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the mod " + id, e);
        }
        if (names.isEmpty()) throw new IllegalStateException("No META-INF/mods.toml with modId=\"" + id + "\" on the class path");
        Collections.sort(names);
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : names) {
            Class<?> c;
            Mod mod;
            Mod.EventBusSubscriber sub;
            try {
                c = Class.forName(name, false, cl);
                mod = c.getAnnotation(Mod.class);
                sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            } catch (ClassNotFoundException | LinkageError | TypeNotPresentException e) {
                continue;
            }
            if (mod != null && mod.value().equals(id)) modClass = c;
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(id)) && Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) subscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + id + "\") class found");
        if (modId == null) ForgeMod.register(MOD_BUS);
        modId = id;
        ModList.get().ids.add(id);
        ModLoadingContext.get().activeModId = id;
        try {
            // Subscriber classes are registered before the @Mod constructor runs, whereas Forge
            // constructs the mod instance first and injects these subscribers afterwards.
            for (Class<?> c : subscribers)
                (c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
            return modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to create mod instance. ModID: " + id, e instanceof InvocationTargetException t ? t.getCause() : e);
        } finally {
            ModLoadingContext.get().activeModId = null;
        }
    }

    private static List<String> classNames(URL tomlUrl) throws IOException, URISyntaxException {
        Path root = Path.of(tomlUrl.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(p -> p.endsWith(".class") && !p.endsWith("module-info.class") && SKIPPED.stream().noneMatch(p::startsWith))
                .map(p -> p.substring(0, p.length() - 6).replace('/', '.')).toList();
        }
    }

    // Posts on the MOD bus with the mod active; a ParallelDispatchEvent's enqueued work runs right after.
    public static boolean post(Event event) {
        String previous = ModLoadingContext.get().activeModId;
        ModLoadingContext.get().activeModId = modId;
        try {
            boolean canceled = MOD_BUS.post(event);
            if (event instanceof ParallelDispatchEvent p) p.runEnqueuedWork();
            return canceled;
        } finally {
            ModLoadingContext.get().activeModId = previous;
        }
    }

    public static void postRegistries() { RegistryManager.all().forEach(r -> post(new RegisterEvent(r))); }

    public static void loadConfigs(Path configDir) {
        // Every registered config is loaded here in one pass whatever its type, whereas Forge
        // loads client and common configs at startup and server configs per world from that
        // world's serverconfig folder.
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.load(configDir);
            post(new ModConfigEvent.Loading(config));
        }
    }

    // Forge's config file watcher: a config file changed on disk is read again and ModConfigEvent.Reloading posted.
    public static void reloadChangedConfigs() {
        for (ModConfig config : ModLoadingContext.get().configs) if (config.getSpec().reloadIfChanged()) post(new ModConfigEvent.Reloading(config));
    }
}
