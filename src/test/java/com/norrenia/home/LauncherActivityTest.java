/*
 * Covers the launcher's consent notice, which is found by its "notice" tag. Accepting starts the
 * main tab activity, finishes the launcher and stores a number under "kVersionCode" in the default
 * preferences. Refusing finishes the launcher without starting anything, and each link in the
 * notice text opens its web page. Preferences persist across launchers within one test; the first
 * test relies on this to check that the notice is skipped on a second start and returns once the
 * stored value is lowered.
 */
package com.norrenia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.norrenia.core.R;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.widget.NoticeDialog;
import com.norrenia.tms.ui.main.TmsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private static NoticeDialog dialog(LauncherActivity activity) {
        return (NoticeDialog) activity.getSupportFragmentManager().findFragmentByTag("notice");
    }

    @Test
    public void consentOpensTheMainPageAndIsAskedOncePerVersion() {
        LauncherActivity first = Robolectric.setupActivity(LauncherActivity.class);
        NoticeDialog dialog = dialog(first);
        assertTrue(dialog.getDialog().isShowing());
        TextView content = dialog.getView().findViewById(R.id.tv_notice_content);
        assertTrue(content.getText().toString().contains("《服务协议》和《隐私政策》"));

        dialog.getView().findViewById(R.id.tv_notice_yes).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(TmsMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertEquals(34386, PreferenceManager.getDefaultSharedPreferences(first).getLong("kVersionCode", 0));

        LauncherActivity second = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(TmsMainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());

        // One below the value that accepting stored, which the launcher treats as consent given
        // earlier, so the notice shows again and the launcher stays open.
        PreferenceManager.getDefaultSharedPreferences(first).edit().putLong("kVersionCode", 34385).apply();
        LauncherActivity upgraded = Robolectric.setupActivity(LauncherActivity.class);
        assertTrue(dialog(upgraded).getDialog().isShowing());
        assertFalse(upgraded.isFinishing());
    }

    @Test
    public void aRecreatedLauncherShowsOneDialogThatWorks() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Recreation restores the dialog fragment from saved state. The size check shows the
        // launcher does not add a second one on top, and the click below shows the restored
        // dialog's button still works.
        controller.recreate();
        LauncherActivity activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        dialog(activity).getView().findViewById(R.id.tv_notice_yes).performClick();
        assertEquals(TmsMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingFinishesTheLauncher() {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        dialog(activity).getView().findViewById(R.id.tv_notice_no).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachLinkOpensItsPage() {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        TextView content = dialog(activity).getView().findViewById(R.id.tv_notice_content);
        // Spans come back in text order, so link 0 is the service agreement and link 1 is the
        // privacy policy, matching the rows of pages.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        String[][] pages = {{"fuwuxieyi", "服务协议"}, {"yinsizhengce", "隐私政策"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WhiteTopBarActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][1], page.getStringExtra(WhiteTopBarActivity.EXTRA_TITLE));
            // Each page's URL is the mobile web base plus "/notice/" and the row's slug, handed to
            // the web fragment through the "args" bundle.
            assertEquals(AppApiManager.getInstance().getMobileWebUrl() + "/notice/" + pages[i][0],
                    page.getBundleExtra("args").getString("BaseAndroidWebFragment_web_url"));
        }
    }
}
