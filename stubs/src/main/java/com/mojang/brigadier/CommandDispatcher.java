// Small working replacement for Brigadier: only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final BuiltInExceptions ERRORS = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }
    public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }
    public ParseResults<S> parse(String command, S source) { return parseNodes(root, new StringReader(command), new CommandContext<>(source)); }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Runs the matched command once; Brigadier also follows redirects and forks and reports to a
     * result consumer, none of which exists here.
     */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        CommandContext<S> context = parse.getContext();
        if (parse.getReader().canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            throw (context.getNodes().isEmpty() ? ERRORS.dispatcherUnknownCommand() : ERRORS.dispatcherUnknownArgument()).createWithContext(parse.getReader());
        }
        if (context.getCommand() == null) throw ERRORS.dispatcherUnknownCommand().createWithContext(parse.getReader());
        return context.getCommand().run(context);
    }

    /** Tries each child that may come next; of the branches that parse, one that reads the whole line without errors wins. */
    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContext<S> context) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        List<ParseResults<S>> potentials = new ArrayList<>();
        for (CommandNode<S> child : node.getRelevantNodes(original)) {
            if (!child.canUse(context.getSource())) continue;
            CommandContext<S> branch = context.copy();
            StringReader reader = new StringReader(original);
            try {
                // A RuntimeException from parsing escapes the whole parse here; Brigadier records
                // it as that branch's error and goes on to the other children.
                child.parse(reader, branch);
                if (reader.canRead() && reader.peek() != ' ') throw ERRORS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            branch.withNode(child);
            if (reader.canRead(2)) {
                reader.skip();
                potentials.add(parseNodes(child, reader, branch));
            } else {
                potentials.add(new ParseResults<>(branch, reader, Map.of()));
            }
        }
        if (potentials.isEmpty()) return new ParseResults<>(context, original, errors);
        potentials.sort(Comparator.comparing((ParseResults<S> p) -> p.getReader().canRead()).thenComparing(p -> !p.getExceptions().isEmpty()));
        return potentials.get(0);
    }
}
