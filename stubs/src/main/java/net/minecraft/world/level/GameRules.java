// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;

/** Named rules with values; every rule registered with m_46189_ is in each new GameRules. */
public class GameRules {
    /**
     * Kept in registration order, so visits and new GameRules follow that order, whereas the game
     * keeps its rules sorted by id.
     */
    private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
    /** a vanilla boolean rule the mod reads */
    public static final Key<BooleanValue> f_46135_ = m_46189_("f_46135_", Category.MOBS, BooleanValue.m_46250_(true));
    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();
    private CompoundTag loaded = new CompoundTag();

    public GameRules() {
        synchronized (TYPES) {
            TYPES.forEach((key, type) -> rules.put(key, type.factory.get()));
        }
    }

    /** register: a name used twice throws. */
    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name);
        synchronized (TYPES) {
            if (TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
        }
        return key;
    }

    /** visitGameRuleTypes: every registered rule, for the /gamerule command. */
    public static void visitGameRuleTypes(BiConsumer<Key<?>, Type<?>> visitor) {
        synchronized (TYPES) {
            TYPES.forEach(visitor);
        }
    }

    /** getRule */
    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        Value<?> value = rules.get(key);
        // A rule registered after this object was built is made here and takes the loaded tag's
        // value, whereas the game's getRule gives null for it.
        if (value == null) {
            synchronized (TYPES) {
                value = TYPES.get(key).factory.get();
            }
            if (loaded.m_128441_(key.m_46328_())) value.setFromString(loaded.m_128461_(key.m_46328_()));
            rules.put(key, value);
        }
        return (T) value;
    }

    /** getBoolean */
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    /** createTag */
    public CompoundTag m_46163_() {
        CompoundTag tag = new CompoundTag();
        rules.forEach((key, value) -> tag.m_128359_(key.m_46328_(), value.toString()));
        return tag;
    }

    /** loadFromTag (a rule registered later still gets its saved value) */
    public void load(CompoundTag tag) {
        loaded = tag;
        rules.forEach((key, value) -> {
            if (tag.m_128441_(key.m_46328_())) value.setFromString(tag.m_128461_(key.m_46328_()));
        });
    }

    public enum Category { MOBS }

    public static final class Key<T extends Value<T>> {
        private final String id;

        Key(String id) { this.id = id; }

        /** getId */
        public String m_46328_() { return id; }

        @Override
        public String toString() { return id; }
    }

    public static class Type<T extends Value<T>> {
        private final Supplier<T> factory;
        private final Supplier<ArgumentType<?>> argument;

        Type(Supplier<T> factory, Supplier<ArgumentType<?>> argument) { this.factory = factory; this.argument = argument; }

        /** The command argument that reads a value of this rule. */
        public ArgumentType<?> argument() { return argument.get(); }
    }

    public abstract static class Value<T extends Value<T>> {
        /** Sets the value from its saved text. */
        public abstract void setFromString(String text);
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        /** create */
        public static Type<BooleanValue> m_46250_(boolean initial) { return new Type<>(() -> new BooleanValue(initial), BoolArgumentType::bool); }

        /** get */
        public boolean m_46223_() { return value; }

        @Override
        public void setFromString(String text) { this.value = Boolean.parseBoolean(text); }

        @Override
        public String toString() { return Boolean.toString(value); }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        IntegerValue(int value) { this.value = value; }

        /** create */
        public static Type<IntegerValue> m_46312_(int initial) { return new Type<>(() -> new IntegerValue(initial), IntegerArgumentType::integer); }

        /** get */
        public int m_46288_() { return value; }

        /**
         * Takes no server and notifies no listeners, unlike the game's setter.
         */
        public void set(int value) { this.value = value; }

        @Override
        public void setFromString(String text) { this.value = Integer.parseInt(text); }

        @Override
        public String toString() { return Integer.toString(value); }
    }
}
