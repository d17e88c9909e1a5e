/*
 * Renders the app's launcher icon to a square PNG in the cache directory for use as a share
 * thumbnail.
 */
package com.norrenia.core.common_components.uploadfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Saves the app's icon as a PNG file for a share's thumb; its path, or null when it cannot be
     * written.
     */
    public static String saveDrawableToLocalByNotice(Context context) {
        Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        // A square side of the larger intrinsic size, e.g. 96x72 gives 96; max with 1 covers
        // drawables that report -1 for no size.
        int size = Math.max(1, Math.max(icon.getIntrinsicWidth(), icon.getIntrinsicHeight()));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        // Fixed name, so each call overwrites the previous thumbnail.
        File file = new File(context.getCacheDir(), "share_thumb.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
