/*
 * Command argument type for Hollow head parts. partType() is handed to the command builder, and
 * getType() later pulls the matching HollowPart.Heads out of the context by argument name.
 */
package talvetec.bleachreborn.commands.arguments.hollow;

import com.mojang.brigadier.context.CommandContext;

import talvetec.bleachreborn.bleach.types.HollowPart;
import talvetec.bleachreborn.commands.arguments.BleachEnumArgument;

import net.minecraft.commands.CommandSourceStack;

/**
 * A Hollow head part by name, such as "spitter", for /bleach hollow_parts head.
 */
public class BleachHollowPartHeadArgument extends BleachEnumArgument<HollowPart.Heads> {
    /**
     * Only reachable through partType(). BleachEnumArgument receives the invalid-name key plus the
     * Heads values and byName lookup.
     */
    private BleachHollowPartHeadArgument() {
        super("hollow_part_heads.invalid", HollowPart.Heads::values, HollowPart.Heads::byName);
    }

    /**
     * Builds a fresh instance on every call.
     */
    public static BleachHollowPartHeadArgument partType() {
        return new BleachHollowPartHeadArgument();
    }

    /**
     * Fails with Brigadier's IllegalArgumentException if the name is unknown or holds another
     * type.
     */
    public static HollowPart.Heads getType(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, HollowPart.Heads.class);
    }
}
