package com.ds.floatview;

import android.app.Application;

/**
 * Stand-in for the maker's floating-player library (not to be had): it keeps the application for
 * the floating player view, which no job here shows.
 */
public class FloatViewInit {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

}
