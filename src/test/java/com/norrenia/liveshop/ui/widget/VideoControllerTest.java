/*
 * Tests the liveshop video controller and the setVideo binding adapter on a CustomVideoRenderView
 * held in a ConstraintLayout, with Robolectric's shadow MediaPlayer doing the playback. The first
 * test checks the order of the playback list, the play button and its RxBus events, the seek bar's
 * progress, labels and seek on release, and the retry after an error. The second checks the layout
 * params setVideo applies and whether it opens a player. Each created player's shadow is kept in
 * players, and playing returns the newest one's source.
 */
package com.norrenia.liveshop.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ds.app.Views;
import com.ds.http.utils.GsonUtils;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.event.VideoPlayEvent;
import com.norrenia.liveshop.ui.binding.IjkVideo.ViewAdapter;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.norrenia.modulecommon.liveshop.model.PlaybackFileBean;
import com.norrenia.videoijkplayer.customUtil.CustomVideoRenderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private CustomVideoRenderView videoView;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        // The parent is a ConstraintLayout because setVideo gives the view ConstraintLayout params
        // such as dimensionRatio.
        ConstraintLayout parent = new ConstraintLayout(activity);
        videoView = new CustomVideoRenderView(activity);
        parent.addView(videoView);
        activity.setContentView(parent);
    }

    private DataSource playing() {
        return players.get(players.size() - 1).getDataSource();
    }

    @Test
    public void playsThePlaybackFilesInOrderWithItsControls() {
        List<PlaybackFileBean> files = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String url = "http://localhost/playback/" + i + ".mp4";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
            files.add(GsonUtils.getGson().fromJson("{\"file_url\":\"" + url + "\",\"file_duration\":2000}", PlaybackFileBean.class));
        }
        VideoController controller = new VideoController(activity);
        controller.setVideoView(videoView);
        controller.setInfoDetailBean(GsonUtils.getGson().fromJson("{\"state\":2}", LiveInfoDetailBean.class));
        controller.setPlaybackFileBeans(files);
        controller.start();
        List<DataSource> order = new ArrayList<>();
        // Each round idles so the current file opens, records its source, then plays its 2000 ms
        // to the end. After file 2 the list wraps to file 0, and the fourth wait already starts
        // file 1 in a fifth player.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            order.add(playing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        List<DataSource> expected = new ArrayList<>();
        for (int i : new int[]{0, 1, 2, 0}) {
            expected.add(DataSource.toDataSource(files.get(i).getFileUrl()));
        }
        assertEquals(expected, order);

        List<Boolean> events = new ArrayList<>();
        Disposable subscription = RxBus.getInstance().toObservable(VideoPlayEvent.class).subscribe(e -> events.add(e.isPlaying()));
        View play = controller.findViewById(R.id.image_video_play);
        play.performClick();
        assertFalse(videoView.isAudioPlaying());
        play.performClick();
        assertTrue(videoView.isAudioPlaying());
        // The first click pauses and posts isPlaying false; the second resumes and posts true.
        assertEquals(Arrays.asList(false, true), events);
        subscription.dispose();

        controller.setProgress(500, 2000);
        SeekBar bar = controller.findViewById(R.id.seek_video_progress);
        // 500 of 2000 ms is 25 of the bar's 100 steps. The labels show whole seconds, so 0.5 s
        // reads 00:00 and 2 s reads 00:02.
        assertEquals(25, bar.getProgress());
        assertEquals("00:00", ((TextView) controller.findViewById(R.id.text_current_duration)).getText().toString());
        assertEquals("00:02", ((TextView) controller.findViewById(R.id.text_total_duration)).getText().toString());
        // While the user holds the bar, setProgress from playback does not move it, so the 75 set
        // by hand stays.
        controller.onStartTrackingTouch(bar);
        bar.setProgress(75);
        controller.setProgress(600, 2000);
        assertEquals(75, bar.getProgress());
        controller.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        // Releasing the bar seeks to 75 / 100 of 2000 ms = 1500 ms.
        assertEquals(1500, videoView.getCurrentPosition());

        // 1 and -1004 are MediaPlayer's MEDIA_ERROR_UNKNOWN and MEDIA_ERROR_IO, fired on the
        // newest player.
        players.get(players.size() - 1).invokeErrorListener(1, -1004);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Views.withText(dialog.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The sixth player, on file 1 again, shows that confirming reopens the file that failed
        // instead of moving on.
        assertEquals(6, players.size());
        assertEquals(DataSource.toDataSource(files.get(1).getFileUrl()), playing());
    }

    @Test
    public void setVideoLaysOutByOrientationAndStartsAUrl() {
        // With the last argument true, the view fills the width at a 16:9 ratio 175 dp below the
        // top; an empty url opens no player.
        ViewAdapter.setVideo(videoView, 1, "", true);
        ConstraintLayout.LayoutParams landscape = (ConstraintLayout.LayoutParams) videoView.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, landscape.width);
        assertEquals("h,16:9", landscape.dimensionRatio);
        assertEquals(PixelUtil.dp2px(activity, 175), landscape.topMargin);
        assertEquals(0, players.size());

        String url = "http://localhost/live/1.m3u8";
        // A length of -1 registers the live URL without a known duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(-1, 0));
        ViewAdapter.setVideo(videoView, 1, url, false);
        ConstraintLayout.LayoutParams portrait = (ConstraintLayout.LayoutParams) videoView.getLayoutParams();
        // With false, the view fills the height and the ratio is cleared.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, portrait.height);
        assertEquals(null, portrait.dimensionRatio);
        assertEquals(DataSource.toDataSource(url), playing());
    }
}
