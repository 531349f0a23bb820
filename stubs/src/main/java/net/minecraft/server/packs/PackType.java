// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.packs;

/** Where a pack file lives: assets (client) or data (server). */
public enum PackType {
    CLIENT_RESOURCES("assets"), SERVER_DATA("data");

    private final String directory;

    PackType(String directory) { this.directory = directory; }

    /** getDirectory */
    public String m_10305_() { return directory; }
}
