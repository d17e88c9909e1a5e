package com.norrenia.videoijkplayer.customUtil;

/**
 * A player error: MediaPlayer's what and extra.
 */
public class CustomErrorInfo {
    public final int what;
    public final int extra;

    public CustomErrorInfo(int what, int extra) {
        this.what = what;
        this.extra = extra;
    }
}
