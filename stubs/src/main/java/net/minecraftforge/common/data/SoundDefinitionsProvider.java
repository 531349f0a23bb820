// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;
import java.io.IOException;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.sounds.SoundEvent;

/** Writes assets/<modid>/sounds.json from what registerSounds() adds; each sound file must exist. */
public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final ExistingFileHelper helper;
    private final JsonObject sounds = new JsonObject();

    protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) {
        this.output = output;
        this.modId = modId;
        this.helper = helper;
    }

    public abstract void registerSounds();

    @Override
    public void run(CachedOutput cache) throws IOException {
        registerSounds();
        DataProvider.saveStable(cache, sounds, output.json(PackType.CLIENT_RESOURCES, new ResourceLocation(modId, "sounds"), ""));
    }

    @Override
    public String getName() { return "Sound Definitions"; }

    protected static SoundDefinition.Sound sound(ResourceLocation name) { return new SoundDefinition.Sound(name); }

    protected void add(SoundEvent event, SoundDefinition definition) {
        // Checks files at add time; Forge validates all of them in run(), reporting every missing
        // one.
        for (SoundDefinition.Sound sound : definition.sounds)
            if (!helper.exists(sound.name, PackType.CLIENT_RESOURCES, ".ogg", "sounds")) throw new IllegalArgumentException("Sound " + sound.name + " does not exist in any known resource pack");
        // A second definition for the same event replaces the first, where Forge throws.
        sounds.add(event.m_11660_().m_135815_(), definition.toJson());
    }
}
