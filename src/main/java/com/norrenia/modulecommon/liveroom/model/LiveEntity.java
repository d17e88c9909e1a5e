package com.norrenia.modulecommon.liveroom.model;

/**
 * A radio channel's shows.
 */
public class LiveEntity {

    /**
     * A show: live, or a replay with its url.
     */
    public static class LiveChannel {
        public long channelID;
        public boolean isLive;
        public String url;
    }
}
