// Small working replacement for DataFixerUpper: only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;
import java.util.function.Supplier;

/** Writes values of A to a JSON tree and reads them back. */
public interface Codec<A> {
    Codec<Integer> INT = of(v -> DataResult.success(new JsonPrimitive(v)), json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
            ? DataResult.success(json.getAsInt()) : DataResult.error(() -> "Not a number: " + json));

    DataResult<JsonElement> write(A value);
    DataResult<A> read(JsonElement json);

    static <A> Codec<A> of(Function<A, DataResult<JsonElement>> writer, Function<JsonElement, DataResult<A>> reader) {
        return new Codec<>() {
            public DataResult<JsonElement> write(A value) { return writer.apply(value); }
            public DataResult<A> read(JsonElement json) { return reader.apply(json); }
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, DataResult<Integer>> check = v -> v >= min && v <= max ? DataResult.success(v)
                : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]");
        return of(v -> check.apply(v).flatMap(INT::write), json -> INT.read(json).flatMap(check));
    }

    /** Always the given value; written as an empty object. */
    static <A> Codec<A> unit(Supplier<A> value) { return of(a -> DataResult.success(new JsonObject()), json -> DataResult.success(value.get())); }

    /** This value as the member name of a JSON object. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public DataResult<A> read(JsonObject json) { return json.has(name) ? Codec.this.read(json.get(name)) : DataResult.error(() -> "No key " + name + " in " + json); }
            public DataResult<JsonObject> write(A value, JsonObject json) { return Codec.this.write(value).map(e -> { json.add(name, e); return json; }); }
        };
    }
}
