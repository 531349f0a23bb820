/*
 * Parses a faction name into a BleachFaction through BleachEnumArgument and reads it back from a
 * parsed command.
 */
package talvetec.bleachreborn.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.BleachFaction;

import net.minecraft.commands.CommandSourceStack;

/**
 * A faction by name, such as "shinigami" or "quincy", for /bleach faction.
 */
public class BleachFactionTypeArgument extends BleachEnumArgument<BleachFaction> {
    private BleachFactionTypeArgument() {
        // An unknown name fails with argument.bleachreborn.faction_type.invalid.
        super("faction_type.invalid", BleachFaction::values, BleachFaction::byName);
    }

    public static BleachFactionTypeArgument setType() {
        return new BleachFactionTypeArgument();
    }

    public static BleachFaction getType(CommandContext<CommandSourceStack> context, String name) {
        // context.getArgument fails if the argument under name is not a BleachFaction.
        return context.getArgument(name, BleachFaction.class);
    }
}
