// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.util;

public interface NonNullConsumer<T> {
    void accept(T t);
}
