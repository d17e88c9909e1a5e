/*
 * Registers the TMS page screen as the ITmsService implementation when the module hub creates this
 * module.
 */
package com.norrenia.tms.module;

import android.app.Application;

import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.modulehub.IModule;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.tms.ui.main.TmsMainActivity;

public class TmsModule implements IModule {

    @Override
    public void onCreate(Application application, ModuleContext context) {
        // The method reference serves as the service, so ITmsService must have a single abstract
        // method taking the same context, title and page id as start.
        context.registerService(ITmsService.class, TmsMainActivity::start);
    }
}
