package com.norrenia.modulecommon.liveshop.model;

/**
 * A finished live's playback file: its url and duration (ms).
 */
public class PlaybackFileBean {
    private String file_url;
    private long file_duration;

    public String getFileUrl() {
        return file_url;
    }

    public long getFileDuration() {
        return file_duration;
    }
}
