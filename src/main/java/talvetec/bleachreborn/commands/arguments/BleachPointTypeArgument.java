/*
 * Parses a point type name into a BleachPointType through BleachEnumArgument and reads it back
 * from a parsed command.
 */
package talvetec.bleachreborn.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.BleachPointType;

import net.minecraft.commands.CommandSourceStack;

/**
 * A point type by name, such as "kido" or "spirit", for /bleach points.
 */
public class BleachPointTypeArgument extends BleachEnumArgument<BleachPointType> {
    private BleachPointTypeArgument() {
        // An unknown name fails with argument.bleachreborn.point_type.invalid.
        super("point_type.invalid", BleachPointType::values, BleachPointType::byName);
    }

    public static BleachPointTypeArgument pointType() {
        return new BleachPointTypeArgument();
    }

    public static BleachPointType getType(CommandContext<CommandSourceStack> context, String name) {
        // context.getArgument fails if the argument under name is not a BleachPointType.
        return context.getArgument(name, BleachPointType.class);
    }
}
