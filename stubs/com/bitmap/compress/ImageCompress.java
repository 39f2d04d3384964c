/*
 * Stand-in for com.bitmap.compress.ImageCompress (a native JPEG compressor, not served): writes the
 * bitmap as a JPEG of the given quality to the path with the platform's encoder; true if written.
 */
package com.bitmap.compress;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageCompress {
    private ImageCompress() {
    }

    public static boolean compressBitmap(Bitmap bitmap, String path, int quality, boolean optimize) {
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
