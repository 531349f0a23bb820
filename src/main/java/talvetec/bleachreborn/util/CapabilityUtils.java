package talvetec.bleachreborn.util;

import talvetec.bleachreborn.bleach.ExtendedPlayer;

import net.minecraft.world.entity.player.Player;

public class CapabilityUtils {

    /** The player's bleach data, the same object as the BLEACH_PLAYER capability. */
    public static ExtendedPlayer getProps(Player player) {
        return ExtendedPlayer.get(player);
    }
}
