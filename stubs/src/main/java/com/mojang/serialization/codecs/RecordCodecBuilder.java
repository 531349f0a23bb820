// Small working replacement for DataFixerUpper: only what the mod calls.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record (or, once joined, the whole record): how to read it from and write it into a JSON object. */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<JsonObject, DataResult<F>> reader;
    private final BiFunction<O, JsonObject, DataResult<JsonObject>> writer;

    private RecordCodecBuilder(Function<JsonObject, DataResult<F>> reader, BiFunction<O, JsonObject, DataResult<JsonObject>> writer) {
        this.reader = reader;
        this.writer = writer;
    }

    public static final class Mu<O> {}

    /**
     * Groups exist here only for 2, 3, 4, 9 and 15 fields, whereas DataFixerUpper's Instance
     * offers a group for every size from 1 to 16.
     */
    public static final class Instance<O> {
        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) { return new Products.P2<>(t1, t2); }
        public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) { return new Products.P3<>(t1, t2, t3); }
        public <T1, T2, T3, T4> Products.P4<Mu<O>, T1, T2, T3, T4> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4) {
            return new Products.P4<>(t1, t2, t3, t4);
        }
        public <T1, T2, T3, T4, T5, T6, T7, T8, T9> Products.P9<Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8, T9> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4, App<Mu<O>, T5> t5, App<Mu<O>, T6> t6, App<Mu<O>, T7> t7, App<Mu<O>, T8> t8, App<Mu<O>, T9> t9) {
            return new Products.P9<>(t1, t2, t3, t4, t5, t6, t7, t8, t9);
        }
        public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> Products.P15<Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4, App<Mu<O>, T5> t5, App<Mu<O>, T6> t6, App<Mu<O>, T7> t7, App<Mu<O>, T8> t8, App<Mu<O>, T9> t9, App<Mu<O>, T10> t10, App<Mu<O>, T11> t11, App<Mu<O>, T12> t12, App<Mu<O>, T13> t13, App<Mu<O>, T14> t14, App<Mu<O>, T15> t15) {
            return new Products.P15<>(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15);
        }
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(codec::read, (o, json) -> codec.write(getter.apply(o), json));
    }

    /** Joins fields: reading reads each and hands the values, in order, to constructor; writing writes each. */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <F, R> App<F, R> combine(Function<Object[], R> constructor, App<F, ?>... fields) {
        return (App<F, R>) (App<?, R>) new RecordCodecBuilder<Object, R>(json -> {
            Object[] values = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) {
                DataResult<?> value = ((RecordCodecBuilder<Object, ?>) fields[i]).reader.apply(json);
                // Reading stops at the first field that fails and reports only its message.
                // DataFixerUpper's builder reads every field and joins all their error messages.
                if (value.result().isEmpty()) return value.map(v -> null);
                values[i] = value.result().get();
            }
            return DataResult.success(constructor.apply(values));
        }, (o, json) -> {
            DataResult<JsonObject> result = DataResult.success(json);
            for (App<F, ?> field : fields) result = result.flatMap(j -> ((RecordCodecBuilder<Object, ?>) field).writer.apply(o, j));
            return result;
        });
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) { return mapCodec(builder).codec(); }

    /** The record as members of the enclosing JSON object. */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
        return new MapCodec<O>() {
            public DataResult<O> read(JsonObject json) { return record.reader.apply(json); }
            public DataResult<JsonObject> write(O value, JsonObject json) { return record.writer.apply(value, json); }
        };
    }
}
