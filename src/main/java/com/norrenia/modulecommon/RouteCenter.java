/*
 * Looks up the CMS and search routers in the shared ModuleContext by their interface type. Each
 * call returns null when no module has registered that type.
 */
package com.norrenia.modulecommon;

import com.norrenia.modulecommon.cms.ICmsRouter;
import com.norrenia.modulecommon.search.ISearchRouter;
import com.norrenia.modulehub.ModuleContext;

/**
 * The routers the modules registered.
 */
public class RouteCenter {

    public static ICmsRouter cmsRouter() {
        return ModuleContext.getInstance().getServiceInstanceByType(ICmsRouter.class);
    }

    public static ISearchRouter searchRouter() {
        return ModuleContext.getInstance().getServiceInstanceByType(ISearchRouter.class);
    }
}
