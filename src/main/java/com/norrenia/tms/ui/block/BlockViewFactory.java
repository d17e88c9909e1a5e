package com.norrenia.tms.ui.block;

import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.CmsListDateGroupBlockModel;
import com.norrenia.tms.ui.block.cmsListDateGroup.group1.CmsListDateGroupBlockView1;
import com.norrenia.tms.ui.block.cmsListDateGroup.group2.CmsListDateGroupBlockView2;

/**
 * Maps a block's model to its view; null for a model this program has no view for.
 */
public class BlockViewFactory {

    public static BaseBlockView<?, ?> create(BaseDataModel<?, ?> model) {
        if (model instanceof CmsListDateGroupBlockModel) {
            CmsListDateGroupBlockModel block = (CmsListDateGroupBlockModel) model;
            return "2".equals(block.getStyle()) ? new CmsListDateGroupBlockView2(block) : new CmsListDateGroupBlockView1(block);
        }
        return null;
    }
}
