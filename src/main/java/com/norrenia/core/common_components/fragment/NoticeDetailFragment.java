package com.norrenia.core.common_components.fragment;

import android.content.Context;
import android.os.Bundle;

import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;

/**
 * A notice such as the service agreement ("fuwuxieyi") or the privacy policy ("yinsizhengce"):
 * its mobile web page.
 */
public class NoticeDetailFragment {

    public static void start(Context context, String key, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("BaseAndroidWebFragment_web_url", AppApiManager.getInstance().getMobileWebUrl() + "/notice/" + key);
        WhiteTopBarActRouter.routeAct(context, CanGoBackWebFragment.class.getName(), title, "", bundle);
    }
}
