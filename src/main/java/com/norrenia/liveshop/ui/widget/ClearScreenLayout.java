package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The overlay that holds the room's controls; closed while a panel covers the room.
 */
public class ClearScreenLayout extends FrameLayout {

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open() {
        setVisibility(VISIBLE);
    }

    public void close() {
        setVisibility(GONE);
    }
}
