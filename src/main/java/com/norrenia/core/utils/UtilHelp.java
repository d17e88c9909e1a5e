package com.norrenia.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class UtilHelp {

    /**
     * The installed version code, or 0 when the package is not found.
     */
    public static long getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
