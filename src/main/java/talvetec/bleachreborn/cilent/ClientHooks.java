/*
 * Holds one ExtendedPlayer and one int in static fields for client code. The player getters build
 * the cached ExtendedPlayer the first time it is missing, and set replaces it.
 */
package talvetec.bleachreborn.cilent;

import talvetec.bleachreborn.bleach.ExtendedPlayer;

import net.minecraft.world.entity.player.Player;

public class ClientHooks {
    private static ExtendedPlayer prop;
    private static int test;

    public static void set(ExtendedPlayer prop) {
        ClientHooks.prop = prop;
    }

    public static ExtendedPlayer getProp() {
        if (prop == null) {
            prop = new ExtendedPlayer();
        }
        return prop;
    }

    /**
     * Only a call made while the cache is null uses the given player. Later calls return the
     * cached object for any player passed, until set stores another.
     */
    public static ExtendedPlayer getProp(Player player) {
        if (prop == null) {
            prop = ExtendedPlayer.get(player);
        }
        return prop;
    }

    public static void set(int test) {
        ClientHooks.test = test;
    }

    public static int getTest() {
        return test;
    }
}
