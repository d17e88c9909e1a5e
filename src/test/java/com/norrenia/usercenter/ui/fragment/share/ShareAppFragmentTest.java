/*
 * Robolectric test of the share-app fragment: it waits for the QR code image, decodes the PNG the
 * fragment wrote to the files directory, and checks that it holds the download URL. It then checks
 * that sharing needs storage permission and that the shared text follows the current build.
 * tearDown puts the singleton build setting back to "pingshan".
 */
package com.norrenia.usercenter.ui.fragment.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ds.http.Backend;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.usercenter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Native graphics mode renders real pixels, so the saved QR PNG can be decoded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAppFragmentTest {

    @After
    public void tearDown() {
        AppBuildManager.getInstance().setBuildApk("pingshan");
    }

    private static String shareButtonSends(DefaultFragmentActivity activity) {
        // ButterKnife's debouncer turns this flag off after a click until a posted reset runs;
        // forcing it on lets several shares in one test reach the listener.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity.findViewById(R.id.share_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // No popup means the share was refused, as happens without storage permission.
        if (popup == null) {
            return null;
        }
        popup.getContentView().findViewById(com.norrenia.core.R.id.share_friends).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void showsTheDownloadQrCodeAndSharesItWithStoragePermission() throws Exception {
        String url = AppApiManager.getInstance().getMobileWebUrl() + "/cms/download";
        DefaultFragmentActivity.start(RuntimeEnvironment.getApplication(), ShareAppFragment.class.getName(), null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DefaultFragmentActivity activity = Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup().get();
        ImageView qr = activity.findViewById(R.id.qr_code_imgV);
        // Waits until the fragment has set the QR drawable.
        Backend.idleUntil(() -> qr.getDrawable() != null);
        // Takes the first PNG found in the fragment's files directory.
        File[] files = activity.getFilesDir().listFiles((dir, name) -> name.endsWith(".png"));
        BufferedImage image = ImageIO.read(files[0]);
        // getRGB gives row-major packed ARGB ints, the form RGBLuminanceSource reads.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        assertEquals(url, new QRCodeReader().decode(binary).getText());

        assertNull(shareButtonSends(activity));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsChecker.PERMISSIONS_STORAGES);
        // Idling runs pending main-thread work before the next share.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("欢迎下载平山 " + url, shareButtonSends(activity));
        // A build switch alone changes the shared greeting, from "欢迎下载平山" to "欢迎下载大美汉源APP".
        AppBuildManager.getInstance().setBuildApk("hanyuan");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("欢迎下载大美汉源APP " + url, shareButtonSends(activity));
    }
}
