/*
 * A process-wide holder for the class that LauncherActivity starts after consent.
 */
package com.norrenia.home;

/**
 * Holds the activity the launcher opens after consent.
 */
public class MainTabWrapper {
    private static final MainTabWrapper INSTANCE = new MainTabWrapper();
    /**
     * Null until setMainClass runs; it has no synchronisation, so it is set and read as plain
     * field access.
     */
    private Class<?> mainClass;

    public static MainTabWrapper getInstance() {
        return INSTANCE;
    }

    public void setMainClass(Class<?> mainClass) {
        this.mainClass = mainClass;
    }

    public Class<?> getMainClass() {
        return mainClass;
    }
}
