// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ScoreHolderArgument;

public class ArgumentTypeInfos {
    private static final Map<Class<?>, ArgumentTypeInfo<?, ?>> BY_CLASS = new HashMap<>();

    static { // the game's own types (their settings are not carried here)
        registerByClass(BoolArgumentType.class, SingletonArgumentInfo.m_235451_(BoolArgumentType::bool));
        registerByClass(FloatArgumentType.class, SingletonArgumentInfo.m_235451_(() -> FloatArgumentType.floatArg(-Float.MAX_VALUE)));
        registerByClass(IntegerArgumentType.class, SingletonArgumentInfo.m_235451_(IntegerArgumentType::integer));
        registerByClass(StringArgumentType.class, SingletonArgumentInfo.m_235451_(StringArgumentType::word));
        registerByClass(EntityArgument.class, SingletonArgumentInfo.m_235451_(EntityArgument::m_91470_));
        registerByClass(ScoreHolderArgument.class, SingletonArgumentInfo.m_235451_(ScoreHolderArgument::m_108239_));
    }

    public static <A extends ArgumentType<?>, T extends ArgumentTypeInfo.Template<A>, I extends ArgumentTypeInfo<A, T>> I registerByClass(Class<A> clazz, I info) {
        BY_CLASS.put(clazz, info);
        return info;
    }

    /** What the command tree sent to a player carries for an argument; a class never registered is refused, as the game does. */
    @SuppressWarnings("unchecked")
    public static <A extends ArgumentType<?>> ArgumentTypeInfo.Template<A> unpack(A argument) {
        ArgumentTypeInfo<A, ?> info = (ArgumentTypeInfo<A, ?>) BY_CLASS.get(argument.getClass());
        if (info == null) throw new IllegalArgumentException("Unrecognized argument type " + argument.getClass().getName());
        return info.unpack(argument);
    }
}
