/*
 * Tail piece screen: lists every HollowPart.Tails value by capitalized name in declaration order;
 * a click sends that index as a TAIL piece.
 */
package talvetec.bleachreborn.screen.hollow;

import java.util.stream.Stream;

import talvetec.bleachreborn.bleach.types.HollowPart;

import net.minecraft.world.entity.player.Player;

public class GuiTailOptions extends GuiHollowSelect {
    public GuiTailOptions(Player player) {
        super(player, "tail", HollowPart.TAIL, Stream.of(HollowPart.Tails.values()).map(HollowPart.Tails::getNameCapitalized));
    }
}
