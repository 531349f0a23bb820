/*
 * Head piece screen: lists every HollowPart.Heads value by capitalized name in declaration order;
 * a click sends that index as a HEAD piece.
 */
package talvetec.bleachreborn.screen.hollow;

import java.util.stream.Stream;

import talvetec.bleachreborn.bleach.types.HollowPart;

import net.minecraft.world.entity.player.Player;

public class GuiHeadOptions extends GuiHollowSelect {
    public GuiHeadOptions(Player player) {
        super(player, "head", HollowPart.HEAD, Stream.of(HollowPart.Heads.values()).map(HollowPart.Heads::getNameCapitalized));
    }
}
