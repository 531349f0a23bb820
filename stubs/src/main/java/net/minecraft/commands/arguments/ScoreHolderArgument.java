// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

public class ScoreHolderArgument implements ArgumentType<String> {
    private static final SimpleCommandExceptionType NO_RESULTS = new SimpleCommandExceptionType(Component.m_237113_("No entity was found"));
    public static final SuggestionProvider<CommandSourceStack> f_108210_ =
            (context, builder) -> SharedSuggestionProvider.m_82981_(context.getSource().m_5982_().stream(), builder);
    public static ScoreHolderArgument m_108239_() { return new ScoreHolderArgument(); }
    @Override
    public String parse(StringReader reader) {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        return reader.getString().substring(start, reader.getCursor());
    }
    public static Collection<String> m_108246_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String token = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        List<String> names = switch (token) {
            // '*' means online players here, where the game takes every name its scoreboard
            // tracks.
            case "*", "@a" -> List.copyOf(source.m_5982_());
            // @p means only the sender, where the game picks the player nearest the source.
            case "@s", "@p" -> source.m_230896_() == null ? List.of() : List.of(source.m_230896_().m_6302_());
            default -> List.of(token);
        };
        if (names.isEmpty()) throw NO_RESULTS.create();
        return names;
    }
}
