/*
 * Groups the three listener interfaces that CustomVideoRenderView calls when its player prepares,
 * fails or completes.
 */
package com.norrenia.videoijkplayer.customUtil;

/**
 * The player's callbacks.
 */
public class CustomPlayer {

    public interface OnCustomPreparedListener {
        void onPrepared();
    }

    public interface OnCustomErrorListener {
        void onError(CustomErrorInfo info);
    }

    public interface OnCustomCompletionListener {
        void onCompletion();
    }
}
