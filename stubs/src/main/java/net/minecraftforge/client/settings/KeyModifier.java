// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.settings;

public enum KeyModifier { NONE, SHIFT }
