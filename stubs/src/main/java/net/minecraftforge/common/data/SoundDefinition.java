// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** One entry of sounds.json: its subtitle and the sound files it plays. */
public final class SoundDefinition {
    private String subtitle;
    final List<Sound> sounds = new ArrayList<>();

    public static SoundDefinition definition() { return new SoundDefinition(); }

    public SoundDefinition subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SoundDefinition with(Sound... sounds) {
        this.sounds.addAll(List.of(sounds));
        return this;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (subtitle != null) json.addProperty("subtitle", subtitle);
        JsonArray list = new JsonArray();
        // Writes every sound as an object with its volume, where Forge writes a sound with default
        // settings as its bare name.
        for (Sound sound : sounds) {
            JsonObject s = new JsonObject();
            s.addProperty("name", sound.name.toString());
            s.addProperty("volume", sound.volume);
            list.add(s);
        }
        json.add("sounds", list);
        return json;
    }

    public static final class Sound {
        final ResourceLocation name;
        private double volume = 1.0;

        Sound(ResourceLocation name) { this.name = name; }

        public Sound volume(double volume) {
            this.volume = volume;
            return this;
        }
    }
}
