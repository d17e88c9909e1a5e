package com.ds.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds views the way a person does: by what they show.
 */
public class Views {

    /**
     * The first TextView under view showing exactly text, or null.
     */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
