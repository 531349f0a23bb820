// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.extensions.common;

/**
 * An item's client-side extras. The mod returns its item renderer (a BlockEntityWithoutLevelRenderer) from
 * getCustomRenderer(); the stand-in declares it as Object so that items need no client classes.
 */
public interface IClientItemExtensions {
    default Object getCustomRenderer() { return null; }
}
