/*
 * Arm piece screen: lists every HollowPart.Arms value by capitalized name in declaration order; a
 * click sends that index as an ARMS piece.
 */
package talvetec.bleachreborn.screen.hollow;

import java.util.stream.Stream;

import talvetec.bleachreborn.bleach.types.HollowPart;

import net.minecraft.world.entity.player.Player;

public class GuiArmOptions extends GuiHollowSelect {
    public GuiArmOptions(Player player) {
        super(player, "arms", HollowPart.ARMS, Stream.of(HollowPart.Arms.values()).map(HollowPart.Arms::getNameCapitalized));
    }
}
