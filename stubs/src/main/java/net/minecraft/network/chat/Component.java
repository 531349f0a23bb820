// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import com.mojang.brigadier.Message;
import net.minecraft.ChatFormatting;
import net.minecraft.util.FormattedCharSequence;

public interface Component extends Message {
    String getString();

    default FormattedCharSequence m_7532_() { return this::getString; }

    static MutableComponent m_237119_() { return m_237113_(""); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    class Serializer {
        /**
         * Handles only text, translate with its arguments, color, boolean formats and extra, where
         * Minecraft writes every content kind and the full style.
         */
        public static String m_130703_(Component component) { return toTree((MutableComponent) component).toString(); }

        public static MutableComponent m_130701_(String json) { return fromTree(JsonParser.parseString(json)); }

        private static JsonObject toTree(MutableComponent c) {
            JsonObject o = new JsonObject();
            if (c.key == null) o.addProperty("text", c.text);
            else {
                o.addProperty("translate", c.key);
                if (c.args.length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object a : c.args) {
                        if (a instanceof MutableComponent m) with.add(toTree(m));
                        else with.add(String.valueOf(a instanceof Component cc ? cc.getString() : a));
                    }
                    o.add("with", with);
                }
            }
            for (ChatFormatting f : c.formats) {
                if (f.isColor()) o.addProperty("color", f.name().toLowerCase());
                else o.addProperty(f.name().toLowerCase(), true);
            }
            if (!c.siblings.isEmpty()) {
                JsonArray extra = new JsonArray();
                c.siblings.forEach(s -> extra.add(toTree((MutableComponent) s)));
                o.add("extra", extra);
            }
            return o;
        }

        private static MutableComponent fromTree(JsonElement e) {
            if (!e.isJsonObject()) return Component.m_237113_(e.getAsString());
            JsonObject o = e.getAsJsonObject();
            MutableComponent c;
            if (o.has("translate")) {
                JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++)
                    args[i] = with.get(i).isJsonObject() ? fromTree(with.get(i)) : with.get(i).getAsString();
                c = Component.m_237110_(o.get("translate").getAsString(), args);
            } else c = Component.m_237113_(o.has("text") ? o.get("text").getAsString() : "");
            for (Map.Entry<String, JsonElement> p : o.entrySet()) {
                // A hex color, or any other key set to true that names no format, throws here,
                // while Minecraft reads hex colors and ignores unknown keys.
                if (p.getKey().equals("color")) c.m_130940_(ChatFormatting.valueOf(p.getValue().getAsString().toUpperCase()));
                else if (p.getValue().isJsonPrimitive() && p.getValue().getAsJsonPrimitive().isBoolean() && p.getValue().getAsBoolean())
                    c.m_130940_(ChatFormatting.valueOf(p.getKey().toUpperCase()));
            }
            if (o.has("extra")) o.getAsJsonArray("extra").forEach(x -> c.m_7220_(fromTree(x)));
            return c;
        }
    }
}
