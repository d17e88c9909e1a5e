/*
 * Shows a day's entries through a multi-type adapter that has a single registered provider, built
 * from the block's config.
 */
package com.norrenia.tms.ui.block.cmsListDateGroup.group1;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.ui.block.cmsListDateGroup.holder.GroupCmsMultipleProvider;

/**
 * A day's contents (style "1"), each shown by its provider in holder/.
 */
public class GroupListAdapter extends MultipleItemRvAdapter<ContentCmsEntry, BaseViewHolder> {
    private final GroupCmsMultipleProvider multipleProvider;

    public GroupListAdapter(Config.PluginCmsListDateGroupConfig config) {
        super(null);
        multipleProvider = new GroupCmsMultipleProvider(config);
        // The provider is kept in a field so getViewType can return its type.
        registerProvider(multipleProvider);
    }

    @Override
    protected int getViewType(ContentCmsEntry entry) {
        // Every entry maps to this one view type, so the single provider renders all of them.
        return multipleProvider.viewType();
    }
}
