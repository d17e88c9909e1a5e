package com.norrenia.tms.ui.block.cmsListDateGroup.group2;

import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.ui.block.cmsListDateGroup.group1.GroupListAdapter;

/**
 * A day's contents in style "2": the providers are those of style "1".
 */
public class GroupListAdapter2 extends GroupListAdapter {

    public GroupListAdapter2(Config.PluginCmsListDateGroupConfig config) {
        super(config);
    }
}
