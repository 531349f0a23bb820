// Small working replacement for Brigadier: only what the mod calls.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class SimpleCommandExceptionType {
    private final Message message;

    public SimpleCommandExceptionType(Message message) { this.message = message; }
    /**
     * With no input the cursor is 0 here; Brigadier's create sets it to -1.
     */
    public CommandSyntaxException create() { return new CommandSyntaxException(message, null, 0); }
    public CommandSyntaxException createWithContext(StringReader reader) { return new CommandSyntaxException(message, reader.getString(), reader.getCursor()); }
}
