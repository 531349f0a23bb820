// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    public static <T> Capability<T> get(CapabilityToken<T> type) { return get(type.getType()); }

    @SuppressWarnings("unchecked")
    static synchronized <T> Capability<T> get(String name) { return (Capability<T>) CAPABILITIES.computeIfAbsent(name, Capability::new); }

    static synchronized void register(Class<?> type) {
        Capability<?> cap = get(type.getName());
        if (cap.registered) throw new IllegalStateException("Cannot register a capability implementation multiple times : " + type.getName());
        cap.registered = true;
    }
}
