/*
 * Shows CMS entries grouped by day for one column within a date window. loadBlockView builds the
 * list and sets the window to end at the last second of today, while setProps takes the column id
 * from the first data item and sends the request. The response map, keyed by timestamp, is sorted
 * newest first and empty groups are dropped; what remains goes to a DateGroupAdapter, and an empty
 * layout is shown when no groups are left. The date popup moves the window to end on the chosen
 * day and sends the same request again. The fields start_date, end_date, count and column_id are
 * shared state read by getGroupContent; the window stays 0 to 0 until loadBlockView sets it, and
 * does so for good when config is null.
 */
package com.norrenia.tms.ui.block.cmsListDateGroup.group2;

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

public class CmsListDateGroupBlockView2 extends BaseBlockView<CmsListDateGroupBlockModel.Data, Config.PluginCmsListDateGroupConfig> {
    TmsBlockCmsListDateGroupBinding binding;

    private DateGroupAdapter groupAdapter;

    /**
     * Items requested per group, sent as "count"; 3 unless the config gives a non-zero date group
     * item count.
     */
    private int count = 3;
    /**
     * Number of days the window spans; 1 unless the config gives a non-zero date group count.
     */
    private int dateCount = 1;
    /**
     * Reused across responses: cleared and refilled in onSuccess, and kept in step so each key in
     * dateList has a non-empty list in contentMap.
     */
    private List<Long> dateList = new ArrayList<>();
    private Map<Long, List<ContentCmsEntry>> contentMap = new HashMap<>();
    private long column_id; //栏目ID
    /**
     * Window bounds in epoch seconds, inclusive at both ends.
     */
    private long start_date;
    private long end_date;

    public CmsListDateGroupBlockView2(BaseDataModel<CmsListDateGroupBlockModel.Data, Config.PluginCmsListDateGroupConfig> blockModel) {
        super(blockModel);

    }

    @Override
    protected void loadBlockView(ViewGroup parent, Config.PluginCmsListDateGroupConfig config) {
        // Inflated with attachToParent true, so the block's views are added to parent here.
        binding = TmsBlockCmsListDateGroupBinding.inflate(LayoutInflater.from(context), parent, true);
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        groupAdapter = new DateGroupAdapter(config);
        binding.recyclerContent.setAdapter(groupAdapter);
        // Nested scrolling is off so the list does not scroll by itself inside the page's
        // scrolling parent.
        binding.recyclerContent.setNestedScrollingEnabled(false);
        binding.moreDate.setOnClickListener(v -> {
            new TmsDateChoosePopupwindow(context, (startDate, endDate, date) -> {
                Log.d("TAG", "getDateTime: " + startDate + "   " + endDate + "   " + date);
                // Clears the old groups before the new request. If the response is null, onSuccess
                // returns early, so the list stays empty and the empty layout is not toggled.
                groupAdapter.getData().clear();
                groupAdapter.notifyDataSetChanged();

                // The picked date is parsed to milliseconds, turned into seconds, and moved
                // forward by 86399 s; for a midnight value of 1,700,000,000 s this gives
                // 1,700,086,399, the day's last second.
                end_date = Util.stringToLong(date, "yyyy-MM-dd HH:mm:ss") / 1000 + 86400 - 1;

                // When the config count is zero, dateCount keeps its earlier value, which by
                // default is 1.
                if (config != null && config.getDateGroupCount() != 0) {
                    dateCount = config.getDateGroupCount();
                }
                // With dateCount 3 and end 1,700,086,399: 1,700,086,399 − 259,200 + 1 =
                // 1,699,827,200, which is exactly three whole days counted inclusively.
                start_date = end_date - dateCount * 86400 + 1;
                getGroupContent();
            }).show(v);
        });


        // With a null config, count stays 3 and no window, title or styling is applied.
        if (config != null) {
            if (config.getDateGroupItemCount() != 0) {
                count = config.getDateGroupItemCount();
            }


            // Divided by 1000 to match the seconds used by the picker path and the request.
            end_date = TmsDateUtil.getLastSecondOfDay() / 1000;

            start_date = end_date - 86400 + 1;
            if (config.getDateGroupCount() != 0) {
                dateCount = config.getDateGroupCount();
            }

            // The same formula as the picker; with dateCount 1 the window covers only today.
            start_date = end_date - dateCount * 86400 + 1;

            if (!TextUtils.isEmpty(config.getBlockTitle())) {
                binding.title.setText(config.getBlockTitle());
            }
            // The title color is applied even when the title text is left at its layout default.
            binding.title.setTextColor(TmsExtensionMethods.getHexColor(config.getForegroundColor()));

            TmsBlockUiConfigs blockUiConfigs = new TmsBlockUiConfigs(
                    config.getBackgroundColor(),
                    config.getBorderBottomLeftRadius(),
                    config.getBorderBottomRightRadius(),
                    config.getBorderTopLeftRadius(),
                    config.getBorderTopRightRadius(),
                    config.getMarginBottom(),
                    config.getMarginLeft(),
                    config.getMarginRight(),
                    config.getMarginTop()
            );
            TmsBlockViewUtil.setBlockAndContentView(context,
                    binding.topSpace,
                    binding.bottomSpace,
                    binding.concentContainer,
                    null,
                    blockUiConfigs);

            // The background image loads asynchronously and replaces the container background only
            // once the drawable is ready.
            if (!TextUtils.isEmpty(config.getBlockBackgroundImageId())) {
                Glide.with(context)
                        .load(blockData.getUiProps().getImageUrl(config.getBlockBackgroundImageId()))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                binding.concentContainer.setBackground(resource);
                            }
                        });
            }
        }


    }

    @Override
    protected void setProps(List<CmsListDateGroupBlockModel.Data> dataProps) {
        // Only the first data item is used; an empty list throws here, before any request is sent.
        Log.d("TAG", "setProps: " + dataProps.get(0).getColumnId());
        column_id = dataProps.get(0).getColumnId();
        // Each call sends a fresh request using the current window and count.
        getGroupContent();
    }

    //得到分组下的内容
    public void getGroupContent() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("start_date", start_date);
        objectMap.put("end_date", end_date);
        objectMap.put("column_id", column_id);
        objectMap.put("count", count);

        // Results and errors arrive through the CommonObserver callbacks below; the block has no
        // loading state of its own.
        CmsApi.getInstance().getCmsGroupContent(objectMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Map<Long, List<ContentCmsEntry>>>() {
                    @Override
                    protected void onSuccess(Map<Long, List<ContentCmsEntry>> data) {
                        Log.d("TAG", "onSuccess:1111 " + data);
                        // A null response leaves the current groups and visibility unchanged; an
                        // empty one shows the empty layout.
                        if (data == null) {
                            return;
                        }

                        // Clearing happens only after a non-null response, so the old groups stay
                        // in the lists until then.
                        dateList.clear();
                        contentMap.clear();

                        // The entries are copied into a list so they can be sorted; for example,
                        // keys 100, 300, 200 become 300, 200, 100.
                        List<Map.Entry<Long, List<ContentCmsEntry>>> entryList = new ArrayList<>(data.entrySet());
                        // 按 key (时间戳) 降序排序
                        entryList.sort((e1, e2) -> e2.getKey().compareTo(e1.getKey()));

                        // 将排序后的数据放入新的 LinkedHashMap
                        Map<Long, List<ContentCmsEntry>> sortedMap = new LinkedHashMap<>();
                        // LinkedHashMap keeps insertion order, so iterating it below gives the
                        // descending key order.
                        for (Map.Entry<Long, List<ContentCmsEntry>> entry : entryList) {
                            sortedMap.put(entry.getKey(), entry.getValue());
                        }

                        for (Map.Entry<Long, List<ContentCmsEntry>> entry : sortedMap.entrySet()) {
                            // Null or empty groups are skipped so that no date header appears
                            // without items.
                            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                                continue;
                            }
                            dateList.add(entry.getKey());
                            contentMap.put(entry.getKey(), entry.getValue());
                        }
                        // The adapter gets the map and settings before setNewData, so rows bound
                        // from the new key list see the new values.
                        groupAdapter.setContentMap(contentMap);
                        groupAdapter.setPagePath(pagePath);
                        groupAdapter.setColumn_id(column_id);
                        groupAdapter.setColumnName(binding.title.getText().toString());
                        groupAdapter.setStyleType("2");
                        groupAdapter.setNewData(dateList);


                        //如果是空的设置空布局
                        if (dateList.isEmpty()) {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.recyclerContent.setVisibility(View.GONE);
                        } else {
                            binding.emptyLayout.setVisibility(View.GONE);
                            binding.recyclerContent.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }

    @Override
    public void loadMoreData(JSONArray dataProps) {
        //不需要加载更多
    }

    @Override
    public void updateDataProps(List<CmsListDateGroupBlockModel.Data> dataProps) {
        // An update reads the column id again and sends a new request, keeping whatever window the
        // picker last set.
        setProps(dataProps);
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
    public String getType() {
        return "pluginCmsListDateGroup";
    }

    @Override
    public String getSortValue() {
        return null;
    }
}
