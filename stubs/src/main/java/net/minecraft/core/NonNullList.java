// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** A fixed-size list that refuses nulls. */
public class NonNullList<E> extends AbstractList<E> {
    /**
     * No fill value is kept, so clear() throws on a non-empty list here, while Minecraft's sets
     * every slot back to the fill value.
     */
    private final List<E> list;

    private NonNullList(List<E> list) { this.list = list; }

    /** withSize */
    public static <E> NonNullList<E> m_122780_(int size, E fill) {
        Objects.requireNonNull(fill);
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)));
    }

    @Override
    public E get(int index) { return list.get(index); }

    @Override
    public E set(int index, E value) { return list.set(index, Objects.requireNonNull(value)); }

    @Override
    public int size() { return list.size(); }
}
