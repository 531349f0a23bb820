/*
 * Parses a flag name into a BleachSetType through BleachEnumArgument and reads it back from a
 * parsed command.
 */
package talvetec.bleachreborn.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.BleachSetType;

import net.minecraft.commands.CommandSourceStack;

/**
 * A flag by name, such as "bankai" or "unlock_cap", for /bleach set.
 */
public class BleachSetTypeArgument extends BleachEnumArgument<BleachSetType> {
    private BleachSetTypeArgument() {
        // An unknown name fails with argument.bleachreborn.set_type.invalid.
        super("set_type.invalid", BleachSetType::values, BleachSetType::byName);
    }

    public static BleachSetTypeArgument setType() {
        return new BleachSetTypeArgument();
    }

    public static BleachSetType getType(CommandContext<CommandSourceStack> context, String name) {
        // context.getArgument fails if the argument under name is not a BleachSetType.
        return context.getArgument(name, BleachSetType.class);
    }
}
