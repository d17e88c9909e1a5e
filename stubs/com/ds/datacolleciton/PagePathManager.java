package com.ds.datacolleciton;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's data-collection library (not to be had): it keeps the path that the
 * next page's reports carry, by source; there is no reporting service here.
 */
public class PagePathManager {
    private static final PagePathManager INSTANCE = new PagePathManager();
    private final Map<String, String> reportPaths = new HashMap<>();

    public static PagePathManager getInstance() {
        return INSTANCE;
    }

    public void updateReportPath(String source, String pagePath) {
        reportPaths.put(source, pagePath);
    }
}
