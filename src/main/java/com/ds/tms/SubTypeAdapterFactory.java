/*
 * Gson asks create() once per type. Types with both a key field and a subtype map get an adapter
 * that reads the value as a tree, looks up the class and delegates the actual binding to Gson's
 * next adapter for that class. Writing goes by the value's runtime class, so subclass fields are
 * written too.
 */
package com.ds.tms;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Decodes the types GenerateMap lists by the subtype their key field names: the field
 * getFieldName(type) gives is read from the JSON object, and getSubTypeClass(type) maps its value
 * to the class to build. A value with no class, or a class the program does not hold, reads as
 * null.
 */
public class SubTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        String name = type.getRawType().getName();
        String field = GenerateMap.getFieldName(name);
        Map<String, String> subTypes = GenerateMap.getSubTypeClass(name);
        // Returning null tells Gson to try its other factories, so unlisted types keep their
        // normal adapters.
        if (field == null || subTypes == null) {
            return null;
        }
        // Reading the whole value as a tree first lets the key field be checked before any class
        // is chosen.
        TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        // Kept so getDelegateAdapter skips this factory and binds the concrete class with the
        // adapter that follows it.
        SubTypeAdapterFactory factory = this;
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                // Uses the runtime class, not T, so a subclass instance writes all of its own
                // fields.
                writeAs(value.getClass(), out, value);
            }

            @SuppressWarnings("unchecked")
            private <S> void writeAs(Class<S> cls, JsonWriter out, Object value) throws IOException {
                gson.getDelegateAdapter(factory, TypeToken.get(cls)).write(out, (S) value);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement element = elements.read(in);
                if (!element.isJsonObject()) {
                    return null;
                }
                JsonObject object = element.getAsJsonObject();
                // Example: key field "type" and map {"video": name V}; {"type":"video",...}
                // resolves to V, while a missing key or unmapped value gives null.
                String className = object.has(field) ? subTypes.get(object.get(field).getAsString()) : null;
                if (className == null) {
                    return null;
                }
                try {
                    Class<?> cls = Class.forName(className);
                    // fromJsonTree binds the same object already read, so the stream is consumed
                    // once.
                    return (T) gson.getDelegateAdapter(factory, TypeToken.get(cls)).fromJsonTree(object);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
        };
    }
}
