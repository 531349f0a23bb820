// Small working replacement for Brigadier: only what the mod calls.
package com.mojang.brigadier;

public record LiteralMessage(String text) implements Message {
    public String getString() { return text; }
}
