/*
 * Parses a zanpakuto type name into a BleachZanpakutoType through BleachEnumArgument and reads it
 * back from a parsed command.
 */
package talvetec.bleachreborn.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.BleachZanpakutoType;

import net.minecraft.commands.CommandSourceStack;

/**
 * A zanpakuto type by name, such as "fire" or "ice", for /bleach zanpakuto.
 */
public class BleachZanpakutoTypeArgument extends BleachEnumArgument<BleachZanpakutoType> {
    private BleachZanpakutoTypeArgument() {
        // An unknown name fails with argument.bleachreborn.zanpakuto_type.invalid.
        super("zanpakuto_type.invalid", BleachZanpakutoType::values, BleachZanpakutoType::byName);
    }

    public static BleachZanpakutoTypeArgument setType() {
        return new BleachZanpakutoTypeArgument();
    }

    public static BleachZanpakutoType getType(CommandContext<CommandSourceStack> context, String name) {
        // context.getArgument fails if the argument under name is not a BleachZanpakutoType.
        return context.getArgument(name, BleachZanpakutoType.class);
    }
}
