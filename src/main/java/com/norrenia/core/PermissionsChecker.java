/*
 * Checks runtime permissions; the storage pair is a ready argument for the check.
 */
package com.norrenia.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsChecker {
    public static final String[] PERMISSIONS_STORAGES = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True when any of the permissions is not granted.
     */
    public static boolean isLacksPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; with no permissions given, the result is
        // false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
