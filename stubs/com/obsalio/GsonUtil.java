// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.obsalio.internal.Optional;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The SDK's two Gson instances. gson() writes an Optional as its value, and an Optional set to
 * null as JSON null (the attribute is cleared); a field left null stays out. gsonForStorage() is
 * plain Gson for what the SDK stores.
 */
final class GsonUtil {

    private GsonUtil() {
    }

    static Gson gson() {
        return new GsonBuilder().registerTypeAdapterFactory(new OptionalAdapterFactory()).create();
    }

    static Gson gsonForStorage() {
        return new Gson();
    }

    private static final class OptionalAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() != Optional.class) {
                return null;
            }
            Type valueType = typeToken.getType() instanceof ParameterizedType
                    ? ((ParameterizedType) typeToken.getType()).getActualTypeArguments()[0] : Object.class;
            final TypeAdapter<Object> valueAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(valueType));
            return (TypeAdapter<T>) new TypeAdapter<Optional<Object>>() {
                @Override
                public void write(JsonWriter out, Optional<Object> value) throws IOException {
                    if (value == null || !value.isPresent()) {
                        boolean serializeNulls = out.getSerializeNulls();
                        out.setSerializeNulls(true);
                        out.nullValue();
                        out.setSerializeNulls(serializeNulls);
                    } else {
                        valueAdapter.write(out, value.orNull());
                    }
                }

                @Override
                public Optional<Object> read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return Optional.fromNullable(null);
                    }
                    return Optional.fromNullable(valueAdapter.read(in));
                }
            };
        }
    }
}
