package com.norrenia.liveshop.core.utils;

import java.util.Locale;

public class StringConvert {

    /**
     * A video time (ms) as "mm:ss", or "HH:mm:ss" from an hour on.
     */
    public static String getVideoTime(long ms) {
        long seconds = ms / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }
}
