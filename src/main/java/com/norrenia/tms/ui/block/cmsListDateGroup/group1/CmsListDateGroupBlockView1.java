/*
 * Builds a block that shows the CMS content of one column grouped by day, newest day first, over a
 * window of days that ends at a chosen day. loadBlockView inflates the layout, attaches a
 * DateGroupAdapter, applies styling and sets the default window ending at the last second of
 * today. setProps then supplies the column id and starts the first fetch. getGroupContent sends
 * the window, column and per-day count, sorts and filters the returned map, and feeds the shared
 * contentMap and dateList to the adapter. Picking a day in the date popup recomputes the window
 * and fetches again.
 */
package com.norrenia.tms.ui.block.cmsListDateGroup.group1;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.tms.api.CmsApi;
import com.norrenia.tms.databinding.TmsBlockCmsListDateGroupBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.CmsListDateGroupBlockModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.block.cmsListDateGroup.DateGroupAdapter;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsDateUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.norrenia.tms.widgets.TmsDateChoosePopupwindow;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class CmsListDateGroupBlockView1 extends BaseBlockView<CmsListDateGroupBlockModel.Data, Config.PluginCmsListDateGroupConfig> {


    TmsBlockCmsListDateGroupBinding binding;
    /**
     * Per-day item limit sent as "count". It is 3 unless the config gives a non-zero item count.
     */
    private int count=3;
    /**
     * Number of days in the window. It is 1 unless the config gives a non-zero group count.
     */
    private int dateCount=1;
    /**
     * Window bounds are in seconds, since the day arithmetic uses 86400 per day, and both bounds
     * are inclusive.
     */
    private long end_date;
    private long start_date;
    private long column_id;
    private List<Long> dateList=new ArrayList<>();
    /**
     * The same map instance is handed to the adapter, so it is cleared and refilled in place on
     * each successful fetch.
     */
    private Map<Long, List<ContentCmsEntry>> contentMap=new HashMap<>();
    private DateGroupAdapter groupAdapter;

    public CmsListDateGroupBlockView1(BaseDataModel<CmsListDateGroupBlockModel.Data, Config.PluginCmsListDateGroupConfig> blockModel) {
        super(blockModel);
    }

    @Override
    protected void loadBlockView(ViewGroup view, Config.PluginCmsListDateGroupConfig uiConfigs) {
        binding = TmsBlockCmsListDateGroupBinding.inflate(LayoutInflater.from(this.context), view, true);
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        groupAdapter = new DateGroupAdapter(uiConfigs);
        binding.recyclerContent.setAdapter(groupAdapter);
        binding.recyclerContent.setNestedScrollingEnabled(false);

        binding.moreDate.setOnClickListener(v -> {
            new TmsDateChoosePopupwindow(context, (start, end, dateTime) -> {
                Log.d("TAG", "getDateTime: "+start+"   "+end+"   "+dateTime);
                // Empties the list right away so the old days do not stay visible while the new
                // window loads.
                groupAdapter.getData().clear();
                groupAdapter.notifyDataSetChanged();
                long selectTime=Util.stringToLong(dateTime, "yyyy-MM-dd HH:mm:ss")/1000;
                // If the chosen time is midnight, adding 86400 and subtracting 1 lands on 23:59:59
                // of that same day.
                end_date=selectTime+86400L-1L;//获取23:59:59
                // The group count is read again here because loadBlockView sets it only when
                // uiConfigs is non-null.
                if (uiConfigs != null && uiConfigs.getDateGroupCount() != 0) {
                    dateCount = uiConfigs.getDateGroupCount();
                }
                // Example: with dateCount 3 and end_date E, start_date is E - 259200 + 1, which
                // covers exactly three whole days ending at E.
                start_date=(end_date-(dateCount* 86400)+1);
                getGroupContent();
            }).show(v);
        });
        if (uiConfigs != null) {
            if (uiConfigs.getDateGroupItemCount() != 0) {
                count = uiConfigs.getDateGroupItemCount();
            }
            //获取今天23:59:59
            end_date=TmsDateUtil.getLastSecondOfDay()/1000;
            start_date=end_date-86400L+1L;
            if (uiConfigs.getDateGroupCount() != 0) {
                dateCount = uiConfigs.getDateGroupCount();
            }
            start_date=(end_date-(dateCount* 86400)+1);
            if (!TextUtils.isEmpty(uiConfigs.getBlockTitle())) {
                binding.title.setText(uiConfigs.getBlockTitle());
            }
            binding.title.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getForegroundColor()));
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(uiConfigs.getBackgroundColor(), uiConfigs.getBorderBottomLeftRadius(),
                    uiConfigs.getBorderBottomRightRadius(), uiConfigs.getBorderTopLeftRadius(), uiConfigs.getBorderTopRightRadius(),
                    uiConfigs.getMarginBottom(), uiConfigs.getMarginLeft(), uiConfigs.getMarginRight(), uiConfigs.getMarginTop());
            // Applies the background colour, corner radii and margins from the config to the block
            // container.
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, tmsBlockUiConfigs);
            if (!TextUtils.isEmpty(uiConfigs.getBlockBackgroundImageId())) {
                // The image id is resolved to a URL through the block's UI props, and the drawable
                // is set as the container background once Glide delivers it.
                Glide.with(context).load(blockData.getUiProps().getImageUrl(uiConfigs.getBlockBackgroundImageId())).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        binding.concentContainer.setBackground(resource);
                    }
                });
            }

        }


    }

    @Override
    protected void setProps(List<CmsListDateGroupBlockModel.Data> propsList) {
        // Needs a non-empty props list. Only the first entry's column id is used, and each call
        // refetches with the current window.
        Log.d("TAG", "setProps: "+propsList.get(0).getColumnId());
        column_id = propsList.get(0).getColumnId();
        getGroupContent();

    }

    /**
     * Each call reads the current start_date, end_date, column_id and count, so the window must be
     * set before calling. A non-null result replaces all the days shown.
     */
    public void getGroupContent(){
        Map<String, Object> requst=new HashMap<>();
        requst.put("start_date",start_date);
        requst.put("end_date",end_date);
        requst.put("column_id",column_id);
        requst.put("count",count);
        CmsApi.getInstance().getCmsGroupContent(requst)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<Map<Long, List<ContentCmsEntry>>>() {
                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    protected void onSuccess(Map<Long, List<ContentCmsEntry>> result) {
                        Log.d("TAG", "onSuccess:1111 "+result);
                        // A null result leaves the current rows and the empty-state views
                        // unchanged; an empty one shows the empty state.
                        if (result!=null){
                            // Both collections are cleared before refilling, because contentMap is
                            // the adapter's own map and dateList is passed to it as its data.
                            dateList.clear();
                            contentMap.clear();
                            //过滤掉无内容列表
                            // 将Map转换为List，然后排序
                            List<Map.Entry<Long, List<ContentCmsEntry>>> entries = new ArrayList<>(result.entrySet());
                            // Keys are compared as longs in descending order, so with keys 100 and
                            // 200 the 200 day comes first.
                            entries.sort((a, b) -> b.getKey().compareTo(a.getKey())); // 逆序排序

                            // 将排序后的列表重新设置到Map中
                            Map<Long, List<ContentCmsEntry>> sortedMap = new LinkedHashMap<>();
                            for (Map.Entry<Long, List<ContentCmsEntry>> entry : entries) {
                                sortedMap.put(entry.getKey(), entry.getValue());
                            }
                            for (Map.Entry<Long, List<ContentCmsEntry>> entry : sortedMap.entrySet()) {
                                //去掉无内容日期
                                if (entry.getValue()!=null&&!entry.getValue().isEmpty()){
                                    dateList.add(entry.getKey());
                                    contentMap.put(entry.getKey(),entry.getValue());
                                }
                            }
                            // Every adapter field is set before setNewData, so rows bound from the
                            // new data see this fetch's map, path, column and title.
                            groupAdapter.setContentMap(contentMap);
                            groupAdapter.setPagePath(pagePath);
                            groupAdapter.setColumn_id(column_id);
                            // The block title text is also the column name that the "more" link
                            // passes on.
                            groupAdapter.setColumnName(binding.title.getText().toString());
                            groupAdapter.setStyleType("1");
                            groupAdapter.setNewData(dateList);
                            // An empty filtered result shows the empty layout in place of the
                            // list.
                            if (dateList.isEmpty()){
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                                binding.recyclerContent.setVisibility(View.GONE);
                            }else{
                                binding.emptyLayout.setVisibility(View.GONE);
                                binding.recyclerContent.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }

    @Override
    public void loadMoreData(JSONArray dataList) {

    }

    @Override
    public void updateDataProps(List<CmsListDateGroupBlockModel.Data> dataList) {
        // Updates go through setProps, so new props always trigger a refetch with the current
        // window.
        setProps(dataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public String getType() {
        return "pluginCmsListDateGroup";
    }


}
