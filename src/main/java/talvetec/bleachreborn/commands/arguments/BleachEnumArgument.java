package talvetec.bleachreborn.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;

/**
 * Shared parser of the mod's enum arguments: one unquoted word, looked up by the enum's
 * byName(name, null), so an unknown word is refused with the type's own
 * "argument.bleachreborn.*" message instead of falling back to a default constant.
 * The values are read only when parsing or suggesting, because some of these enums
 * (BleachSkill, VizardMaskType) must not load before the items are registered.
 */
public abstract class BleachEnumArgument<E extends StringRepresentable> implements ArgumentType<E> {
    private final DynamicCommandExceptionType errorInvalid;
    private final Supplier<E[]> values;
    private final BiFunction<String, E, E> byName;

    protected BleachEnumArgument(String errorKey, Supplier<E[]> values, BiFunction<String, E, E> byName) {
        this.errorInvalid = new DynamicCommandExceptionType(
                (name) -> Component.m_237110_("argument.bleachreborn." + errorKey, name));
        this.values = values;
        this.byName = byName;
    }

    @Override
    public E parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String name = reader.readUnquotedString();
        E type = byName.apply(name, null);
        if (type == null) {
            reader.setCursor(start);
            throw errorInvalid.createWithContext(reader, name);
        }
        return type;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return SharedSuggestionProvider.m_82981_(Arrays.stream(values.get()).map(StringRepresentable::m_7912_), builder);
    }
}
