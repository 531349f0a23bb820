/*
 * Argument type for Hollow tail parts. partType() is registered on a command node. getType()
 * fetches the parsed HollowPart.Tails from the context using that node's argument name.
 */
package talvetec.bleachreborn.commands.arguments.hollow;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.commands.arguments.BleachEnumArgument;

import net.minecraft.commands.CommandSourceStack;

/**
 * A Hollow tail part by name, such as "shark", for /bleach hollow_parts tail.
 */
public class BleachHollowPartTailsArgument extends BleachEnumArgument<HollowPart.Tails> {
    /**
     * Kept private so partType() is the single entry point. The invalid key, the Tails values and
     * byName are passed to BleachEnumArgument.
     */
    private BleachHollowPartTailsArgument() {
        super("hollow_part_tails.invalid", HollowPart.Tails::values, HollowPart.Tails::byName);
    }

    /**
     * Creates a new instance per call.
     */
    public static BleachHollowPartTailsArgument partType() {
        return new BleachHollowPartTailsArgument();
    }

    /**
     * Brigadier raises IllegalArgumentException if no argument carries this name or its value is
     * not a Tails.
     */
    public static HollowPart.Tails getType(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, HollowPart.Tails.class);
    }
}
