/*
 * Brigadier argument for Hollow arm parts. partType() supplies the argument type for a command
 * node. getType() reads the parsed HollowPart.Arms back under the name that node was given.
 */
package talvetec.bleachreborn.commands.arguments.hollow;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.commands.arguments.BleachEnumArgument;

import net.minecraft.commands.CommandSourceStack;

/**
 * A Hollow arm part by name, such as "claw", for /bleach hollow_parts arms.
 */
public class BleachHollowPartArmsArgument extends BleachEnumArgument<HollowPart.Arms> {
    /**
     * Private, so partType() is the only way to get one. The error key, the value list and the
     * name lookup go to BleachEnumArgument.
     */
    private BleachHollowPartArmsArgument() {
        super("hollow_part_arms.invalid", HollowPart.Arms::values, HollowPart.Arms::byName);
    }

    /**
     * Each call returns a new instance.
     */
    public static BleachHollowPartArmsArgument partType() {
        return new BleachHollowPartArmsArgument();
    }

    /**
     * Brigadier's getArgument throws IllegalArgumentException when no argument has this name or
     * its value is not an Arms.
     */
    public static HollowPart.Arms getType(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, HollowPart.Arms.class);
    }
}
