package com.norrenia.modulecommon.cms.model;

import java.util.List;
import java.util.Map;

/**
 * A content of a CMS column, as lists show it.
 */
public class ContentCmsEntry {
    private long id;
    private String title;
    private String type;
    private String thumb;
    private String source;
    private long published_at;
    private List<String> thumbnail_urls;
    private Map<String, Object> fields;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSource() {
        return source;
    }

    /** Seconds. */
    public long getPublished_at() {
        return published_at;
    }

    public List<String> getThumbnail_urls() {
        return thumbnail_urls;
    }

    public void setThumbnail_urls(List<String> thumbnail_urls) {
        this.thumbnail_urls = thumbnail_urls;
    }

    public Map<String, Object> getFieldsMap() {
        return fields;
    }

    /**
     * The thumbnail URL at that index, or an empty string when there is none.
     */
    public String getThumbByIndex(int index) {
        return thumbnail_urls != null && index < thumbnail_urls.size() ? thumbnail_urls.get(index) : "";
    }
}
