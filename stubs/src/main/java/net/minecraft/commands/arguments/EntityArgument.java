// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    private static final SimpleCommandExceptionType NO_PLAYERS = new SimpleCommandExceptionType(Component.m_237113_("No player was found"));
    public static EntityArgument m_91470_() { return new EntityArgument(); }
    @Override
    public String parse(StringReader reader) {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        return reader.getString().substring(start, reader.getCursor());
    }
    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String token = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> all = source.m_81377_().m_6846_().m_11314_();
        List<ServerPlayer> found = switch (token) {
            case "@s" -> source.m_230896_() == null ? List.of() : List.of(source.m_230896_());
            // @p is the sender or else the first player listed, where the game picks the player
            // nearest the source.
            case "@p" -> source.m_230896_() != null ? List.of(source.m_230896_()) : all.stream().limit(1).toList();
            case "@a" -> all;
            // Other tokens are exact names, with no @r or bracketed options.
            default -> all.stream().filter(p -> p.m_6302_().equals(token)).toList();
        };
        if (found.isEmpty()) throw NO_PLAYERS.create();
        return found;
    }
}
