/*
 * Parses an unlock name into a BleachUnlockType through BleachEnumArgument.
 */
package talvetec.bleachreborn.commands.arguments;

import talvetec.bleachreborn.bleach.types.BleachUnlockType;

/**
 * An unlock type by name, "bankai" or "cap".
 */
public class BleachUnlockTypeArgument extends BleachEnumArgument<BleachUnlockType> {
    private BleachUnlockTypeArgument() {
        // An unknown name fails with argument.bleachreborn.unlock_type.invalid.
        super("unlock_type.invalid", BleachUnlockType::values, BleachUnlockType::byName);
    }

    public static BleachUnlockTypeArgument unlockType() {
        return new BleachUnlockTypeArgument();
    }
}
