/*
 * Parses a reset name into a BleachResetType through BleachEnumArgument and reads it back from a
 * parsed command.
 */
package talvetec.bleachreborn.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.BleachResetType;

import net.minecraft.commands.CommandSourceStack;

/**
 * What to reset, "hollow", "spirit" or "zanpakuto", for /bleach reset.
 */
public class BleachResetTypeArgument extends BleachEnumArgument<BleachResetType> {
    private BleachResetTypeArgument() {
        // An unknown name fails with argument.bleachreborn.reset.invalid.
        super("reset.invalid", BleachResetType::values, BleachResetType::byName);
    }

    public static BleachResetTypeArgument resetType() {
        return new BleachResetTypeArgument();
    }

    public static BleachResetType getType(CommandContext<CommandSourceStack> context, String name) {
        // context.getArgument fails if the argument under name is not a BleachResetType.
        return context.getArgument(name, BleachResetType.class);
    }
}
