/*
 * Binds each PrivateConfigDisplayBean to one cell of serviceaccount_item_private_config, writing
 * its title and value into the cell's two text views.
 */
package com.norrenia.serviceaccounts.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.net.response.PrivateConfigDisplayBean;

import java.util.List;

/**
 * The stats cells: a title over a value.
 */
public class PrivateConfigAdapter extends BaseQuickAdapter<PrivateConfigDisplayBean, BaseViewHolder> {

    public PrivateConfigAdapter(List<PrivateConfigDisplayBean> data) {
        super(R.layout.serviceaccount_item_private_config, data);
    }

    /**
     * Called for every cell that is bound, including a recycled one being reused. Both texts are
     * set each time, so no value from a previous item remains.
     */
    @Override
    protected void convert(BaseViewHolder helper, PrivateConfigDisplayBean item) {
        ((TextView) helper.getView(R.id.private_config_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.private_config_value)).setText(item.getValue());
    }
}
