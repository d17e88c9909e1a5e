/*
 * Declares the live-shop HTTP calls: live detail, lottery detail and the viewer's participation
 * result. Each is an Observable keyed by a numeric id substituted into the path.
 */
package com.norrenia.liveshop.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.liveshop.entity.InteractionLotteryDetailBean;
import com.norrenia.liveshop.entity.LotteryParticipationDetailBean;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service created through RxHttpUtils under the name "liveshop".
 */
public interface LiveShopApi {

    static LiveShopApi getInstance() {
        // A new proxy is requested through createApi on each call; the "liveshop" name selects the
        // client configuration.
        return RxHttpUtils.createApi("liveshop", LiveShopApi.class);
    }

    /**
     * The id fills {id}; id 7 requests public/lives/7.
     */
    @GET("public/lives/{id}")
    Observable<LiveInfoDetailBean> getLiveDetail(@Path("id") long liveId);

    @GET("public/lotteries/{id}")
    Observable<InteractionLotteryDetailBean> getLotteryDetail(@Path("id") long lotteryId);

    /**
     * Same lottery id as getLotteryDetail, under its participation sub-path.
     */
    @GET("public/lotteries/{id}/participation")
    Observable<LotteryParticipationDetailBean> getParticipationDetail(@Path("id") long lotteryId);
}
