package com.norrenia.tms.model;

import com.norrenia.tms.model.base.BaseDataModel;

import java.util.List;

/**
 * A TMS page's config: its blocks top to bottom (a block whose key the program has no class for is
 * null).
 */
public class TmsPageModel {
    private String title;
    private List<BaseDataModel> blocks;

    public String getTitle() {
        return title;
    }

    public List<BaseDataModel> getBlocks() {
        return blocks;
    }
}
