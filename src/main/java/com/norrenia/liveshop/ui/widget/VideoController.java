/*
 * Playback controls for a list of recorded live files: a play or pause button and a seek bar,
 * bound through data binding to observable fields, drive an external render view. The caller sets
 * the render view, the live info and the file list, then calls start(). Progress comes back in
 * through setProgress, which feeds the seek bar and the time labels. Player callbacks set in
 * setVideoView chain playback from one file to the next and offer a reload on error. Dragging the
 * seek bar holds back progress updates and seeks on release.
 */
package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.bus.RxBus;
import com.norrenia.liveshop.core.utils.CollectionUtil;
import com.norrenia.liveshop.core.utils.StringConvert;
import com.norrenia.liveshop.databinding.LayoutVideoControllerBinding;
import com.norrenia.liveshop.event.VideoPlayEvent;
import com.norrenia.liveshop.ui.binding.IjkVideo.ViewAdapter;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.norrenia.modulecommon.liveshop.model.PlaybackFileBean;
import com.norrenia.videoijkplayer.customUtil.CustomErrorInfo;
import com.norrenia.videoijkplayer.customUtil.CustomPlayer;
import com.norrenia.videoijkplayer.customUtil.CustomVideoRenderView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Iterator;
import java.util.List;

public class VideoController extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "VideoController";
    private LayoutVideoControllerBinding binding;
    /**
     * Drives the play button through data binding and decides whether a click pauses or resumes.
     * It is set true on prepare and false on error or on a user pause.
     */
    public ObservableBoolean isPlaying = new ObservableBoolean();
    private ObservableLong currentTime = new ObservableLong();
    private ObservableLong totalTime = new ObservableLong();
    private ObservableInt progress = new ObservableInt();
    private boolean seekIsDragged = false;  //用户是否正在拖动进度条
    /**
     * Holds the last total passed to setProgress, kept even while dragging so the drag and seek
     * maths use the latest value. Seeking is skipped while it is 0 or less.
     */
    private long totalDuration; //总时长
    private CustomVideoRenderView videoView;
    private LiveInfoDetailBean infoDetailBean;
    private List<PlaybackFileBean> playbackFileBeans; //回放列表文件
    private PlaybackFileBean currPlayback; //当前播放的回放
    /**
     * Index into playbackFileBeans; set it before setPlaybackFileBeans, which reads that element.
     * It wraps to 0 after the last file finishes.
     */
    private int currentIndex;// 当前播放到哪个回放

    public CustomVideoRenderView getVideoView() {
        if (videoView != null) {
            return videoView;
        }
        return null;
    }

    /**
     * Wires the player callbacks: prepared marks playing, completion moves on to the next file,
     * and an error clears playing and asks whether to reload the current file.
     */
    public void setVideoView(CustomVideoRenderView videoView) {
        this.videoView = videoView;
        if (videoView != null) {
            videoView.setOnPreparedListener(new CustomPlayer.OnCustomPreparedListener() {
                @Override
                public void onPrepared() {
                    isPlaying.set(true);
                }
            });
            videoView.setOnCompletionListener(new CustomPlayer.OnCustomCompletionListener() {
                @Override
                public void onCompletion() {
                    startNext();
                }
            });
            videoView.setOnErrorListener(new CustomPlayer.OnCustomErrorListener() {
                @Override
                public void onError(CustomErrorInfo customErrorInfo) {
                    isPlaying.set(false);
                    showPlayErrorDialog();
                }
            });
        }
    }

    /**
     * Confirming replays currPlayback from its URL rather than resuming it; cancelling leaves
     * playback stopped.
     */
    private boolean showPlayErrorDialog() {

        new QMUIDialog.MessageDialogBuilder(getContext()).setTitle("播放失败")
                .setMessage("是否重新加载？")
                .addAction(R.string.cancel,  (dialog, index)->
                           dialog.dismiss())
                .addAction(R.string.ok,  (dialog, index) -> {
                    dialog.dismiss();
                    start(); // 重新播放当前回放
                }).show();

        return true;
    }

    /**
     * Advances to the next file and loops after the last one. With 3 files, index 2 becomes 3,
     * wraps to 0, and file 0 plays. A non-empty list must have been set first.
     */
    private void startNext() {
        if (++currentIndex >= playbackFileBeans.size()) {
            currentIndex = 0;
            currPlayback = playbackFileBeans.get(0);
        }
        start(playbackFileBeans.get(currentIndex));
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 按横竖屏设置播放指定的回放
     */
    private void start(PlaybackFileBean currPlayback) {
        // currPlayback is recorded even when nothing plays, so a later start() retries the same
        // file once the live info is set.
        this.currPlayback = currPlayback;
        // Plays only when the live info is known, since it picks the orientation layout, and when
        // the file has a URL.
        if (infoDetailBean != null && !TextUtils.isEmpty(currPlayback.getFileUrl())) {
            boolean isHorizontal = infoDetailBean.isHorizontalScreen();
            ViewAdapter.setVideo(videoView, infoDetailBean.getState(), this.currPlayback.getFileUrl(), isHorizontal);
        }
    }

    /**
     * 开始播放
     */
    public void start() {
        if (currPlayback != null) {
            start(currPlayback);
        }
    }

    //跳转到指定位置
    private void seekTo(long depart) {
        videoView.seekTo((int) depart);
    }

    //计算进度在整体视频的实际位置
    private int getRealCurrent(int current) {
        if (currPlayback == null || CollectionUtil.isEmpty(playbackFileBeans)) {
            return current;
        }
        int seek = 0;
        Iterator<PlaybackFileBean> iterator = playbackFileBeans.iterator();
        if (iterator.hasNext()) {
            PlaybackFileBean fileBean = iterator.next();
            if (fileBean != currPlayback) {
                seek += fileBean.getFileDuration();
            }
        }
        return seek + current;
    }

    public void setProgress(long current, long total) {
        // Skips reports where both values are zero or negative, leaving the bar as it was.
        if (current <= 0 && total <= 0) {
            return;
        }
        this.totalDuration = total;
        // While the user drags, the bar and the times are not overwritten, so the thumb does not
        // jump back under the finger.
        if (seekIsDragged) {
            return;
        }
        if (total > 0) {
            // Gives the percentage of the total: current 30000 of total 120000 gives 25.
            int position = (int) (100 * current * 1.0f / total);
            progress.set(position);
        }
        currentTime.set(current);
        totalTime.set(total);
    }

    public void setPlaybackFileBeans(List<PlaybackFileBean> playbackFileBeans) {
        if (!CollectionUtil.isEmpty(playbackFileBeans)) {
            this.playbackFileBeans = playbackFileBeans;
            currPlayback = playbackFileBeans.get(currentIndex);
        }
    }

    public void setInfoDetailBean(LiveInfoDetailBean infoDetailBean) {
        this.infoDetailBean = infoDetailBean;
    }

    public VideoController(Context context) {
        this(context, null);
    }

    public VideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_video_controller, this, true);
        binding.setIsPlaying(isPlaying);
        binding.setCurrentTime(currentTime);
        binding.setTotalTime(totalTime);
        binding.setProgress(progress);
        binding.seekVideoProgress.setOnSeekBarChangeListener(this);
        binding.imageVideoPlay.setOnClickListener(v -> {
            if (videoView != null) {
                // Pausing also marks the pause as user-made on the player and broadcasts the new
                // state over RxBus; resuming broadcasts true.
                if (isPlaying.get()) {
                    videoView.pause();
                    RxBus.getDefault().post(new VideoPlayEvent(false));
                    videoView.pauseFromUser();  // 自主暂停
                    isPlaying.set(false);
                } else {
                    videoView.start();
                    RxBus.getDefault().post(new VideoPlayEvent(true));
                    isPlaying.set(true);
                }
            }
        });
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // While dragging, shows the time under the thumb: 25 percent of 120000 gives 30000.
            // The player is not moved until the drag ends.
            float duration = totalDuration * progress * 1.0f / 100;
            long time = (long) duration;
            binding.textCurrentDuration.setText(StringConvert.getVideoTime(time));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekIsDragged = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekIsDragged = false;
        if (totalDuration > 0) {
            // Seeks to the same percentage of the total that the label showed during the drag.
            long position = (long) (totalDuration * seekBar.getProgress() * 1.0f / 100);
            seekTo(position);
        }
    }
}
