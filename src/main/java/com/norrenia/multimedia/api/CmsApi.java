/*
 * Declares four GET calls on the multimedia accounts. Each returns an RxJava Observable that sends
 * its request only once subscribed. Every getInstance call goes through RxHttpUtils.createApi with
 * the "cms" name.
 */
package com.norrenia.multimedia.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.multimedia.model.MultiMediaApplyBean;
import com.norrenia.multimedia.model.MultiMediaRecordBean;
import com.norrenia.multimedia.model.MultiMediaUserCurrentBean;
import com.norrenia.multimedia.model.RmhConfigBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service created through RxHttpUtils under the name "cms": the multimedia accounts.
 */
public interface CmsApi {

    static CmsApi getInstance() {
        return RxHttpUtils.createApi("cms", CmsApi.class);
    }

    @GET("public/rmh/accounts/joined")
    Observable<List<MultiMediaRecordBean>> getJoinedAccounts();

    @GET("public/rmh/account-applies")
    Observable<List<MultiMediaApplyBean>> getAppliedAccounts();

    /**
     * The account id fills the {id} path segment; for example, 42 requests
     * public/rmh/accounts/42/user-current.
     */
    @GET("public/rmh/accounts/{id}/user-current")
    Observable<MultiMediaUserCurrentBean> getUserCurrent(@Path("id") long accountId);

    /**
     * Same path scheme as above; for example, 42 requests public/rmh/accounts/42/config.
     */
    @GET("public/rmh/accounts/{id}/config")
    Observable<RmhConfigBean> getRmhConfig(@Path("id") long accountId);
}
