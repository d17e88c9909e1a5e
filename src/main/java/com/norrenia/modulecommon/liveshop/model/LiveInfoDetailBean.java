package com.norrenia.modulecommon.liveshop.model;

/**
 * A live's detail.
 */
public class LiveInfoDetailBean {
    public static final int STATE_LIVE = 1;
    public static final int STATE_FINISHED = 2;

    private int state;
    private boolean horizontal_screen;

    public int getState() {
        return state;
    }

    public boolean isHorizontalScreen() {
        return horizontal_screen;
    }
}
