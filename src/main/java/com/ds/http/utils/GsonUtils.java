package com.ds.http.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * Converts through JSON.
     */
    public static <T> T objToObj(Object obj, Class<T> cls) {
        return GSON.fromJson(GSON.toJson(obj), cls);
    }
}
