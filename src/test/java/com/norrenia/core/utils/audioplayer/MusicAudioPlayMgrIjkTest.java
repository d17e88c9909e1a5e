/*
 * Exercises the singleton audio manager against Robolectric's shadow MediaPlayer, recording the
 * listener's callbacks in events. One test plays a registered URL through prepare, pause, restart,
 * seek, completion, stop and release, then tries a URL that throws on open. The other checks which
 * show the next and last calls post on RxBus. Because the manager is a singleton, tearDown
 * releases it so no player carries into the next test.
 */
package com.norrenia.core.utils.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.MessageData;
import com.norrenia.modulecommon.liveroom.model.LiveEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class MusicAudioPlayMgrIjkTest {
    private final MusicAudioPlayMgrIjk mgr = MusicAudioPlayMgrIjk.getInstance();
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        mgr.release();
    }

    private final MusicAudioPlayMgrIjk.OnMediaPlayListener listener = new MusicAudioPlayMgrIjk.OnMediaPlayListener() {
        @Override
        public void onStart(String url) {
        }

        @Override
        public void onPrepared(long time) {
            events.add("prepared " + time);
        }

        @Override
        public void onError(String url) {
            events.add("error " + url);
        }

        @Override
        public void onCompletion(String url) {
            events.add("completion " + url);
        }
    };

    @Test
    public void playsAnAudioWithItsCallbacksAndControls() {
        String url = "http://localhost/radio/1.mp3";
        // MediaInfo(3000, 0) gives the URL a 3000 ms length and no preparation delay, so one idle
        // of the main looper delivers onPrepared with 3000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        mgr.start(url, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("prepared 3000"), events);
        assertTrue(mgr.isPlaying());

        mgr.pause();
        assertFalse(mgr.isPlaying());
        mgr.restart();
        assertTrue(mgr.isPlaying());
        mgr.seekTo(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, mgr.getCurrentPosition());
        // After the seek to 1000, 2000 ms of playback reach the 3000 ms end and fire onCompletion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Arrays.asList("prepared 3000", "completion " + url), events);
        mgr.restart();
        assertTrue(mgr.isPlaying());
        mgr.stop();
        assertFalse(mgr.isPlaying());

        mgr.release();
        assertFalse(mgr.isPlaying());
        assertEquals(0, mgr.getDuration());

        String bad = "http://localhost/radio/missing.mp3";
        ShadowMediaPlayer.addException(DataSource.toDataSource(bad), new IOException("no such file"));
        mgr.start(bad, listener);
        // Index 2 because events still holds the prepared and completion entries; the failure is
        // reported within start, with no idle in between.
        assertEquals("error " + bad, events.get(2));
    }

    private static LiveEntity.LiveChannel show(long id, boolean live, String url) {
        LiveEntity.LiveChannel show = new LiveEntity.LiveChannel();
        show.channelID = id;
        show.isLive = live;
        show.url = url;
        return show;
    }

    @Test
    public void nextAndLastShowsArePostedByTheLiveAndReplayRules() {
        List<Object> posted = new ArrayList<>();
        Disposable subscription = RxBus.getInstance().toObservable(MessageData.class).subscribe(m -> posted.add(m.getData()));
        LiveEntity.LiveChannel a = show(1, false, "a.mp3"), b = show(2, false, "b.mp3"), c = show(3, true, null);
        mgr.setShowList(new ArrayList<>(Arrays.asList(a, b, c)));

        mgr.setPlayingShow(c);
        // Trace from c, the last show: next wraps to a, next gives b, last gives a, and last wraps
        // back to c. next(1) posts c again. After b is set playing, last gives a and next gives b.
        mgr.palyNextPlayedChannel(0);
        mgr.palyNextPlayedChannel(0);
        mgr.playLastPlayedChannel(0);
        mgr.playLastPlayedChannel(0);
        mgr.palyNextPlayedChannel(1);
        mgr.setPlayingShow(b);
        mgr.playLastPlayedChannel(0);
        mgr.palyNextPlayedChannel(0);
        assertEquals(Arrays.asList(a, b, a, c, c, a, b), posted);

        LiveEntity.LiveChannel silent = show(4, false, "");
        mgr.setShowList(new ArrayList<>(Arrays.asList(a, silent)));
        mgr.setPlayingShow(a);
        // A show with an empty url becomes the playing show but is not posted, so the count stays
        // 7; the next call from it wraps and posts a.
        mgr.palyNextPlayedChannel(0);
        assertEquals(silent, mgr.getPlayingShow());
        assertEquals(7, posted.size());
        mgr.palyNextPlayedChannel(0);
        assertEquals(a, posted.get(7));
        subscription.dispose();
    }
}
