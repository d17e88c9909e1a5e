/*
 * Declares the CMS navigation that a module provides through ModuleContext. A detail page opens
 * either from a full info entry or from a bare content id.
 */
package com.norrenia.modulecommon.cms;

import android.content.Context;

import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

/**
 * Opens the CMS module's pages.
 */
public interface ICmsRouter {
    void routeContentDetails(Context context, ContentCmsInfoEntry entry);

    void routeContentDetails(Context context, long contentId);

    void routeAudioInfoFragment(Context context, ContentCmsEntry entry);

    void routeCmsGroupListFragment(Context context, long date, long columnId, String columnName);
}
