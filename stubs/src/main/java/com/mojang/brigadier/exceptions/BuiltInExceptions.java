// Small working replacement for Brigadier: only what the mod calls.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

public class BuiltInExceptions {
    /**
     * Each getter builds a new exception type on every call, where Brigadier returns one shared
     * instance per kind, so comparing types by identity fails here.
     */
    private static SimpleCommandExceptionType simple(String text) { return new SimpleCommandExceptionType(new LiteralMessage(text)); }
    private static DynamicCommandExceptionType dynamic(String format) { return new DynamicCommandExceptionType(a -> new LiteralMessage(String.format(format, a))); }
    /** Arguments are (found, limit). */
    private static Dynamic2CommandExceptionType range(String what) {
        return new Dynamic2CommandExceptionType((found, limit) -> new LiteralMessage(what + limit + ", found " + found));
    }

    public Dynamic2CommandExceptionType integerTooLow() { return range("Integer must not be less than "); }
    public Dynamic2CommandExceptionType integerTooHigh() { return range("Integer must not be more than "); }
    public Dynamic2CommandExceptionType floatTooLow() { return range("Float must not be less than "); }
    public Dynamic2CommandExceptionType floatTooHigh() { return range("Float must not be more than "); }
    public DynamicCommandExceptionType readerInvalidBool() { return dynamic("Invalid bool, expected true or false but found '%s'"); }
    public SimpleCommandExceptionType readerExpectedBool() { return simple("Expected bool"); }
    public DynamicCommandExceptionType readerInvalidInt() { return dynamic("Invalid integer '%s'"); }
    public SimpleCommandExceptionType readerExpectedInt() { return simple("Expected integer"); }
    public DynamicCommandExceptionType readerInvalidFloat() { return dynamic("Invalid float '%s'"); }
    public SimpleCommandExceptionType readerExpectedFloat() { return simple("Expected float"); }
    public SimpleCommandExceptionType dispatcherUnknownCommand() { return simple("Unknown or incomplete command"); }
    public SimpleCommandExceptionType dispatcherUnknownArgument() { return simple("Incorrect argument for command"); }
    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return simple("Expected whitespace to end one argument, but found trailing data"); }
}
