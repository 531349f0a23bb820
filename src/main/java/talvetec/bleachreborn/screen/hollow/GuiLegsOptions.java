/*
 * Leg piece screen: lists every HollowPart.Legs value by capitalized name in declaration order; a
 * click sends that index as a LEGS piece.
 */
package talvetec.bleachreborn.screen.hollow;

import java.util.stream.Stream;

import talvetec.bleachreborn.bleach.types.HollowPart;

import net.minecraft.world.entity.player.Player;

public class GuiLegsOptions extends GuiHollowSelect {
    public GuiLegsOptions(Player player) {
        super(player, "legs", HollowPart.LEGS, Stream.of(HollowPart.Legs.values()).map(HollowPart.Legs::getNameCapitalized));
    }
}
