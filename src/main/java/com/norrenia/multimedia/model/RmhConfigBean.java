package com.norrenia.multimedia.model;

import java.util.List;

/**
 * An account's config: the content types it may create.
 */
public class RmhConfigBean {
    private List<String> allow_content_types;

    public List<String> getAllow_content_types() {
        return allow_content_types;
    }
}
