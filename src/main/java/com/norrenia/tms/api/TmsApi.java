package com.norrenia.tms.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.tms.model.TmsPageModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service created through RxHttpUtils under the name "tms".
 */
public interface TmsApi {

    static TmsApi getInstance() {
        return RxHttpUtils.createApi("tms", TmsApi.class);
    }

    @GET("public/pages/{id}")
    Observable<TmsPageModel> getPage(@Path("id") long pageId);
}
