/*
 * Implements the content router by opening mobile web pages in the white-top-bar activity. The
 * content routes also flag the item as read in the praise token store before they navigate.
 */
package com.norrenia.cms.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.utils.cms.IGetPriseManager;
import com.norrenia.modulecommon.cms.ICmsRouter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.cms.model.PraistmpType;

/**
 * The CMS pages are not in this program: each opens its mobile web page. Opening a content marks
 * it read.
 */
public class CmsRouter implements ICmsRouter {

    /**
     * URL is the mobile base plus the path: for server S, content 42 opens S +
     * "m/cms/contents/42". The URL goes in under the key the web fragment reads.
     */
    private static void open(Context context, String title, String path) {
        Bundle bundle = new Bundle();
        bundle.putString(CanGoBackWebFragment.WEB_URL, AppApiManager.getInstance().getMobileWebUrl() + path);
        WhiteTopBarActRouter.routeAct(context, CanGoBackWebFragment.class.getName(), title, "", bundle);
    }

    private static void markRead(long contentId) {
        // The id is narrowed to int before it is passed on.
        IGetPriseManager.getInstance().getProseToken(PraistmpType.PRISE_NEWS).setRead((int) contentId);
    }

    @Override
    public void routeContentDetails(Context context, ContentCmsInfoEntry entry) {
        markRead(entry.getId());
        open(context, entry.getTitle(), "/cms/contents/" + entry.getId());
    }

    @Override
    public void routeContentDetails(Context context, long contentId) {
        markRead(contentId);
        // Only the id is known here, so the top bar title stays empty.
        open(context, "", "/cms/contents/" + contentId);
    }

    @Override
    public void routeAudioInfoFragment(Context context, ContentCmsEntry entry) {
        markRead(entry.getId());
        // The first thumb is URL-encoded so that its own reserved characters stay inside the thumb
        // query value.
        open(context, entry.getTitle(), "/cms/audio/" + entry.getId() + "?thumb=" + Uri.encode(entry.getThumbByIndex(0)));
    }

    @Override
    public void routeCmsGroupListFragment(Context context, long date, long columnId, String columnName) {
        // Column lists are not content items, so nothing is marked read.
        open(context, columnName, "/cms/columns/" + columnId + "/date/" + date);
    }
}
