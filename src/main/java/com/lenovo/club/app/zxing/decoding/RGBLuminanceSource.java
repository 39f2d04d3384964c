/*
 * Converts packed ARGB pixels into one grey byte per pixel, in row-major order, for ZXing's
 * LuminanceSource. The pixels are either given directly or read from a Bitmap. getRow copies one
 * row out of that array, and getMatrix returns the array itself.
 */
package com.lenovo.club.app.zxing.decoding;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * 由图片像素（ARGB）得到的亮度数据，供 ZXing 解码
 */
public final class RGBLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public RGBLuminanceSource(Bitmap bitmap) {
        this(bitmap.getWidth(), bitmap.getHeight(), pixelsOf(bitmap));
    }

    public RGBLuminanceSource(int width, int height, int[] pixels) {
        super(width, height);
        luminances = new byte[width * height];
        // pixels must hold at least width * height entries; alpha is ignored.
        for (int i = 0; i < width * height; i++) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            // (r + 2g + b) / 4
            luminances[i] = (byte) ((r + g + g + b) >> 2);
        }
    }

    private static int[] pixelsOf(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // The caller's buffer is reused when long enough; otherwise a new one is allocated.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // The internal array is returned as is, so writes by a caller change this source's data.
        return luminances;
    }
}
