/*
 * Parses a toggle name into a BleachToggleType through BleachEnumArgument and reads it back from a
 * parsed command.
 */
package talvetec.bleachreborn.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.BleachToggleType;

import net.minecraft.commands.CommandSourceStack;

/**
 * A toggle by name, such as "hollow" or "3d", for /bleachplayer toggle.
 */
public class BleachToggleTypeArgument extends BleachEnumArgument<BleachToggleType> {
    private BleachToggleTypeArgument() {
        // An unknown name fails with argument.bleachreborn.toggle_type.invalid.
        super("toggle_type.invalid", BleachToggleType::values, BleachToggleType::byName);
    }

    public static BleachToggleTypeArgument toggleType() {
        return new BleachToggleTypeArgument();
    }

    public static BleachToggleType getType(CommandContext<CommandSourceStack> context, String name) {
        // context.getArgument fails if the argument under name is not a BleachToggleType.
        return context.getArgument(name, BleachToggleType.class);
    }
}
