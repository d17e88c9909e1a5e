/*
 * Types the date-group block: its data props are Data items and its ui configs a
 * PluginCmsListDateGroupConfig.
 */
package com.norrenia.tms.model.block;

import com.norrenia.tms.model.base.BaseDataModel;

/**
 * The date-grouped content block ("pluginCmsListDateGroup").
 */
public class CmsListDateGroupBlockModel extends BaseDataModel<CmsListDateGroupBlockModel.Data, Config.PluginCmsListDateGroupConfig> {

    public static class Data {
        private long column_id;

        public long getColumnId() {
            return column_id;
        }
    }
}
