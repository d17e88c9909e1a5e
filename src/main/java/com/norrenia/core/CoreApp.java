/*
 * Keeps the Application passed to init for static access; getAppInstance returns null until init
 * runs.
 */
package com.norrenia.core;

import android.app.Application;

public class CoreApp {
    private static Application appInstance;

    public static void init(Application application) {
        appInstance = application;
    }

    public static Application getAppInstance() {
        return appInstance;
    }
}
