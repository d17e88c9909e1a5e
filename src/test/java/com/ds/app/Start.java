/*
 * Walks through the app's launch as a user would, with Robolectric drawing through native
 * graphics. The launcher's notice dialog is captured and accepted, and the main activity is built
 * from the intent the launcher started. Once the Backend rule's replies have filled the main page,
 * that page is captured too. screenshot writes each picture as a PNG under target/screens.
 */
package com.ds.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import android.content.Intent;

import com.ds.http.Backend;
import com.norrenia.core.R;
import com.norrenia.core.widget.NoticeDialog;
import com.norrenia.home.LauncherActivity;
import com.norrenia.tms.ui.main.TmsMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric: launches it and writes what shows into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class Start {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        NoticeDialog notice = (NoticeDialog) launcher.getSupportFragmentManager().findFragmentByTag("notice");
        screenshot(launcher, notice.getDialog().getWindow().getDecorView(), "1-notice");
        notice.getView().findViewById(R.id.tv_notice_yes).performClick();
        Intent main = Shadows.shadowOf(launcher).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TmsMainActivity.class, main).setup().get();
        ViewGroup blocks = activity.findViewById(com.norrenia.tms.R.id.tms_block_container);
        // Waits until the block container holds two blocks and the second block's recycler has
        // laid out items, which happens only after the io thread's replies reach the main looper;
        // idleUntil fails the test after 500 rounds of 20 ms.
        Backend.idleUntil(() -> blocks.getChildCount() == 2 && ((ViewGroup) blocks.getChildAt(1).findViewById(
                com.norrenia.tms.R.id.recycler_content)).getChildCount() > 0);
        screenshot(activity, null, "2-main");
    }

    /** Draws the activity, and the dialog's window centred over it. */
    static void screenshot(Activity activity, View dialog, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            // Dims the activity under the dialog with black at alpha 0x80, about half opacity.
            canvas.drawColor(0x80000000);
            // Centres the dialog: on a 1080 px wide decor with a 900 px wide dialog, the x offset
            // is (1080 - 900) / 2 = 90.
            canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
