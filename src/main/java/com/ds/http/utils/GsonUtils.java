/*
 * Holds the one Gson instance used for network decoding, with the subtype factory registered so
 * polymorphic fields decode.
 */
package com.ds.http.utils;

import com.ds.tms.SubTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new SubTypeAdapterFactory()).create();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * Converts through JSON.
     */
    public static <T> T objToObj(Object obj, Class<T> cls) {
        // Serializes and parses back, so only fields Gson writes survive, and the subtype rules
        // apply to the result.
        return GSON.fromJson(GSON.toJson(obj), cls);
    }
}
