// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;

public interface ArgumentTypeInfo<A extends ArgumentType<?>, T extends ArgumentTypeInfo.Template<A>> {
    T unpack(A argument);

    interface Template<A extends ArgumentType<?>> {}
}
