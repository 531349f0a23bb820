// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/** Asks for the field-of-view factor of the player's view; listeners may replace it. */
public class ComputeFovModifierEvent extends Event {
    private final Player player;
    private float newFovModifier;
    public ComputeFovModifierEvent(Player player, float fovModifier) { this.player = player; newFovModifier = fovModifier; }
    public Player getPlayer() { return player; }
    public float getNewFovModifier() { return newFovModifier; }
    public void setNewFovModifier(float newFovModifier) { this.newFovModifier = newFovModifier; }
}
