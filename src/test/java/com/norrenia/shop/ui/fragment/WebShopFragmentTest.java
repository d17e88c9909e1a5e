/*
 * Robolectric tests of the web shop fragment as hosted by WhiteTopBarActivity. open() sets the
 * build, routes with title "商城" and right-hand text "分享", and keeps the WebView that is the
 * fragment view's first child. pageCalls() acts as the page by invoking the "android" JavaScript
 * interface reflectively. topBarShareSends() walks the share button, popup and chooser to the text
 * being shared. Pay tests read the last JavaScript the fragment evaluated. tearDown restores
 * "pingshan" and a false closedAfterPay so later tests see those values.
 */
package com.norrenia.shop.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.R;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.common_components.web.VoteWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class WebShopFragmentTest {
    private WhiteTopBarActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        // Every test starts on the "pengshan" build; other builds are opened over it.
        open("pengshan");
    }

    private void open(String build) {
        AppBuildManager.getInstance().setBuildApk(build);
        WhiteTopBarActRouter.routeAct(RuntimeEnvironment.getApplication(), WebShopFragment.class.getName(), "商城", "分享", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(WhiteTopBarActivity.class, intent).setup().get();
        // The fragment's view must be a ViewGroup whose first child is the WebView, or the cast
        // fails.
        webView = (WebView) ((ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .getView()).getChildAt(0);
    }

    @After
    public void tearDown() {
        AppBuildManager.getInstance().setBuildApk("pingshan");
        VoteWebFragment.closedAfterPay = false;
    }

    /** The page calling the fragment's "android" JavaScript interface. */
    private void pageCalls(String method, String argument) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        Method call = bridge.getClass().getMethod(method, String.class);
        // Lets the invoke work even when the bridge's class is not public.
        call.setAccessible(true);
        call.invoke(bridge, argument);
        // Idling runs any work the bridge posted to the main thread before the test checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String topBarShareSends() {
        activity.getTopBarRightText().performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.share_friends).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT; that intent's EXTRA_TEXT is
        // what gets shared.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void loadsTheShopAndSharesThePageOrWhatThePageSet() throws Exception {
        String url = AppApiManager.getInstance().getMobileWebUrl() + "/eshop";
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("分享", activity.getTopBarRightText().getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsChecker.PERMISSIONS_STORAGES);
        // Before the page sets anything, the shared text ends with the shop URL.
        assertTrue(topBarShareSends().endsWith(" " + url));
        // After the page's share call, its title and url replace the default, joined by a space.
        pageCalls("share", "{\"title\":\"平山红枣\",\"url\":\"http://localhost/m/eshop/goods/8\"}");
        assertEquals("平山红枣 http://localhost/m/eshop/goods/8", topBarShareSends());
    }

    @Test
    public void aPayCallIsAnsweredUnpaidUnlessTheTestSaysPaid() throws Exception {
        pageCalls("pay", "{\"order\":\"A1001\"}");
        // Without a paid answer the page gets onPayFailed with code 1001 and the activity stays
        // open.
        assertEquals("onPayFailed(1001,\"支付未完成\")", shadowOf(webView).getLastEvaluatedJavascript());
        assertTrue(!activity.isFinishing());

        // answerPaidForTest(true) makes the plugin report success, and with closedAfterPay set the
        // activity also finishes.
        UnifyPayPlugin.getInstance(activity).answerPaidForTest(true);
        VoteWebFragment.closedAfterPay = true;
        pageCalls("pay", "{\"order\":\"A1002\"}");
        assertEquals("onPaySucceed(\"\")", shadowOf(webView).getLastEvaluatedJavascript());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPayCallOnAnotherBuildGetsNoPayResult() throws Exception {
        // Reopening on "pingshan" replaces the activity and WebView; there the pay call gets no
        // JavaScript answer at all.
        open("pingshan");
        pageCalls("pay", "{\"order\":\"A1003\"}");
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        assertFalse(activity.isFinishing());
    }
}
