/*
 * Brigadier argument for Hollow leg parts. partType() gives the argument type used when declaring
 * the node. getType() returns the parsed HollowPart.Legs for that node's name.
 */
package talvetec.bleachreborn.commands.arguments.hollow;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.commands.arguments.BleachEnumArgument;

import net.minecraft.commands.CommandSourceStack;

/**
 * A Hollow leg part by name, such as "jumper", for /bleach hollow_parts legs.
 */
public class BleachHollowPartLegsArgument extends BleachEnumArgument<HollowPart.Legs> {
    /**
     * Private constructor, so instances come only from partType(). The key, Legs values and byName
     * go to BleachEnumArgument.
     */
    private BleachHollowPartLegsArgument() {
        super("hollow_part_legs.invalid", HollowPart.Legs::values, HollowPart.Legs::byName);
    }

    /**
     * Returns a new instance each time.
     */
    public static BleachHollowPartLegsArgument partType() {
        return new BleachHollowPartLegsArgument();
    }

    /**
     * Throws IllegalArgumentException, from Brigadier, when the name is missing or maps to a
     * non-Legs value.
     */
    public static HollowPart.Legs getType(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, HollowPart.Legs.class);
    }
}
