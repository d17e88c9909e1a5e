/*
 * Declares the service account requests under the "serviceaccounts" name: the column itself, its
 * announcements, its private config, and a follow change. Each is an Observable that sends its
 * request once subscribed.
 */
package com.norrenia.serviceaccounts.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.serviceaccounts.net.response.AnnouncementResponse;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.norrenia.serviceaccounts.net.response.FollowResponse;
import com.norrenia.serviceaccounts.net.response.PrivateConfig;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service created through RxHttpUtils under the name "serviceaccounts".
 */
public interface ServiceAccountApi {

    static ServiceAccountApi getInstance() {
        return RxHttpUtils.createApi("serviceaccounts", ServiceAccountApi.class);
    }

    @GET("public/columns/{id}")
    Observable<ColumnResponse> getColumn(@Path("id") long columnId);

    @GET("public/columns/{id}/announcements")
    Observable<AnnouncementResponse> getAnnouncements(@Path("id") long columnId);

    @GET("public/columns/{id}/private-config")
    Observable<PrivateConfig> getPrivateConfig(@Path("id") long columnId);

    /**
     * The action is a path segment, so the caller passes "follow" or "unfollow"; for example,
     * column 7 with unfollow posts to public/columns/7/unfollow. The response carries the state
     * after the change.
     */
    @POST("public/columns/{id}/{action}")
    Observable<FollowResponse> follow(@Path("id") long columnId, @Path("action") String followOrUnfollow);
}
