// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public final MouseHandler f_91067_ = new MouseHandler();
    public final GameRenderer f_91063_ = new GameRenderer();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockEntityRenderDispatcher blockEntityRenderers = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderers = new EntityRenderDispatcher();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ClientPacketListener connection = new ClientPacketListener();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final ProfilerFiller profiler = new ProfilerFiller();
    public ProfilerFiller m_91307_() { return profiler; }
    private Entity cameraEntity;
    /** getCameraEntity: the local player's view, or the entity a spectator looks through. */
    public Entity m_91288_() { return cameraEntity == null ? f_91074_ : cameraEntity; }
    /** setCameraEntity */
    public void m_91118_(Entity entity) { cameraEntity = entity; }
    public ClientPacketListener m_91403_() { return connection; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderers; }
    public EntityModelSet m_167973_() { return entityModels; }
    public EntityRenderDispatcher m_91290_() { return entityRenderers; }
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
    public RenderBuffers m_91269_() { return renderBuffers; }
    public ModelManager m_91304_() { return itemRenderer.m_115103_().m_109393_(); }
    public static Minecraft m_91087_() { return INSTANCE; }
    /** setScreen: the old screen is removed, the new one laid out at the GUI-scaled size. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        // Laid out at a fixed 427 by 240 here, whereas the game uses the window's GUI-scaled size.
        // A null screen here leaves the mouse alone, whereas the game grabs it again and opens the
        // title screen when no level is loaded.
        if (screen != null) screen.m_6575_(this, 427, 240);
    }
}
