/*
 * Retrofit interface for the content service: each method maps to one HTTP endpoint and returns an
 * RxJava Observable, and the response body is converted into the declared model type.
 */
package com.norrenia.tms.api;

import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.cms.model.ComponentsPostData;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.tms.ui.block.speciallist.SpecialNewRequestBody;
import com.norrenia.tms.ui.block.speciallist.SpecialsNewBaseBean;
import com.norrenia.tms.widgets.tvRadio.ComponentsLiveBean;
import com.norrenia.tms.widgets.tvRadio.ProgramListModel;
import com.ds.http.RxHttpUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CmsApi {

    /**
     * Returns the implementation that RxHttpUtils builds for the "cms" key and this interface;
     * callers use it instead of creating the interface themselves.
     */
    public static CmsApi getInstance() {
        return RxHttpUtils.createApi("cms", CmsApi.class);
    }

    @GET("public/contents/grouped-by-date")
    Observable<Map<Long,List<ContentCmsEntry>>> getCmsGroupContent(@QueryMap Map<String, Object> params);

    @GET("public/v3/columns/{columnId}/contents")
    Observable<BaseListModel<ContentCmsEntry>> getContents(@Path("columnId") Object columnId , @QueryMap Map<String, Object> params);
    @GET("public/v3/columns/multi/pairs/contents")
    Observable<Map<Long,List<ContentCmsEntry>>> getMultiContents(@Query("pairs") String columnPairs);

    @GET("public/contents/{path}")
    Observable<ContentCmsInfoEntry> getContent(@Path("path") Object columnId);

    @GET("public/v3/contents/{content-id}")
    Observable<ContentCmsInfoEntry> getContentDetail(@Path("content-id") long  contentId);
    @POST("public/contents/{content-id}/like")
    Observable<ResponseBody> like(@Path("content-id") long  contentId);

    @POST("public/contents/{content-id}/cancel-attitude")
    Observable<ResponseBody> cancelLike(@Path("content-id") long  contentId);
    @POST("public/special-new/aggregate")
    Observable<List<SpecialsNewBaseBean>> getSpecialNew(@Body List<SpecialNewRequestBody> requestBody);

    @POST("public/components")
    Observable<ComponentsLiveBean> getComponents(@Body ComponentsPostData postData);

    /**
     * 获取历史播放列表
     * @param id           直播源id
     * @param startDate    请求日期
     * @param daysBefore  请求本日期之前数据天数
     */
    @GET("public/lives/{live-id}/playlists")
    Observable<Map<String, List<ProgramListModel>>> getProgramList(@Path("live-id") long id
            , @Query("start") String startDate ,@Query("limit") int daysBefore);

}
