// Small working replacement for Brigadier: only what the mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Unlike Brigadier, there is no no-argument floatArg, getMinimum or getMaximum.
 */
public class FloatArgumentType implements ArgumentType<Float> {
    private static final BuiltInExceptions ERRORS = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum) { this.minimum = minimum; this.maximum = maximum; }
    public static FloatArgumentType floatArg(float min) { return floatArg(min, Float.MAX_VALUE); }
    public static FloatArgumentType floatArg(float min, float max) { return new FloatArgumentType(min, max); }
    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }

    public Float parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        float result = reader.readFloat();
        if (result >= minimum && result <= maximum) return result;
        reader.setCursor(start);
        throw (result < minimum ? ERRORS.floatTooLow() : ERRORS.floatTooHigh()).createWithContext(reader, result, result < minimum ? minimum : maximum);
    }
}
