// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.util;

import java.util.Optional;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private T resolved;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private synchronized T value() {
        if (supplier != null && resolved == null && (resolved = supplier.get()) == null) throw new IllegalStateException("Supplier should not return null value");
        return resolved;
    }

    /**
     * Forge's LazyOptional can also be invalidated, which makes it report absent; this one has no
     * such state.
     */
    public boolean isPresent() { return supplier != null; }

    public void ifPresent(NonNullConsumer<? super T> consumer) { if (isPresent()) consumer.accept(value()); }

    public Optional<T> resolve() { return Optional.ofNullable(value()); }
}
