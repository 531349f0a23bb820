/*
 * Torso piece screen: lists every HollowPart.Torsos value by capitalized name in declaration
 * order; a click sends that index as a TORSO piece.
 */
package talvetec.bleachreborn.screen.hollow;

import java.util.stream.Stream;

import talvetec.bleachreborn.bleach.types.HollowPart;

import net.minecraft.world.entity.player.Player;

public class GuiTorsoOptions extends GuiHollowSelect {
    public GuiTorsoOptions(Player player) {
        super(player, "torso", HollowPart.TORSO, Stream.of(HollowPart.Torsos.values()).map(HollowPart.Torsos::getNameCapitalized));
    }
}
