/*
 * Drives the live shopping room against the stub backend and Robolectric's shadow MediaPlayer.
 * Going by the assertions, room ids 1, 2 and 3 each lead to a different case. Room 1 plays a live
 * stream and has the banner, fortune bags and gift panel, room 2 is a finished live that plays its
 * playback files in turn, and room 3 shows a forced notice. Every created player's shadow is
 * collected in players, so a test can read what each one opened and how many were made.
 */
package com.norrenia.liveshop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ds.app.Views;
import com.ds.http.Backend;
import com.ds.http.utils.GsonUtils;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.bus.RxBus;
import com.norrenia.liveshop.entity.message.OpenFortuneBagMessage;
import com.norrenia.tms.ui.main.TmsMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDeliveryRoomActivityTest {
    @Rule
    public final Backend backend = new Backend();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private LiveDeliveryRoomActivity room;

    @Before
    public void setUp() throws Exception {
        // The create listener sees every MediaPlayer made during the test, retries included.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (String url : new String[]{"live/1.m3u8", "live/3.m3u8", "playback/2-1.mp4", "playback/2-2.mp4"}) {
            // Each stream and playback file gets a 2000 ms length with no preparation delay, so
            // idling 2000 ms plays a file to its end.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost/" + url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
    }

    private void open(long liveId) throws Exception {
        LiveDeliveryRoomActivity.start(RuntimeEnvironment.getApplication(), liveId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        room = Robolectric.buildActivity(LiveDeliveryRoomActivity.class, intent).setup().get();
        // A player exists only after the room's detail reply has arrived and been handled on the
        // main looper, so this wait also means the room has loaded.
        Backend.idleUntil(() -> !players.isEmpty());
    }

    private Intent clickBanner(int index) {
        // The test reaches the banner's index-th page at adapter position index + 1, and idles so
        // the pager lays that page out before its view holder is looked up.
        room.binding.banner.setCurrentItem(index + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) room.binding.banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        return shadowOf(room).getNextStartedActivity();
    }

    @Test
    public void aLiveRoomPlaysItsStreamAndItsBannerOpensItsLinks() throws Exception {
        open(1);
        assertEquals(DataSource.toDataSource("http://localhost/live/1.m3u8"), players.get(0).getDataSource());
        Intent link = clickBanner(0);
        assertEquals(WhiteTopBarActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://localhost/m/eshop/coupons", link.getBundleExtra("args").getString("BaseAndroidWebFragment_web_url"));
        Intent page = clickBanner(1);
        assertEquals(TmsMainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getLongExtra("pageId", 0));
        assertNull(clickBanner(2));
        assertNull(clickBanner(3));
        assertNull(clickBanner(4));
    }

    @Test
    public void aFinishedLivePlaysItsPlaybackFiles() throws Exception {
        open(2);
        assertEquals(View.VISIBLE, room.binding.videoController.getVisibility());
        assertEquals(DataSource.toDataSource("http://localhost/playback/2-1.mp4"), players.get(0).getDataSource());
        // The first file's 2000 ms end starts a second player on the next file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(DataSource.toDataSource("http://localhost/playback/2-2.mp4"), players.get(1).getDataSource());
    }

    @Test
    public void aPlaybackFileThatFailsToOpenOffersToRetryIt() throws Exception {
        // The exception stays registered for this URL, so every player that opens it fails, the
        // retry included.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://localhost/playback/2-1.mp4"), new IOException());
        open(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Confirming the error dialog opened the file again in a second player, which failed too
        // and brought up the retry dialog.
        assertEquals(2, players.size());
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        Views.withText(retry.getWindow().getDecorView(), "取消").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(retry.isShowing() || room.isFinishing());
    }

    @Test
    public void theForcedNoticeClosesTheRoomOnSureOnly() throws Exception {
        for (String answer : new String[]{"取消", "确定"}) {
            // Cleared so that open waits for the new room's player rather than returning at once
            // on the previous room's.
            players.clear();
            open(3);
            Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer).performClick();
            assertEquals(answer.equals("确定"), room.isFinishing());
        }
    }

    private static OpenFortuneBagMessage message(long lotteryId) {
        // The countdown of 5 matches the 5 s idle in the fortune bag test that comes before the
        // animation shows.
        return GsonUtils.getGson().fromJson("{\"lottery_id\":" + lotteryId + ",\"countdown\":5}", OpenFortuneBagMessage.class);
    }

    private static boolean shows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, because ShadowDialog keeps dismissed ones in its
            // list.
            if (dialog.isShowing() && Views.withText(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fortuneBagsShowTheirResults() throws Exception {
        open(1);
        RxBus.getDefault().post(message(11));
        Backend.idleUntil(() -> shows("您已参与过福袋 11，请等待下一轮"));
        // Forgets the first dialog so the null check for bag 12 is not fooled by it.
        ShadowDialog.reset();

        RxBus.getDefault().post(message(12));
        // Lets the io thread's reply come back before the idle, to show that no dialog appears
        // while the countdown runs.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, room.binding.luckBagAnimationV.getVisibility());
        Backend.idleUntil(() -> shows("恭喜您抽中：平山红枣礼盒"));
        // The animation is hidden again 2 s after the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, room.binding.luckBagAnimationV.getVisibility());
    }

    @Test
    public void theGiftPanelOpensAndItsCloseRestoresTheRoom() throws Exception {
        open(1);
        room.binding.giftBtn.performClick();
        assertEquals(View.VISIBLE, room.binding.lottieContainerBottom.getVisibility());
        assertEquals(View.GONE, room.binding.clearLayout.getVisibility());
        room.giftPanelView.findViewById(R.id.gift_panel_close).performClick();
        // Closing the panel removes it from the container, hides the container, drops the
        // activity's reference and shows clearLayout again, undoing what opening did.
        assertEquals(0, room.binding.lottieContainerBottom.getChildCount());
        assertEquals(View.GONE, room.binding.lottieContainerBottom.getVisibility());
        assertNull(room.giftPanelView);
        assertEquals(View.VISIBLE, room.binding.clearLayout.getVisibility());
    }
}
