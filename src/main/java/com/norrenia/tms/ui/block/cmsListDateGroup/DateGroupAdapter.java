/*
 * Renders one row per date key, each with a formatted date heading, a "more" link and a nested
 * list of that date's CMS entries taken from a map the owning block hands in. The owner calls the
 * setters for the map, page path, column id, column name and style type before it supplies the
 * date keys, because convert reads those fields while binding. Item clicks in any nested list go
 * through routerCmsContent, which records the page path and then picks between the audio screen
 * and the content detail screen.
 */
package com.norrenia.tms.ui.block.cmsListDateGroup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.utils.UtilHelp;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.ui.block.cmsListDateGroup.group1.GroupListAdapter;
import com.norrenia.tms.ui.block.cmsListDateGroup.group2.GroupListAdapter2;
import com.ds.datacolleciton.PagePathManager;
import com.ds.http.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateGroupAdapter extends BaseQuickAdapter<Long, BaseViewHolder> {
    /**
     * Starts empty, so a bind before setContentMap finds no entries. The owning block passes its
     * own map instance, so the clears and refills it makes there are what convert sees.
     */
    Map<Long, List<ContentCmsEntry>> contentMap=new HashMap<>();
    private String pagePath;
    private long column_id;
    private String columnName;
    private String styleType;

    public void setContentMap(Map<Long, List<ContentCmsEntry>> contentMap) {
        this.contentMap = contentMap;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public void setColumn_id(long column_id) {
        this.column_id = column_id;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    /**
     * Styling config passed unchanged to whichever nested adapter convert creates.
     */
    Config.PluginCmsListDateGroupConfig uiConfigs;
    public DateGroupAdapter(Config.PluginCmsListDateGroupConfig uiConfigs) {
        super(R.layout.tms_date_group_item);
        this.uiConfigs=uiConfigs;
    }

    @Override
    protected void convert(BaseViewHolder helper, Long item) {
        TextView title = helper.getView(R.id.item_date_group_title);
        TextView more = helper.getView(R.id.item_date_more_text);
        RecyclerView recyclerView = helper.getView(R.id.date_recycler_content);
        // The listener captures this row's date key, while column_id and columnName are read from
        // the fields when the click happens, so "more" opens the group list for that date with the
        // values current at click time.
        more.setOnClickListener(v -> {
            RouteCenter.cmsRouter().routeCmsGroupListFragment(mContext,item,column_id,columnName);
        });
        title.setText(UtilHelp.getTimeString("yyyy年MM月dd日",item));
        List<ContentCmsEntry> entrys = contentMap.get(item);

        // A fresh layout manager and nested adapter are created on every bind, so a recycled row
        // never keeps the previous date's list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // "1" selects GroupListAdapter and any other value selects GroupListAdapter2. Block view 1
        // passes "1" and block view 2 passes "2".
        if(styleType.equals("1")){
            GroupListAdapter groupListAdapter = new GroupListAdapter(uiConfigs);
            recyclerView.setAdapter(groupListAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            // A new nested adapter has no data yet, so a date whose list is null or empty just
            // shows an empty nested list.
            if(entrys!=null&&!entrys.isEmpty()){
                groupListAdapter.setNewData(entrys);
            }
            groupListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    routerCmsContent(mContext,(ContentCmsEntry) adapter.getData().get(position));
                }
            });
        }else{
            GroupListAdapter2 groupListAdapter = new GroupListAdapter2(uiConfigs);
            recyclerView.setAdapter(groupListAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            if(entrys!=null&&!entrys.isEmpty()){
                groupListAdapter.setNewData(entrys);
            }
            groupListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    routerCmsContent(mContext,(ContentCmsEntry) adapter.getData().get(position));
                }
            });
        }


    }

    /**
     * Updates the reporting path before any routing, so the next screen is reported under this
     * block's page path. Interaction entries whose mweb_template is "audio" go to the audio
     * screen. Every other non-null entry is converted to ContentCmsInfoEntry and opened with that
     * object when its id is non-zero, and by the entry's id otherwise.
     */
    public void routerCmsContent(Context context, ContentCmsEntry contentCmsEntry) {
        // 入口处，埋点pagePath ：需传入Block中当前的 page_path 路径
        PagePathManager.getInstance().updateReportPath("TMS", pagePath);
        // 入口处，均需校验以下条件
        if (contentCmsEntry != null && contentCmsEntry.getType().equals("interaction")
                && !contentCmsEntry.getFieldsMap().isEmpty() && contentCmsEntry.getFieldsMap().containsKey("mweb_template")
                && contentCmsEntry.getFieldsMap().get("mweb_template") != null) {
            // 音频
            if (contentCmsEntry.getFieldsMap().get("mweb_template").equals("audio")) {
                ContentCmsEntry entry = GsonUtils.objToObj(contentCmsEntry, ContentCmsEntry.class);
                // The audio screen receives the converted entry. When its thumbnail list is null
                // or empty, the entry's thumb value becomes the only item in that list, so a list
                // of zero items becomes one.
                if (entry.getThumbnail_urls() == null || entry.getThumbnail_urls().isEmpty()) {
                    String thumbnailUrl = contentCmsEntry.getThumb();
                    if (entry.getThumbnail_urls() == null) {
                        entry.setThumbnail_urls(new ArrayList<>());
                    }
                    entry.getThumbnail_urls().add(thumbnailUrl);
                }
                RouteCenter.cmsRouter().routeAudioInfoFragment(context, entry);
                return;
            }

        }

        if (contentCmsEntry != null) {//普通模式
            ContentCmsInfoEntry cmsInfoEntry = GsonUtils.objToObj(contentCmsEntry, ContentCmsInfoEntry.class);
            // A null conversion result or a zero id falls back to routing by the original entry's
            // id.
            if (cmsInfoEntry != null && cmsInfoEntry.getId() != 0) {
                RouteCenter.cmsRouter().routeContentDetails(context, cmsInfoEntry);
            } else {
                RouteCenter.cmsRouter().routeContentDetails(context, contentCmsEntry.getId());
            }

        } else {
            RouteCenter.cmsRouter().routeContentDetails(context, contentCmsEntry.getId());
        }
    }
}
