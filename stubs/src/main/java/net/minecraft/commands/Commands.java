// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import java.util.List;
import java.util.Locale;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Commands {
    private static final Logger LOGGER = LoggerFactory.getLogger(Commands.class);
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /** The game's own commands that a player uses to reach the mod's branches, as plain state on the server. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Commands() {
        // Has no target argument, so it sets only the sender's own mode, unlike the game's
        // /gamemode <mode> [target].
        LiteralArgumentBuilder<CommandSourceStack> gamemode = m_82127_("gamemode").requires(s -> s.m_6761_(2));
        for (GameType mode : GameType.values())
            gamemode.then(m_82127_(mode.name().toLowerCase(Locale.ROOT)).executes(c -> {
                if (!c.getSource().m_230896_().f_8941_.changeGameModeForPlayer(mode)) return 0;
                return say(c.getSource(), "Set own game mode to " + title(mode) + " Mode");
            }));
        LiteralArgumentBuilder<CommandSourceStack> gamerule = m_82127_("gamerule").requires(s -> s.m_6761_(2));
        GameRules.visitGameRuleTypes((key, type) -> gamerule.then(m_82127_(key.m_46328_())
            .executes(c -> say(c.getSource(), "Gamerule " + key + " is currently set to: " + c.getSource().m_81377_().m_129900_().m_46170_((GameRules.Key) key)))
            .then(m_82129_("value", type.argument()).executes(c -> {
                GameRules.Value value = c.getSource().m_81377_().m_129900_().m_46170_((GameRules.Key) key);
                value.setFromString(String.valueOf(c.getArgument("value", Object.class)));
                return say(c.getSource(), "Gamerule " + key + " is now set to: " + value);
            }))));
        LiteralArgumentBuilder<CommandSourceStack> difficulty = m_82127_("difficulty")
            .executes(c -> say(c.getSource(), "The difficulty is " + title(c.getSource().m_81377_().getDifficulty())));
        for (Difficulty d : Difficulty.values())
            difficulty.then(m_82127_(d.name().toLowerCase(Locale.ROOT)).requires(s -> s.m_6761_(2)).executes(c -> {
                MinecraftServer server = c.getSource().m_81377_();
                if (server.getDifficulty() == d) {
                    c.getSource().m_81352_(Component.m_237113_("The difficulty did not change; it is already set to " + title(d)));
                    return 0;
                }
                server.setDifficulty(d);
                return say(c.getSource(), "The difficulty has been set to " + title(d));
            }));
        LiteralArgumentBuilder<CommandSourceStack> weather = m_82127_("weather").requires(s -> s.m_6761_(2));
        // Offers clear and rain only, with no thunder and none of the duration argument the game
        // has.
        for (String kind : List.of("clear", "rain"))
            weather.then(m_82127_(kind).executes(c -> {
                c.getSource().m_81377_().setRaining(kind.equals("rain"));
                return say(c.getSource(), "Set the weather to " + kind);
            }));
        List.of(gamemode, gamerule, difficulty, weather).forEach(dispatcher::register);
    }

    private static int say(CommandSourceStack source, String text) {
        source.m_288197_(() -> Component.m_237113_(text), true);
        return 1;
    }

    private static String title(Enum<?> value) {
        return value.name().charAt(0) + value.name().substring(1).toLowerCase(Locale.ROOT);
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; }
    public int m_230957_(CommandSourceStack source, String command) {
        if (command.startsWith("/")) command = command.substring(1);
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) { source.m_81352_(Component.m_237113_(e.getMessage())); } catch (RuntimeException e) {
            LOGGER.error("Command exception: /{}", command, e);
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e));
        }
        return 0;
    }
    /**
     * Sends no packet, unlike the game, and only walks the nodes the player's source can use and
     * unpacks each argument type, so an unregistered type throws here.
     */
    public void m_82095_(ServerPlayer player) { send(dispatcher.getRoot(), player.m_20203_()); }
    private static void send(CommandNode<CommandSourceStack> node, CommandSourceStack source) {
        for (CommandNode<CommandSourceStack> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child instanceof ArgumentCommandNode<CommandSourceStack, ?> argument) ArgumentTypeInfos.unpack(argument.getType());
            send(child, source);
        }
    }
}
