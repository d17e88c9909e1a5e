/*
 * Renders text as a 400 by 400 black and white QR bitmap on a new thread and writes it as a PNG
 * into the app's files directory. The result comes back through the caller's Handler as a message
 * rather than a return value.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    /**
     * Width and height in pixels of both the encoded matrix and the bitmap.
     */
    private static final int QR_SIZE = 400;

    /**
     * Makes the text's QR code on a worker thread, saves it as name.png in the app's files and
     * sends handler a message with what 1 and the file's path.
     */
    public static void createQr(String text, Context context, long name, Handler handler) {
        // The path is fixed on the caller's thread; name 42 gives "42.png", and an existing file
        // of that name is truncated and rewritten.
        File file = new File(context.getFilesDir(), name + ".png");
        new Thread(() -> {
            // try-with-resources closes the stream before the success message is sent, so the
            // receiver sees a finished file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
                int[] pixels = new int[QR_SIZE * QR_SIZE];
                for (int y = 0; y < QR_SIZE; y++) {
                    for (int x = 0; x < QR_SIZE; x++) {
                        // Row-major fill: the pixel at x=3, y=2 lands at index 2*400+3 = 803.
                        pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (WriterException | IOException e) {
                // On failure the message has what 0 and the exception as obj. The file may already
                // exist, empty or partly written.
                handler.sendMessage(handler.obtainMessage(0, e));
                return;
            }
            handler.sendMessage(handler.obtainMessage(1, file.getAbsolutePath()));
        }).start();
    }
}
