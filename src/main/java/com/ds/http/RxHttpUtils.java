/*
 * Builds Retrofit services for a named backend service: the base URL comes from the shared address
 * manager, and the calls come back as RxJava 2 types decoded with the shared Gson.
 */
package com.ds.http;

import com.ds.http.utils.GsonUtils;
import com.norrenia.core.global_config.api_config.AppApiManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxHttpUtils {
    /**
     * One client serves every service built here, so they share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * A Retrofit service on the base URL of that API service name.
     */
    public static <T> T createApi(String serviceName, Class<T> cls) {
        // A new Retrofit is built on each call; getApiUrl ends in "/", which Retrofit requires of
        // a base URL.
        return new Retrofit.Builder()
                .baseUrl(AppApiManager.getInstance().getApiUrl(serviceName))
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(cls);
    }
}
