/*
 * Converts density-independent pixels to whole pixels for the current display.
 */
package com.norrenia.core.utils;

import android.content.Context;

public class PixelUtil {

    public static int dp2px(Context context, float dp) {
        // Scales by display density and rounds to the nearest pixel; 10 dp at density 2.75 gives
        // 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
