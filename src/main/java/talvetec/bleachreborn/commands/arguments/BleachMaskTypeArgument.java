/*
 * Parses a mask name into a VizardMaskType through BleachEnumArgument and reads it back from a
 * parsed command.
 */
package talvetec.bleachreborn.commands.arguments;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.VizardMaskType;

import net.minecraft.commands.CommandSourceStack;

/**
 * A Vizard mask by name, such as "bat" or "wolf", for /bleach mask.
 */
public class BleachMaskTypeArgument extends BleachEnumArgument<VizardMaskType> {
    private BleachMaskTypeArgument() {
        // An unknown name fails with argument.bleachreborn.mask_type.invalid.
        super("mask_type.invalid", VizardMaskType::values, VizardMaskType::byName);
    }

    public static BleachMaskTypeArgument setType() {
        return new BleachMaskTypeArgument();
    }

    public static VizardMaskType getType(CommandContext<CommandSourceStack> context, String name) {
        // context.getArgument fails if the argument under name is not a VizardMaskType.
        return context.getArgument(name, VizardMaskType.class);
    }
}
