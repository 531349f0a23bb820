// Small working replacement for Brigadier: only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.IntPredicate;

public class StringReader {
    private static final BuiltInExceptions ERRORS = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public StringReader(StringReader other) { this.string = other.string; this.cursor = other.cursor; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }

    private String readWhile(IntPredicate allowed) {
        int start = cursor;
        while (canRead() && allowed.test(peek())) skip();
        return string.substring(start, cursor);
    }

    public String readUnquotedString() {
        return readWhile(c -> c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || "_-.+".indexOf(c) >= 0);
    }

    public int readInt() throws CommandSyntaxException { return (int) readNumber(true); }
    public float readFloat() throws CommandSyntaxException { return (float) readNumber(false); }

    private double readNumber(boolean integer) throws CommandSyntaxException {
        int start = cursor;
        String number = readWhile(c -> c >= '0' && c <= '9' || c == '.' || c == '-');
        if (number.isEmpty()) throw (integer ? ERRORS.readerExpectedInt() : ERRORS.readerExpectedFloat()).createWithContext(this);
        try {
            return integer ? Integer.parseInt(number) : Float.parseFloat(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw (integer ? ERRORS.readerInvalidInt() : ERRORS.readerInvalidFloat()).createWithContext(this, number);
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        // Only an unquoted word is read here; Brigadier's readBoolean reads through readString, so
        // it also accepts a quoted "true".
        String value = readUnquotedString();
        if (value.isEmpty()) throw ERRORS.readerExpectedBool().createWithContext(this);
        if (value.equals("true") || value.equals("false")) return value.equals("true");
        cursor = start;
        throw ERRORS.readerInvalidBool().createWithContext(this, value);
    }
}
