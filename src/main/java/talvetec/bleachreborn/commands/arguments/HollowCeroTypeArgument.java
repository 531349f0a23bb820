/*
 * Parses a cero colour name into a HollowCeroColorType through BleachEnumArgument and reads it
 * back from a parsed command.
 */
package talvetec.bleachreborn.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.HollowCeroColorType;

import net.minecraft.commands.CommandSourceStack;

/**
 * A cero colour by name, such as "crimson" or "blue", for /bleach cero_color.
 */
public class HollowCeroTypeArgument extends BleachEnumArgument<HollowCeroColorType> {
    private HollowCeroTypeArgument() {
        // An unknown name fails with argument.bleachreborn.cero_color_type.invalid.
        super("cero_color_type.invalid", HollowCeroColorType::values, HollowCeroColorType::byName);
    }

    public static HollowCeroTypeArgument setType() {
        return new HollowCeroTypeArgument();
    }

    public static HollowCeroColorType getType(CommandContext<CommandSourceStack> context, String name) {
        // context.getArgument fails if the argument under name is not a HollowCeroColorType.
        return context.getArgument(name, HollowCeroColorType.class);
    }
}
