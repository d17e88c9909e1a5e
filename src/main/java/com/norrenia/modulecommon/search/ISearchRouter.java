package com.norrenia.modulecommon.search;

import android.content.Context;

/**
 * Opens the search module's pages.
 */
public interface ISearchRouter {
    void goSearchActivity(Context context, long accountId);
}
