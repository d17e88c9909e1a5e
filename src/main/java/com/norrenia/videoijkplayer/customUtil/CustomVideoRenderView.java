/*
 * Runs a single MediaPlayer at a time behind video and audio entry points that share play(). Each
 * call releases the previous player, builds a new one, wires its callbacks to the three optional
 * listeners and prepares it asynchronously. The SurfaceHolder arrives through the surface
 * callbacks and may come before or after the player, so both play() and surfaceCreated attach it.
 * Video size reports and setScaleModel resize the centred surface. The prepared flag gates
 * position and duration queries.
 */
package com.norrenia.videoijkplayer.customUtil;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * A player view over android.media.MediaPlayer: video on a surface (fitted inside with scale model
 * 1, filling the view with 2), or audio alone. A prepared source starts playing.
 */
public class CustomVideoRenderView extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * Created once in the constructor and resized by layoutSurface; the player draws on its
     * holder.
     */
    private final SurfaceView surfaceView;
    private MediaPlayer player;
    /**
     * Set while the surface exists; play and surfaceCreated both attach it, whichever runs second.
     */
    private SurfaceHolder holder;
    /**
     * 2 scales the video to cover the view; any other value fits it inside.
     */
    private int scaleModel = 1;
    /**
     * False from each new play until its prepared callback; position and duration read 0
     * meanwhile.
     */
    private boolean prepared;
    private CustomPlayer.OnCustomPreparedListener onPreparedListener;
    private CustomPlayer.OnCustomErrorListener onErrorListener;
    private CustomPlayer.OnCustomCompletionListener onCompletionListener;

    public CustomVideoRenderView(Context context) {
        this(context, null);
    }

    public CustomVideoRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private void play(String url, boolean video) {
        // The previous player is released first, even mid-playback, so only one lives at a time.
        releaseAudio();
        player = new MediaPlayer();
        prepared = false;
        // Audio playback gets no surface here, but surfaceCreated attaches any current player.
        if (video && holder != null) {
            player.setDisplay(holder);
        }
        player.setOnPreparedListener(mp -> {
            // Playback starts itself once preparation ends, and the listener hears after the
            // start.
            prepared = true;
            mp.start();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            reportError(what, extra);
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        // Each size report resizes the surface for the current scale model.
        player.setOnVideoSizeChangedListener((mp, width, height) -> layoutSurface(width, height));
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // setDataSource and prepareAsync failures reach the error listener as an unknown IO
            // error.
            reportError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    private void reportError(int what, int extra) {
        if (onErrorListener != null) {
            onErrorListener.onError(new CustomErrorInfo(what, extra));
        }
    }

    /**
     * Sizes the surface to the video: inside the view (1) or covering it (2).
     */
    private void layoutSurface(int videoWidth, int videoHeight) {
        // Before layout, or before the video size is known, there is nothing to scale from, so the
        // surface keeps its current size.
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float scaleX = getWidth() / (float) videoWidth, scaleY = getHeight() / (float) videoHeight;
        // With a 1080x1920 view and a 1920x1080 video, scaleX is 0.5625 and scaleY about 1.778;
        // model 1 gives a 1080x608 surface, and model 2 gives 3413x1920, cropped by the view.
        float scale = scaleModel == 2 ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        surfaceView.setLayoutParams(new LayoutParams(Math.round(videoWidth * scale), Math.round(videoHeight * scale), Gravity.CENTER));
    }

    public void startPlay(String url) {
        play(url, true);
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * A pause the user chose: the player stays paused until start().
     */
    public void pauseFromUser() {
        pause();
    }

    public void setScaleModel(int scaleModel) {
        this.scaleModel = scaleModel;
        if (player != null) {
            // Applied at once when a player exists; otherwise the next size report uses the new
            // model.
            layoutSurface(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    public void seekTo(long position) {
        if (player != null) {
            // MediaPlayer seeks in int milliseconds, so the position is narrowed.
            player.seekTo((int) position);
        }
    }

    public void startAudioPlay(String url) {
        play(url, false);
    }

    public void pauseAudio() {
        pause();
    }

    public void restartAudio() {
        start();
    }

    public void stopAudio() {
        if (player != null) {
            // A stopped MediaPlayer must be prepared again before it can play; startPlay or
            // startAudioPlay build a new one.
            player.stop();
        }
    }

    public void releaseAudio() {
        if (player != null) {
            player.release();
            // Nulled so the other methods do nothing or return their defaults until the next play.
            player = null;
        }
    }

    public boolean isAudioPlaying() {
        return player != null && player.isPlaying();
    }

    public long getCurrentPosition() {
        // Queried only after preparation, giving 0 before it or with no player.
        return player == null || !prepared ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null || !prepared ? 0 : player.getDuration();
    }

    public void setOnPreparedListener(CustomPlayer.OnCustomPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(CustomPlayer.OnCustomErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(CustomPlayer.OnCustomCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so a later play can attach it to the new player.
        this.holder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        if (player != null) {
            // Passing null leaves the player playing the audio track only, off the destroyed
            // surface.
            player.setDisplay(null);
        }
    }
}
