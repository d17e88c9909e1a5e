/*
 * Robolectric tests of the service-account fragment's header, run inside DefaultFragmentActivity
 * while the Backend rule answers its requests. open() builds the activity from the intent
 * DefaultFragmentActivity.start records and waits until the header has loaded. text(), cells(),
 * assertInWindow() and opened() then read labels, stats-grid cells, on-screen placement and the
 * intent a click starts. Later tests call fragment.titleHolder directly to try template types and
 * private configs without new requests. AppBuildManager is a singleton whose build setting
 * outlives a test, so tearDown puts back "pingshan" after tests that change it.
 */
package com.norrenia.serviceaccounts.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ds.http.Backend;
import com.ds.http.utils.GsonUtils;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.norrenia.serviceaccounts.net.response.PrivateConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fixed 360x640dp screen gives assertInWindow a known window height to measure against.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ServiceAccountFragmentTest {
    /**
     * JUnit applies this public rule around each test; its static idleUntil is how the tests wait
     * for loaded data.
     */
    @Rule
    public final Backend backend = new Backend();
    /**
     * Both fields are set by open(); assertInWindow and opened read the activity, and tests reach
     * titleHolder through the fragment.
     */
    private DefaultFragmentActivity activity;
    private ServiceAccountFragment fragment;

    @After
    public void tearDown() {
        AppBuildManager.getInstance().setBuildApk("pingshan");
    }

    /**
     * The column id travels as the "id" argument. Under Robolectric, start only records the
     * intent, so getNextStartedActivity takes that recorded intent and buildActivity runs it
     * through setup().
     */
    private View open(long columnId) throws Exception {
        Bundle args = new Bundle();
        args.putLong("id", columnId);
        DefaultFragmentActivity.start(RuntimeEnvironment.getApplication(), ServiceAccountFragment.class.getName(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup().get();
        fragment = (ServiceAccountFragment) activity.getSupportFragmentManager().findFragmentById(com.norrenia.core.R.id.fragment_container);
        View header = fragment.getView();
        // Loading counts as done once the follow count reads "...关注" and the announcements are
        // either hidden or filled, which covers account 201 with announcements and 202 without.
        Backend.idleUntil(() -> text(header, R.id.account_follow_count).contains("关注")
                && (header.findViewById(R.id.announcement_layout).getVisibility() == View.GONE
                || ((ViewGroup) header.findViewById(R.id.announcement_flipper)).getChildCount() > 0));
        return header;
    }

    private static String text(View header, int id) {
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    private static List<String> cells(View header) {
        // Idling the main looper lets the RecyclerView lay out pending changes, such as those from
        // setPrivateConfigs, before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = header.findViewById(R.id.private_config_recycler_v);
        List<String> cells = new ArrayList<>();
        // Only attached children are read, each as "title value", for example "问政 86".
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells.add(text(grid.getChildAt(i), R.id.private_config_title) + " " + text(grid.getChildAt(i), R.id.private_config_value));
        }
        return cells;
    }

    private void assertInWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Passes when the view has a height and its bottom edge, window top plus height, is no
        // lower than the decor view's height.
        assertTrue(view.getHeight() > 0 && at[1] + view.getHeight() <= activity.getWindow().getDecorView().getHeight());
    }

    private String opened(View header, int id) {
        header.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An intent with an action, such as the dial one, gives "action data". A web page gives
        // its URL minus the mobile web base, so base + "/search?account_id=201" yields
        // "/search?account_id=201".
        return intent.getAction() != null ? intent.getAction() + " " + intent.getData()
                : intent.getBundleExtra("args").getString("BaseAndroidWebFragment_web_url").substring(AppApiManager.getInstance().getMobileWebUrl().length());
    }

    @Test
    public void theHeaderShowsTheAccountAndFollows() throws Exception {
        View header = open(201);
        assertEquals("平山县政务服务", text(header, R.id.account_name));
        // The description is the first child of its container and is capped at two lines.
        TextView description = (TextView) ((ViewGroup) header.findViewById(R.id.account_main_desc)).getChildAt(0);
        assertEquals(2, description.getMaxLines());
        // On load the count shows abbreviated; after following and unfollowing below, it shows the
        // exact 12346 and 12345.
        assertEquals("1.2万 人关注", text(header, R.id.account_follow_count));
        assertEquals(Arrays.asList("问政 86", "回复 402", "官方回复 75"), cells(header));
        assertEquals(2, ((ViewGroup) header.findViewById(R.id.announcement_flipper)).getChildCount());
        for (int id : new int[]{R.id.account_content_title, R.id.button_search, R.id.image_search}) {
            assertInWindow(header.findViewById(id));
        }
        // The frame holding the background view must give its first two children the height of its
        // third.
        ViewGroup frame = (ViewGroup) header.findViewById(R.id.view_background).getParent();
        for (int i = 0; i < 2; i++) {
            assertEquals(frame.getChildAt(2).getHeight(), frame.getChildAt(i).getHeight());
        }
        assertEquals(Intent.ACTION_DIAL + " tel:0311-82000000", opened(header, R.id.account_phone));
        assertEquals("/search?account_id=201", opened(header, R.id.button_search));
        assertEquals("/search?account_id=201", opened(header, R.id.image_search));

        // Following flips the button to "已关注" and adds one to the count; unfollowing reverses
        // both.
        assertEquals("+ 关注", text(header, R.id.button_follow));
        header.findViewById(R.id.button_follow).performClick();
        Backend.idleUntil(() -> text(header, R.id.button_follow).equals("已关注"));
        assertEquals("12346 人关注", text(header, R.id.account_follow_count));
        header.findViewById(R.id.button_follow).performClick();
        Backend.idleUntil(() -> text(header, R.id.button_follow).equals("+ 关注"));
        assertEquals("12345 人关注", text(header, R.id.account_follow_count));
    }

    @Test
    public void anAccountWithoutPhoneDescriptionOrAnnouncementsHidesThem() throws Exception {
        View header = open(202);
        assertEquals(View.GONE, header.findViewById(R.id.account_main_desc).getVisibility());
        // The phone button becomes INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, header.findViewById(R.id.account_phone).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.announcement_layout).getVisibility());
        assertEquals("已关注", text(header, R.id.button_follow));
        assertEquals(View.VISIBLE, header.findViewById(R.id.account_follow_count).getVisibility());
        assertEquals(Arrays.asList("发布 12", "关注 3"), cells(header));
        // Template 2 with a config listing only "comment" reduces the grid to one cell built from
        // reply_count, 5.
        ColumnResponse type2 = GsonUtils.getGson().fromJson("{\"templete_type\":2,\"reply_count\":5}", ColumnResponse.class);
        fragment.titleHolder.setPrivateConfigs(type2, GsonUtils.getGson().fromJson("{\"news_thread_view_show_targets\":[\"comment\"]}", PrivateConfig.class));
        assertEquals(Arrays.asList("评论 5"), cells(header));
    }

    @Test
    public void otherTemplatesAndBuildsFollowTheirRules() throws Exception {
        View header = open(202);
        // Template 0 with thread_view_show_follow_count false hides both the follow count and the
        // grid. Template 5 with the same config keeps the count but still has no grid.
        ColumnResponse type0 = GsonUtils.getGson().fromJson("{\"templete_type\":0}", ColumnResponse.class);
        PrivateConfig hideCount = GsonUtils.getGson().fromJson("{\"thread_view_show_follow_count\":false}", PrivateConfig.class);
        fragment.titleHolder.setPrivateConfigs(type0, hideCount);
        assertEquals(View.GONE, header.findViewById(R.id.account_follow_count).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.private_config_recycler_v).getVisibility());
        fragment.titleHolder.setPrivateConfigs(GsonUtils.getGson().fromJson("{\"templete_type\":5}", ColumnResponse.class), hideCount);
        assertEquals(View.VISIBLE, header.findViewById(R.id.account_follow_count).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.private_config_recycler_v).getVisibility());

        // On the "luzhou" build the search button is hidden while the search image still opens
        // search. type0's JSON has no id, so the URL carries account_id=0.
        AppBuildManager.getInstance().setBuildApk("luzhou");
        fragment.titleHolder.setData(type0);
        assertEquals(View.GONE, header.findViewById(R.id.button_search).getVisibility());
        assertEquals("/search?account_id=0", opened(header, R.id.image_search));
    }
}
