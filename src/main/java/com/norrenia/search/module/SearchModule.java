/*
 * Registers an ISearchRouter in ModuleContext when the application creates this module. The router
 * opens a web page that searches within one account, not a native screen.
 */
package com.norrenia.search.module;

import android.app.Application;
import android.os.Bundle;

import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.modulecommon.search.ISearchRouter;
import com.norrenia.modulehub.IModule;
import com.norrenia.modulehub.ModuleContext;

/**
 * Search is not in this program: an account's search is its mobile web search.
 */
public class SearchModule implements IModule {

    @Override
    public void onCreate(Application application, ModuleContext context) {
        context.registerService(ISearchRouter.class, (ctx, accountId) -> {
            Bundle bundle = new Bundle();
            // The account id is appended as a query parameter; for example, 42 gives the mobile
            // web base followed by /search?account_id=42.
            bundle.putString(CanGoBackWebFragment.WEB_URL, AppApiManager.getInstance().getMobileWebUrl() + "/search?account_id=" + accountId);
            // Opens the back-navigable web fragment under a white top bar titled 搜索, with an empty
            // second text.
            WhiteTopBarActRouter.routeAct(ctx, CanGoBackWebFragment.class.getName(), "搜索", "", bundle);
        });
    }
}
