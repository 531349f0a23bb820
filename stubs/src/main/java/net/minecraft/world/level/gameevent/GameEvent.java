// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.gameevent;

/** A vibration-causing happening; the level records the ones emitted. */
public class GameEvent {
    public static final GameEvent f_157792_ = new GameEvent("f_157792_");
    public static final GameEvent f_223707_ = new GameEvent("f_223707_");
    private final String name;

    public GameEvent(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
