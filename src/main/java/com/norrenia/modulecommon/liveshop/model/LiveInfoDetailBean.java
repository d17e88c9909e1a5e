/*
 * Holds a live's detail as read from its fields: state, orientation, stream url, a notice,
 * playback files and plugins. Each is exposed through a getter, and there are no setters.
 */
package com.norrenia.modulecommon.liveshop.model;

import com.norrenia.core.model.CustomPluginsBean;

import java.util.List;

/**
 * A live's detail.
 */
public class LiveInfoDetailBean {
    /** A live in progress; a finished one has another state. */
    public static final int STATE_LIVE = 1;

    /**
     * Compared with STATE_LIVE to tell a live in progress from a finished one.
     */
    private int state;
    private boolean horizontal_screen;
    private String stream_url;
    private String force_notice;
    /**
     * Left null when never assigned, so callers must check it before iterating over it or over
     * plugins.
     */
    private List<PlaybackFileBean> playback_files;
    private List<CustomPluginsBean> plugins;

    public int getState() {
        return state;
    }

    public boolean isHorizontalScreen() {
        return horizontal_screen;
    }

    public String getStreamUrl() {
        return stream_url;
    }

    public String getForceNotice() {
        return force_notice;
    }

    public List<PlaybackFileBean> getPlaybackFiles() {
        return playback_files;
    }

    public List<CustomPluginsBean> getPlugins() {
        return plugins;
    }
}
