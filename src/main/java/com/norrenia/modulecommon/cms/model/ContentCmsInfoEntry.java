package com.norrenia.modulecommon.cms.model;

/**
 * A content as its detail page takes it.
 */
public class ContentCmsInfoEntry {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
