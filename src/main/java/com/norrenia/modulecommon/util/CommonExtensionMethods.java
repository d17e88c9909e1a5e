package com.norrenia.modulecommon.util;

import java.util.Locale;

public class CommonExtensionMethods {

    /**
     * A count as shown: from ten thousand on in 万 with one decimal, such as 1.2万.
     */
    public static String formatCount(long count) {
        return count < 10000 ? String.valueOf(count) : String.format(Locale.ROOT, "%.1f万", count / 10000.0);
    }
}
