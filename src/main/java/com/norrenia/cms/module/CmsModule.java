/*
 * At module start-up, registers a CmsRouter in the module context under the ICmsRouter interface,
 * so other modules reach it through that interface.
 */
package com.norrenia.cms.module;

import android.app.Application;

import com.norrenia.cms.router.CmsRouter;
import com.norrenia.modulecommon.cms.ICmsRouter;
import com.norrenia.modulehub.IModule;
import com.norrenia.modulehub.ModuleContext;

public class CmsModule implements IModule {

    @Override
    public void onCreate(Application application, ModuleContext context) {
        context.registerService(ICmsRouter.class, new CmsRouter());
    }
}
