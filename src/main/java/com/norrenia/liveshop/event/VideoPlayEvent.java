package com.norrenia.liveshop.event;

/**
 * Posted when the user plays or pauses a video.
 */
public class VideoPlayEvent {
    private final boolean playing;

    public VideoPlayEvent(boolean playing) {
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }
}
