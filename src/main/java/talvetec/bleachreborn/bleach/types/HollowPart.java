/*
 * Names the hollow body parts and, for each part, the variant shapes it can take. The outer enum
 * only pairs each part with an id and a name. The nested Arms, Legs, Torsos, Heads and Tails enums
 * each carry an id equal to their position, a lowercase serialized name, a codec for name lookup
 * and two id lookups. getFromId scans the constants while byId goes through a ByIdMap, and both
 * fall back on an unknown id, though not always to the same constant.
 */
package talvetec.bleachreborn.bleach.types;

import java.util.function.IntFunction;

import javax.annotation.Nullable;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Contract;

public enum HollowPart {
    ARMS(0, "arms"),
    HEAD(1, "head"),
    TORSO(2, "toso"),
    LEGS(3, "legs"),
    TAIL(4, "tail");

    /**
     * Package-private, so other classes in this package can read id and name directly; only name
     * also has a getter.
     */
    final int id;
    final String name;

    public String getName()
    {
        return name;
    }

    private HollowPart(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public enum Arms implements StringRepresentable
    {
        DEFAULT(0, "default"),
        GOLEM(1, "golem"),
        CLAW(2, "claw"),
        INSECT(3, "insect");

        /**
         * Matches serialized names exactly, so "claw" gives CLAW; both byName overloads go through
         * it.
         */
        public static final EnumCodec<Arms> CODEC = StringRepresentable.m_216439_(Arms::values);
        /**
         * Keyed by getId; with the ZERO strategy an id outside 0 to 3 gives DEFAULT instead of
         * throwing.
         */
        private static final IntFunction<Arms> BY_ID = ByIdMap.m_262839_(Arms::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

        final String name;
        final int id;

        private Arms(int id, String name)
        {
            this.id = id;
            this.name = name;
        }

        public int getId()
        {
            return this.id;
        }

        public String getName()
        {
            return name;
        }

        /**
         * Upper-cases the first character and lower-cases the rest, so "insect" becomes "Insect";
         * an empty name would throw, but no constant has one.
         */
        public String getNameCapitalized() { return getName().substring(0, 1).toUpperCase() + getName().substring(1).toLowerCase(); }

        /**
         * Scans for an equal id and returns DEFAULT for anything else, such as -1 or 4, so for
         * Arms it gives the same answer as byId for every int.
         */
        public static Arms getFromId(int id)
        {
            for (Arms e : values())
            {
                if (e.getId() == id)
                {
                    return e;
                }
            }

            return DEFAULT;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        public static Arms byId(int pId) { return BY_ID.apply(pId); }

        /**
         * This form never returns null, because DEFAULT is the fallback.
         */
        public static Arms byName(String pTargetName) { return byName(pTargetName, DEFAULT); }

        @Nullable
        @Contract("_,!null->!null;_,null->_")
        public static Arms byName(String pTargetName, @Nullable Arms pFallback) {
            // A null result means no exact name match.
            Arms result = CODEC.m_216455_(pTargetName);
            return result != null ? result : pFallback;
        }

    }

    /**
     * Same shape as Arms: ids 0 to 3 match positions, and byId, getFromId and the one-argument
     * byName all give DEFAULT when nothing matches.
     */
    public enum Legs implements StringRepresentable
    {
        DEFAULT(0, "default"),
        JUMPER(1, "jumper"),
        HEAVY(2, "heavy"),
        CRAWLER(3, "crawler");

        public static final StringRepresentable.EnumCodec<Legs> CODEC = StringRepresentable.m_216439_(Legs::values);
        private static final IntFunction<Legs> BY_ID = ByIdMap.m_262839_(Legs::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

        final String name;
        final int id;

        private Legs(int id, String name)
        {
            this.id = id;
            this.name = name;
        }

        public int getId()
        {
            return this.id;
        }

        public String getName()
        {
            return name;
        }

        public String getNameCapitalized() { return getName().substring(0, 1).toUpperCase() + getName().substring(1).toLowerCase(); }

        /**
         * For example, id 1 gives JUMPER and id 9 gives DEFAULT.
         */
        public static Legs getFromId(int id)
        {
            for (Legs e : values())
            {
                if (e.getId() == id)
                {
                    return e;
                }
            }

            return DEFAULT;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        public static Legs byId(int pId) { return BY_ID.apply(pId); }

        public static Legs byName(String pTargetName) { return byName(pTargetName, DEFAULT); }

        @Nullable
        @Contract("_,!null->!null;_,null->_")
        public static Legs byName(String pTargetName, @Nullable Legs pFallback) {
            Legs result = CODEC.m_216455_(pTargetName);
            return result != null ? result : pFallback;
        }

    }

    /**
     * Shares the name "insect" with Arms, but each codec searches only its own enum, so the string
     * resolves to Torsos.INSECT here and to Arms.INSECT there.
     */
    public enum Torsos implements StringRepresentable
    {
        DEFAULT(0, "default"),
        ARMORED(1, "armored"),
        SPIKED(2, "spiked"),
        INSECT(3, "insect");

        public static final EnumCodec<Torsos> CODEC = StringRepresentable.m_216439_(Torsos::values);
        private static final IntFunction<Torsos> BY_ID = ByIdMap.m_262839_(Torsos::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

        final String name;
        final int id;

        private Torsos(int id, String name)
        {
            this.id = id;
            this.name = name;
        }

        public int getId()
        {
            return this.id;
        }

        public String getName()
        {
            return name;
        }

        public String getNameCapitalized() { return getName().substring(0, 1).toUpperCase() + getName().substring(1).toLowerCase(); }

        /**
         * Any id other than 0 to 3 returns DEFAULT, the same answer byId gives.
         */
        public static Torsos getFromId(int id)
        {
            for (Torsos e : values())
            {
                if (e.getId() == id)
                {
                    return e;
                }
            }

            return DEFAULT;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        public static Torsos byId(int pId) { return BY_ID.apply(pId); }

        public static Torsos byName(String pTargetName) { return byName(pTargetName, DEFAULT); }

        @Nullable
        @Contract("_,!null->!null;_,null->_")
        public static Torsos byName(String pTargetName, @Nullable Torsos pFallback) {
            Torsos result = CODEC.m_216455_(pTargetName);
            return result != null ? result : pFallback;
        }

    }

    /**
     * Lookups behave as in Arms: byName("horned") gives HORNED, while an id such as 7 gives
     * DEFAULT from both byId and getFromId.
     */
    public enum Heads implements StringRepresentable
    {
        DEFAULT(0, "default"),
        SPITTER(1, "spitter"),
        HORNED(2, "horned"),
        HARD(3, "hard");

        public static final EnumCodec<Heads> CODEC = StringRepresentable.m_216439_(Heads::values);
        private static final IntFunction<Heads> BY_ID = ByIdMap.m_262839_(Heads::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

        final String name;
        final int id;

        private Heads(int id, String name)
        {
            this.id = id;
            this.name = name;
        }

        public int getId()
        {
            return this.id;
        }

        public String getName()
        {
            return name;
        }

        public String getNameCapitalized() { return getName().substring(0, 1).toUpperCase() + getName().substring(1).toLowerCase(); }

        public static Heads getFromId(int id)
        {
            for (Heads e : values())
            {
                if (e.getId() == id)
                {
                    return e;
                }
            }

            return DEFAULT;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        public static Heads byId(int pId) { return BY_ID.apply(pId); }

        public static Heads byName(String pTargetName) { return byName(pTargetName, DEFAULT); }

        @Nullable
        @Contract("_,!null->!null;_,null->_")
        public static Heads byName(String pTargetName, @Nullable Heads pFallback) {
            Heads result = CODEC.m_216455_(pTargetName);
            return result != null ? result : pFallback;
        }

    }

    public enum Tails implements StringRepresentable
    {
        DEFAULT(0, "default"),
        WOLF(1, "wolf"),
        SHARK(2, "shark"),
        SCORPION(3, "scorpion");

        public static final StringRepresentable.EnumCodec<Tails> CODEC = StringRepresentable.m_216439_(Tails::values);
        /**
         * An id outside 0 to 3 maps to DEFAULT here, which differs from getFromId.
         */
        private static final IntFunction<Tails> BY_ID = ByIdMap.m_262839_(Tails::getId, values(), ByIdMap.OutOfBoundsStrategy.ZERO);

        final String name;
        final int id;

        private Tails(int id, String name)
        {
            this.id = id;
            this.name = name;
        }

        public int getId()
        {
            return this.id;
        }

        public String getName()
        {
            return name;
        }

        public String getNameCapitalized() { return getName().substring(0, 1).toUpperCase() + getName().substring(1).toLowerCase(); }

        public static Tails getFromId(int id)
        {
            for (Tails e : values())
            {
                if (e.getId() == id)
                {
                    return e;
                }
            }

            // Unlike the other nested enums, an unknown id falls back to WOLF, so getFromId(9)
            // gives WOLF while byId(9) gives DEFAULT; the two lookups return different constants
            // for bad ids.
            return WOLF;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        public static Tails byId(int pId) { return BY_ID.apply(pId); }

        /**
         * The name fallback is DEFAULT, not the WOLF used by getFromId.
         */
        public static Tails byName(String pTargetName) { return byName(pTargetName, DEFAULT); }

        @Nullable
        @Contract("_,!null->!null;_,null->_")
        public static Tails byName(String pTargetName, @Nullable Tails pFallback) {
            Tails result = CODEC.m_216455_(pTargetName);
            return result != null ? result : pFallback;
        }

    }
}
