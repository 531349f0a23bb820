// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.function.Supplier;

public class SingletonArgumentInfo<A extends ArgumentType<?>> implements ArgumentTypeInfo<A, SingletonArgumentInfo<A>.Template> {
    /**
     * The supplier given to contextFree is dropped, so this template cannot build an argument,
     * unlike Minecraft's, which builds one through instantiate.
     */
    private final Template template = new Template();

    /** contextFree */
    public static <T extends ArgumentType<?>> SingletonArgumentInfo<T> m_235451_(Supplier<T> constructor) { return new SingletonArgumentInfo<>(); }
    public Template unpack(A argument) { return template; }

    public final class Template implements ArgumentTypeInfo.Template<A> {}
}
