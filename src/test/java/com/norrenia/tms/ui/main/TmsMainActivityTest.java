/*
 * Robolectric tests of TmsMainActivity, whose container holds one block per column, each listing
 * content grouped by day. open() builds the activity from an intent and waits until the wanted
 * number of blocks each show day groups or their empty layout. Helpers read day-group titles,
 * format the date n days back in the titles' own pattern, and reach an item inside a day group.
 * Others strip the web base from a started page's URL, drive the date-picker popup, and obtain
 * page intents from the ITmsService module. An empty Intent opens the home page; page() opens a
 * page by id.
 */
package com.norrenia.tms.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ds.http.Backend;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.utils.UtilHelp;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.tms.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TmsMainActivityTest {
    @Rule
    public final Backend backend = new Backend();
    private TmsMainActivity activity;

    private ViewGroup open(Intent intent, int blocks) throws Exception {
        activity = Robolectric.buildActivity(TmsMainActivity.class, intent).setup().get();
        ViewGroup container = activity.findViewById(R.id.tms_block_container);
        Backend.idleUntil(() -> {
            for (int i = 0; i < blocks; i++) {
                // Keep waiting while a block is not yet added or shows neither a day group nor its
                // empty layout.
                if (i >= container.getChildCount() || dayTitles(container.getChildAt(i)).size() + visible(container.getChildAt(i), R.id.empty_layout) == 0) {
                    return false;
                }
            }
            return true;
        });
        return container;
    }

    private static int visible(View block, int id) {
        // Gives 1 or 0 so it can be summed with the title count.
        return block.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
    }

    private static List<String> dayTitles(View block) {
        List<String> titles = new ArrayList<>();
        RecyclerView days = block.findViewById(R.id.recycler_content);
        for (int i = 0; i < days.getChildCount(); i++) {
            titles.add(((TextView) days.getChildAt(i).findViewById(R.id.item_date_group_title)).getText().toString());
        }
        return titles;
    }

    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Uses the same "yyyy年MM月dd日" pattern as the group titles, so day(0) matches today's
        // title.
        return UtilHelp.getTimeString("yyyy年MM月dd日", c.getTimeInMillis());
    }

    private static View item(View block, int day, int index) {
        RecyclerView days = block.findViewById(R.id.recycler_content);
        // The outer list holds one row per day; each row's inner list holds that day's items.
        return ((RecyclerView) days.getChildAt(day).findViewById(R.id.date_recycler_content)).getChildAt(index);
    }

    private static String openedUrl() {
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return page.getBundleExtra("args").getString("BaseAndroidWebFragment_web_url")
                .substring(AppApiManager.getInstance().getMobileWebUrl().length());
    }

    @Test
    public void homePageShowsBothDateGroupsNewestDayFirst() throws Exception {
        // Day groups run newest first. The first block has content today and two days ago; the
        // second has today, yesterday and three days ago.
        ViewGroup blocks = open(new Intent(), 2);
        assertEquals("平山", ((TextView) activity.findViewById(R.id.tms_page_title)).getText().toString());
        List<String> first = new ArrayList<>();
        first.add(day(0));
        first.add(day(2));
        assertEquals(first, dayTitles(blocks.getChildAt(0)));
        List<String> second = new ArrayList<>();
        second.add(day(0));
        second.add(day(1));
        second.add(day(3));
        assertEquals(second, dayTitles(blocks.getChildAt(1)));
        // Yesterday's group in the second block holds two items.
        assertEquals(2, ((RecyclerView) ((RecyclerView) blocks.getChildAt(1).findViewById(R.id.recycler_content))
                .getChildAt(1).findViewById(R.id.date_recycler_content)).getChildCount());
    }

    @Test
    public void itemsOpenTheirPagesAndShowGreyOnceRead() throws Exception {
        View block = open(new Intent(), 2).getChildAt(0);
        item(block, 0, 0).performClick();
        assertEquals("/cms/contents/1004", openedUrl());
        ((RecyclerView) block.findViewById(R.id.recycler_content)).getAdapter().notifyDataSetChanged();
        // Rebinding after the click lets the read state show; idling lets the list relayout before
        // colors are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView title = item(block, 0, 0).findViewById(R.id.text_title);
        // A read title turns grey #ff949494, while the unread one next to it keeps another color.
        assertEquals(Color.parseColor("#ff949494"), title.getCurrentTextColor());
        assertNotEquals(Color.parseColor("#ff949494"), ((TextView) item(block, 0, 1).findViewById(R.id.text_title)).getCurrentTextColor());

        item(block, 1, 1).performClick();
        // An audio item opens its own path, with its thumbnail URL percent-encoded as the thumb
        // query.
        assertEquals("/cms/audio/1005?thumb=http%3A%2F%2Flocalhost%2Fimg%2F1005.png", openedUrl());

        ((RecyclerView) block.findViewById(R.id.recycler_content)).getChildAt(1).findViewById(R.id.item_date_more_text).performClick();
        // The "more" link of the second group, two days ago, opens that day's column page keyed by
        // its local midnight in milliseconds.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -2);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        assertEquals("/cms/columns/101/date/" + c.getTimeInMillis(), openedUrl());
    }

    private static void pick(View block, int daysAgo) {
        // Opens the date popup, sets the picker to the day daysAgo before today and confirms.
        block.findViewById(R.id.more_date).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((DatePicker) popup.getContentView().findViewById(R.id.date_picker))
                .updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        popup.getContentView().findViewById(R.id.date_confirm).performClick();
    }

    private static Intent page(String title, long pageId) {
        // Routing through the TMS module service records the page intent, which is returned for
        // open().
        ModuleContext.getInstance().getServiceInstanceByType(ITmsService.class)
                .routeTmsPageActivity(RuntimeEnvironment.getApplication(), title, pageId);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPickedDateReloadsTheRangeEndingOnThatDay() throws Exception {
        View block = open(new Intent(), 2).getChildAt(0);
        // Picking yesterday reloads the range ending yesterday. Yesterday has no content in this
        // block, so only two days ago shows.
        pick(block, 1);
        List<String> expected = new ArrayList<>();
        expected.add(day(2));
        Backend.idleUntil(() -> expected.equals(dayTitles(block)));
    }

    @Test
    public void blocksWithoutUiConfigsLoadAPickedDay() throws Exception {
        // On page 3 both blocks, picked to yesterday, show just yesterday's group.
        ViewGroup blocks = open(page("便民", 3), 2);
        List<String> expected = new ArrayList<>();
        expected.add(day(1));
        for (int i = 0; i < 2; i++) {
            View block = blocks.getChildAt(i);
            pick(block, 1);
            Backend.idleUntil(() -> expected.equals(dayTitles(block)));
        }
    }

    @Test
    public void routeTmsPageActivityOpensAPageByIdAndAnEmptyColumnShowsItsEmptyState() throws Exception {
        // Page 2 carries the title it was routed with, and its single empty column shows the empty
        // layout in place of the list.
        View block = open(page("往期", 2), 1).getChildAt(0);
        assertEquals("往期", ((TextView) activity.findViewById(R.id.tms_page_title)).getText().toString());
        assertEquals(View.VISIBLE, block.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, block.findViewById(R.id.recycler_content).getVisibility());
    }
}
