package com.norrenia.core.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Util {

    /**
     * The time (ms) a date string in that pattern names; 0 when it does not parse.
     */
    public static long stringToLong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static int dp2px(Context context, float dp) {
        return PixelUtil.dp2px(context, dp);
    }
}
