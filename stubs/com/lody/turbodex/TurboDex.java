package com.lody.turbodex;

/**
 * Stand-in for the TurboDex library (a dex-loading speed-up, not served): on ART and on the JVM
 * there is nothing to speed up, so enabling it does nothing.
 */
public class TurboDex {
    public static boolean enableTurboDex() {
        return false;
    }
}
