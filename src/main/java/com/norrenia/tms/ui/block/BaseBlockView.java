/*
 * Holds a block's model and drives its two-step build. Subclasses create the views, then take the
 * data, and may react to the host's lifecycle by overriding the empty hooks.
 */
package com.norrenia.tms.ui.block;

import android.content.Context;
import android.view.ViewGroup;

import com.norrenia.tms.model.base.BaseDataModel;

import org.json.JSONArray;

import java.util.List;

/**
 * The view of one block of a TMS page.
 */
public abstract class BaseBlockView<D, C> {
    /**
     * Null until build runs; subclasses must not use it earlier.
     */
    protected Context context;
    protected BaseDataModel<D, C> blockData;
    protected String pagePath;

    public BaseBlockView(BaseDataModel<D, C> blockModel) {
        this.blockData = blockModel;
        // Read once here, so the model must be non-null when the view is created.
        this.pagePath = blockModel.getPagePath();
    }

    /**
     * Builds the block in parent with its ui configs, then hands it its data props.
     */
    public void build(Context context, ViewGroup parent) {
        this.context = context;
        // Views are made before data arrives, so setProps can rely on loadBlockView having run.
        loadBlockView(parent, blockData.getUiConfigs());
        setProps(blockData.getDataProps());
    }

    protected abstract void loadBlockView(ViewGroup parent, C uiConfigs);

    protected abstract void setProps(List<D> dataProps);

    public abstract void loadMoreData(JSONArray dataList);

    public abstract void updateDataProps(List<D> dataList);

    public abstract String getSortValue();

    public abstract String getType();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onInVisible() {
    }

    public void onDestroy() {
    }
}
