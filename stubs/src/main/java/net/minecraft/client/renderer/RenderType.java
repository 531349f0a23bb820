// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

// A render type is only a name here: buffers are recorded per name.
public class RenderType {
    private final String name;
    private RenderType(String name) { this.name = name; }
    /**
     * Each call makes a new object without equals, unlike Minecraft, which caches one per texture;
     * buffers here match by name.
     */
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout " + texture); }
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull " + texture); }
    public static RenderType m_110467_(ResourceLocation texture) { return new RenderType("entity_translucent " + texture); }
    public static RenderType m_110470_(ResourceLocation texture) { return new RenderType("entity_translucent_cull " + texture); }
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent_emissive " + texture); }
    public static RenderType m_234338_(ResourceLocation texture) { return new RenderType("entity_translucent_emissive_no_cull " + texture); }
    public static RenderType m_110466_() { return new RenderType("translucent"); }
    public static RenderType m_285907_() { return new RenderType("entity_glint"); }
    // Stand-in: the font's glyph layer.
    public static RenderType text() { return new RenderType("text"); }
    @Override public String toString() { return name; }
}
