// Small working replacement for DataFixerUpper: only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/** Writes values of A to a JSON tree and reads them back. */
public interface Codec<A> {
    Codec<Integer> INT = number(JsonElement::getAsInt);
    Codec<Long> LONG = number(JsonElement::getAsLong);
    Codec<Float> FLOAT = number(JsonElement::getAsFloat);
    Codec<Double> DOUBLE = number(JsonElement::getAsDouble);
    Codec<Boolean> BOOL = of(v -> DataResult.success(new JsonPrimitive(v)), json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
            ? DataResult.success(json.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + json));
    Codec<String> STRING = of(v -> DataResult.success(new JsonPrimitive(v)), json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
            ? DataResult.success(json.getAsString()) : DataResult.error(() -> "Not a string: " + json));

    /**
     * DataFixerUpper's Codec works with any DynamicOps and can keep a partial result beside an
     * error. This one works on Gson trees only, and a failure carries no value.
     */
    DataResult<JsonElement> write(A value);
    DataResult<A> read(JsonElement json);

    static <A> Codec<A> of(Function<A, DataResult<JsonElement>> writer, Function<JsonElement, DataResult<A>> reader) {
        return new Codec<>() {
            public DataResult<JsonElement> write(A value) { return writer.apply(value); }
            public DataResult<A> read(JsonElement json) { return reader.apply(json); }
        };
    }

    private static <N extends Number> Codec<N> number(Function<JsonElement, N> get) {
        return of(v -> DataResult.success(new JsonPrimitive(v)), json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
                ? DataResult.success(get.apply(json)) : DataResult.error(() -> "Not a number: " + json));
    }

    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, DataResult<Integer>> check = v -> v >= min && v <= max ? DataResult.success(v)
                : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]");
        return of(v -> check.apply(v).flatMap(INT::write), json -> INT.read(json).flatMap(check));
    }

    /** Always the given value; written as an empty object. */
    static <A> Codec<A> unit(Supplier<A> value) { return of(a -> DataResult.success(new JsonObject()), json -> DataResult.success(value.get())); }

    /** A map written as a JSON object; the key codec writes strings. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return of(map -> {
            DataResult<JsonObject> result = DataResult.success(new JsonObject());
            // Each written key becomes the member name through getAsString. A key codec that
            // writes a number therefore gives its digits here, whereas DataFixerUpper's JsonOps
            // refuses a key that is not a string.
            for (Map.Entry<K, V> e : map.entrySet())
                result = result.flatMap(json -> keyCodec.write(e.getKey()).flatMap(k -> elementCodec.write(e.getValue()).map(v -> { json.add(k.getAsString(), v); return json; })));
            return result.map(json -> json);
        }, json -> {
            if (!json.isJsonObject()) return DataResult.error(() -> "Not a JSON object: " + json);
            DataResult<Map<K, V>> result = DataResult.success(new LinkedHashMap<>());
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                result = result.flatMap(map -> keyCodec.read(new JsonPrimitive(e.getKey())).flatMap(k -> elementCodec.read(e.getValue()).map(v -> { map.put(k, v); return map; })));
            return result;
        });
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            DataResult<JsonArray> result = DataResult.success(new JsonArray());
            for (A value : list) result = result.flatMap(array -> write(value).map(e -> { array.add(e); return array; }));
            return result.map(array -> array);
        }, json -> {
            if (!json.isJsonArray()) return DataResult.error(() -> "Not a JSON array: " + json);
            DataResult<List<A>> result = DataResult.success(new ArrayList<>());
            // Reading stops at the first element that fails and keeps no partial list.
            // DataFixerUpper's list codec reads past failures and returns the good elements as a
            // partial result with the errors.
            for (JsonElement e : json.getAsJsonArray()) result = result.flatMap(list -> read(e).map(v -> { list.add(v); return list; }));
            return result;
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> write(from.apply(s)), json -> read(json).map(to));
    }

    default <S> Codec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) {
        return of(s -> from.apply(s).flatMap(this::write), json -> read(json).flatMap(to));
    }

    /**
     * Values of several kinds: the kind's name (as this codec writes the kind) under typeKey, beside the members the
     * kind's codec writes.
     */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        return of(value -> write(type.apply(value)).flatMap(name -> ((Codec<E>) codec.apply(type.apply(value))).write(value).flatMap(body -> {
            if (!body.isJsonObject()) return DataResult.error(() -> "Not a JSON object: " + body);
            JsonObject json = new JsonObject();
            json.add(typeKey, name);
            body.getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
            return DataResult.success(json);
        })), json -> json.isJsonObject() && json.getAsJsonObject().has(typeKey) ? read(json.getAsJsonObject().get(typeKey)).flatMap(kind ->
                Optional.ofNullable(codec.apply(kind)).map(c -> c.read(json).map(v -> (E) v)).orElse(DataResult.error(() -> "Unknown type " + kind)))
                : DataResult.error(() -> "No key " + typeKey + " in " + json));
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    /** This value as the member name of a JSON object. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public DataResult<A> read(JsonObject json) { return json.has(name) ? Codec.this.read(json.get(name)) : DataResult.error(() -> "No key " + name + " in " + json); }
            public DataResult<JsonObject> write(A value, JsonObject json) { return Codec.this.write(value).map(e -> { json.add(name, e); return json; }); }
        };
    }

    /** This value as the member name of a JSON object, left out when there is none. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>() {
            // A member that is present but fails to read is an error here. DataFixerUpper's
            // optionalFieldOf gives Optional.empty() for it instead.
            public DataResult<Optional<A>> read(JsonObject json) { return json.has(name) ? Codec.this.read(json.get(name)).map(Optional::of) : DataResult.success(Optional.empty()); }
            public DataResult<JsonObject> write(Optional<A> value, JsonObject json) { return value.isEmpty() ? DataResult.success(json) : fieldOf(name).write(value.get(), json); }
        };
    }
}
