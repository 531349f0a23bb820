// Small working replacement for Brigadier: only what the mod calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

/**
 * Unlike Brigadier, there is no getLiteral accessor.
 */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    protected LiteralArgumentBuilder<S> getThis() { return this; }
    public LiteralCommandNode<S> build() { return (LiteralCommandNode<S>) super.build(); }
    protected LiteralCommandNode<S> createNode() { return new LiteralCommandNode<>(literal, command, requirement); }
}
