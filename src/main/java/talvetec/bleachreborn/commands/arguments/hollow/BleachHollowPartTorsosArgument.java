/*
 * Brigadier argument for Hollow torso parts. partType() provides the type for a command node.
 * getType() reads back the HollowPart.Torsos parsed under the same argument name.
 */
package talvetec.bleachreborn.commands.arguments.hollow;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.commands.arguments.BleachEnumArgument;

import net.minecraft.commands.CommandSourceStack;

/**
 * A Hollow torso part by name, such as "armored", for /bleach hollow_parts torso.
 */
public class BleachHollowPartTorsosArgument extends BleachEnumArgument<HollowPart.Torsos> {
    /**
     * Private; use partType(). It hands BleachEnumArgument the invalid-name key together with the
     * Torsos values and byName lookup.
     */
    private BleachHollowPartTorsosArgument() {
        super("hollow_part_torsos.invalid", HollowPart.Torsos::values, HollowPart.Torsos::byName);
    }

    /**
     * A new instance on every call.
     */
    public static BleachHollowPartTorsosArgument partType() {
        return new BleachHollowPartTorsosArgument();
    }

    /**
     * Throws Brigadier's IllegalArgumentException for an unknown name or a value that is not a
     * Torsos.
     */
    public static HollowPart.Torsos getType(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, HollowPart.Torsos.class);
    }
}
