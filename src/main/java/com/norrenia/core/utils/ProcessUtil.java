package com.norrenia.core.utils;

import android.app.Application;
import android.content.Context;

public class ProcessUtil {
    /**
     * True in the process named after the package, the app's main process.
     */
    public static boolean isAppMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
