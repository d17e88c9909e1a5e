/*
 * Builds an announcement's mobile web address from its id and opens it in the back-navigable web
 * fragment, under a white top bar titled with the announcement's title.
 */
package com.norrenia.serviceaccounts.manager;

import android.content.Context;
import android.os.Bundle;

import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.serviceaccounts.net.response.AnnouncementResponse;

/**
 * Opens an announcement: its mobile web page.
 */
public class AnnouncementNavigationManager {

    public static void navigation(Context context, AnnouncementResponse.Announcement announcement) {
        Bundle bundle = new Bundle();
        // For id 15, the address is the mobile web base followed by /announcements/15.
        bundle.putString(CanGoBackWebFragment.WEB_URL, AppApiManager.getInstance().getMobileWebUrl() + "/announcements/" + announcement.getId());
        WhiteTopBarActRouter.routeAct(context, CanGoBackWebFragment.class.getName(), announcement.getTitle(), "", bundle);
    }
}
