/*
 * Approximates a Gaussian blur on a mutable ARGB_8888 copy, so the source bitmap is never
 * modified. Three rounds each run a horizontal then a vertical box blur, ping-ponging between
 * pixels and a scratch array so every round ends back in pixels. A null source or radius below 1
 * returns the input itself. The context parameter is not used here.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊（三次盒式模糊近似高斯模糊），radius 为模糊半径（像素）
 */
public class GaussianBlur {

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        if (source == null || radius < 1) {
            return source;
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each box gets a third of the requested radius, with a minimum of 1. For example, radius
        // 9 gives r=3, a 7-pixel window, applied three times in each direction.
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, w, h, r, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, rr = 0, g = 0, b = 0;
            int count = 0;
            // Seeds the running sums for output position 0; negative indices clamp to the first
            // pixel, so edges repeat the border colour.
            for (int i = -r; i <= r; i++) {
                int idx = index(line, Math.min(Math.max(i, 0), len - 1), w, horizontal);
                int p = in[idx];
                a += p >>> 24;
                rr += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                count++;
            }
            for (int i = 0; i < len; i++) {
                // Writes the window average (truncated per channel), then slides the window by
                // subtracting the clamped left element and adding the clamped next one, so each
                // step costs the same regardless of r.
                out[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (rr / count) << 16 | (g / count) << 8 | (b / count));
                int outIdx = index(line, Math.max(i - r, 0), w, horizontal);
                int inIdx = index(line, Math.min(i + r + 1, len - 1), w, horizontal);
                int po = in[outIdx];
                int pi = in[inIdx];
                a += (pi >>> 24) - (po >>> 24);
                rr += ((pi >> 16) & 0xff) - ((po >> 16) & 0xff);
                g += ((pi >> 8) & 0xff) - ((po >> 8) & 0xff);
                b += (pi & 0xff) - (po & 0xff);
            }
        }
    }

    /**
     * Maps (line, position) to a row-major index: a horizontal pass walks along a row, and a
     * vertical pass walks down a column.
     */
    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
