/*
 * Tests the fragment that shows the user's joined media accounts, hosted in
 * DefaultFragmentActivity and fed by the stub backend. setUp waits until the first normal
 * account's permissions and the user's applications have loaded. The tests then check which entry
 * rows that account shows and the pages they open, and switching account through the
 * joined-accounts popup while a stale reply is ignored. They also check the empty layout and its
 * list of applications. Clicks go through tap so ButterKnife's one-click-a-frame debounce never
 * swallows one.
 */
package com.norrenia.multimedia.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ds.app.Views;
import com.ds.http.Backend;
import com.ds.http.utils.GsonUtils;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.activity.PersentStyleDefaultFragmentActivity;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.multimedia.R;
import com.norrenia.multimedia.model.MultiMediaRecordBean;
import com.norrenia.multimedia.model.MultiMediaUserCurrentBean;
import com.norrenia.multimedia.ui.detail.fragment.MultiMediaDetailFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
public class MultiMediaOptionHomeFragmentTest {
    @Rule
    public final Backend backend = new Backend();
    private DefaultFragmentActivity activity;
    private MultiMediaOptionHomeFragment fragment;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debounce is static: a frame left open by an earlier test would hold it.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Starts the host from the application context and builds it from the recorded intent, so
        // the fragment is created from the class name extra just as in the app.
        DefaultFragmentActivity.start(RuntimeEnvironment.getApplication(), MultiMediaOptionHomeFragment.class.getName(), null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup().get();
        fragment = (MultiMediaOptionHomeFragment) activity.getSupportFragmentManager().findFragmentById(com.norrenia.core.R.id.fragment_container);
        // The visibilities hold only once the account's permission reply is applied, and
        // appliedBeans, a private field read by reflection, must be non-empty. Waiting on both
        // means no reply lands in the middle of a test.
        Backend.idleUntil(() -> fragment.cmsVideoLl.getVisibility() == View.VISIBLE && fragment.cmsLinkLl.getVisibility() == View.GONE
                && !((List<?>) ReflectionHelpers.getField(fragment, "appliedBeans")).isEmpty());
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** ButterKnife takes one click a frame: the frame before each click ends first. */
    private void tap(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getView().findViewById(id).performClick();
    }

    private Intent click(int id) {
        tap(id);
        // Returns the activity the click started, or null if none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String url(Intent page) {
        // Strips the mobile web base so the assertions compare paths only.
        return page.getBundleExtra("args").getString("BaseAndroidWebFragment_web_url")
                .substring(AppApiManager.getInstance().getMobileWebUrl().length());
    }

    @Test
    public void showsTheFirstNormalAccountWithItsPermissionsAndEntries() {
        assertEquals("平山发布", text(R.id.rmh_textV));
        assertEquals("进入主页", text(R.id.enter_textV));
        assertEquals(View.VISIBLE, fragment.validLl.getVisibility());
        assertEquals(View.GONE, fragment.emptyRl.getVisibility());
        assertEquals(View.VISIBLE, fragment.wenzhengLl.getVisibility());
        assertEquals(View.VISIBLE, fragment.cmsLl.getVisibility());
        assertEquals(View.VISIBLE, fragment.cmsTextLl.getVisibility());

        // Account 7 is the first normal account the backend returns, and its id appears in each
        // entry's path.
        Intent page = click(R.id.cms_text_ll);
        assertEquals(PersentStyleDefaultFragmentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("/admin/rmh/7/content/create", url(page));
        assertEquals("/admin/rmh/7/content/create?type=rmh_video", url(click(R.id.cms_video_ll)));
        assertEquals("/admin/rmh/7/home", url(click(R.id.cms_content_ll)));
        page = click(R.id.wz_ll);
        assertEquals(WhiteTopBarActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("/wenzheng/bureau/7", url(page));
        assertEquals("/rmh/account-applies", url(click(R.id.apply_textV)));
        page = click(R.id.enter_textV);
        assertEquals(MultiMediaDetailFragment.class.getName(), page.getStringExtra("fragment"));
        // The enter row opens the account's detail fragment with its id in args.
        assertEquals(7, page.getBundleExtra("args").getLong("id"));
    }

    @Test
    public void theJoinedPopSwitchesTheAccountAndLateRepliesAreIgnored() throws Exception {
        tap(R.id.rmh_textV);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing another account shows its name at once and asks for its permissions; the wait
        // ends when that reply has hidden the rows the new account lacks.
        Views.withText(pop.getContentView(), "西柏坡镇").performClick();
        assertEquals("西柏坡镇", text(R.id.rmh_textV));
        Backend.idleUntil(() -> fragment.wenzhengLl.getVisibility() == View.GONE && fragment.cmsVideoLl.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, fragment.cmsLl.getVisibility());
        assertEquals(View.GONE, fragment.cmsTextLl.getVisibility());

        // A reply for account 7, which is no longer selected. The rows stay as the current
        // account's reply left them, so the fragment drops replies for other ids.
        fragment.queryUserCurrentSuccessed(7, GsonUtils.getGson().fromJson("{\"permissions\":[\"askpolicy\"]}", MultiMediaUserCurrentBean.class));
        assertEquals(View.GONE, fragment.wenzhengLl.getVisibility());
        assertEquals(View.VISIBLE, fragment.cmsLl.getVisibility());
    }

    @Test
    public void withoutANormalAccountTheEmptyLayoutListsTheApplications() {
        // Only an account still under review comes back, so no normal account is left to show and
        // the empty layout takes over, with the enter row now opening the applications list.
        fragment.queryJoinedAccountsSuccessed(Arrays.asList(GsonUtils.getGson().fromJson(
                "{\"status\":\"applying\",\"account\":{\"id\":5,\"nickname\":\"平山文旅\"}}", MultiMediaRecordBean.class)));
        assertEquals(View.VISIBLE, fragment.emptyRl.getVisibility());
        assertEquals(View.GONE, fragment.validLl.getVisibility());
        assertEquals("申请记录", text(R.id.enter_textV));
        tap(R.id.enter_textV);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup lists the new applying account with its status, and the approved one loaded in
        // setUp.
        assertNotNull(Views.withText(pop.getContentView(), "平山文旅  审核中"));
        assertNotNull(Views.withText(pop.getContentView(), "平山发布  已通过"));
    }
}
