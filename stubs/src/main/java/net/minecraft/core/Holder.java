// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A registry entry's value (with its key when it is a reference). */
public interface Holder<T> {
    /** value */
    T m_203334_();

    /** Forge: value */
    default T get() { return m_203334_(); }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        /** key */
        public ResourceKey<T> m_205785_() { return key; }

        @Override
        public T m_203334_() { return value; }
    }
}
