/*
 * Holds the current build's variant, set once by name and read through the shared instance.
 */
package com.norrenia.core.global_config.app_config;

import java.util.Locale;

public class AppBuildManager {
    private static final AppBuildManager INSTANCE = new AppBuildManager();
    private BuildApk buildApk;

    public static AppBuildManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the build's name in any case, such as "pingshan".
     */
    public void setBuildApk(String name) {
        // The root locale keeps upper-casing independent of the device language, so "pingshan"
        // becomes "PINGSHAN" everywhere.
        buildApk = BuildApk.valueOf(name.toUpperCase(Locale.ROOT));
    }

    /**
     * Null until setBuildApk has been called.
     */
    public BuildApk getBuildApk() {
        return buildApk;
    }
}
