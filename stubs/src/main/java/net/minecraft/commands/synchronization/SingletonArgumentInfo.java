// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.function.Supplier;

public class SingletonArgumentInfo<A extends ArgumentType<?>> implements ArgumentTypeInfo<A, SingletonArgumentInfo<A>.Template> {
    private final Template template;

    private SingletonArgumentInfo(Supplier<A> constructor) { this.template = new Template(constructor); }
    /** contextFree */
    public static <T extends ArgumentType<?>> SingletonArgumentInfo<T> m_235451_(Supplier<T> constructor) { return new SingletonArgumentInfo<>(constructor); }
    public Template unpack(A argument) { return template; }

    public final class Template implements ArgumentTypeInfo.Template<A> {
        private final Supplier<A> constructor;

        private Template(Supplier<A> constructor) { this.constructor = constructor; }
        public A instantiate() { return constructor.get(); }
    }
}
