/*
 * Declares one call that opens a TMS page by its id, under the given title.
 */
package com.norrenia.modulecommon.tms;

import android.content.Context;

public interface ITmsService {
    void routeTmsPageActivity(Context context, String title, long pageId);
}
