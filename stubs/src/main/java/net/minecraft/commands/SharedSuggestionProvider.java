// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public interface SharedSuggestionProvider {
    Collection<String> m_5982_();
    static CompletableFuture<Suggestions> m_82981_(Stream<String> names, SuggestionsBuilder builder) {
        String typed = builder.getRemainingLowerCase();
        // Matches prefixes only, where the game also matches after any underscore.
        names.filter(n -> n.toLowerCase().startsWith(typed)).forEach(builder::suggest);
        return builder.buildFuture();
    }
}
