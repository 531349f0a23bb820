// Small working replacement for DataFixerUpper: only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

/** Reads and writes a value as members of a JSON object. */
public abstract class MapCodec<A> {
    /**
     * Unlike DataFixerUpper, whose MapCodec works through any DynamicOps, this one handles only
     * Gson objects.
     */
    public abstract DataResult<A> read(JsonObject json);
    public abstract DataResult<JsonObject> write(A value, JsonObject json);
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new MapCodec<>() {
            public DataResult<S> read(JsonObject json) { return MapCodec.this.read(json).map(to); }
            public DataResult<JsonObject> write(S value, JsonObject json) { return MapCodec.this.write(from.apply(value), json); }
        };
    }

    public Codec<A> codec() {
        return Codec.of(value -> write(value, new JsonObject()).map(json -> (JsonElement) json),
                json -> json.isJsonObject() ? read(json.getAsJsonObject()) : DataResult.error(() -> "Not a JSON object: " + json));
    }
}
