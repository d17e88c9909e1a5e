package com.norrenia.tms.util;

import android.graphics.Color;
import android.text.TextUtils;

public class TmsExtensionMethods {

    /**
     * The colour of a hex string such as "#FF0000"; black when there is none.
     */
    public static int getHexColor(String hex) {
        return TextUtils.isEmpty(hex) ? Color.BLACK : Color.parseColor(hex);
    }
}
