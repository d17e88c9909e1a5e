package com.norrenia.modulehub;

import android.app.Application;

/**
 * A module that ModulizedApplication creates by its class name; it registers its services.
 */
public interface IModule {
    void onCreate(Application application, ModuleContext context);
}
