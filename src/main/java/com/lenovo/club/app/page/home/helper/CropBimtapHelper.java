/*
 * Cuts out the part of one ImageView's drawable that lies under another ImageView and returns it
 * as a new bitmap. cropBitmapFromView renders the source drawable at its intrinsic size with
 * drawableToBitmap. It then takes the gap between the two views' window positions as the crop
 * rectangle and passes it to cropBitmapFromBitmap, which paints that region into a fresh ARGB_8888
 * bitmap. The offsets are view pixels but are applied to intrinsic-size pixels, so they line up
 * only when the source shows its drawable unscaled.
 */
package com.lenovo.club.app.page.home.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class CropBimtapHelper {
    public static Bitmap cropBitmapFromView(ImageView sourceView, ImageView destView) {
        Drawable drawable = sourceView.getDrawable();

        int[] sourceViewPosition = new int[2];
        sourceView.getLocationInWindow(sourceViewPosition);

        int[] destViewPosition = new int[2];
        destView.getLocationInWindow(destViewPosition);

        Bitmap originalBitmap = drawableToBitmap(drawable);

        // Example: with the source at (0,100) and the destination at (20,150) sized 60x40, the
        // crop rectangle is (20,50,80,90).
        int left = destViewPosition[0] - sourceViewPosition[0];
        int top = destViewPosition[1] - sourceViewPosition[1];
        int right = left + destView.getWidth();
        int bottom = top + destView.getHeight();
        return cropBitmapFromBitmap(originalBitmap, left, top, right, bottom);
    }

    public static Bitmap cropBitmapFromBitmap(Bitmap original, float left, float top, float right, float bottom) {
        return cropBitmapFromBitmap(original, new RectF(left, top, right, bottom));
    }

    public static Bitmap cropBitmapFromBitmap(Bitmap original, RectF cropRect) {
        // The size is truncated to int, and a zero or negative width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap((int) (cropRect.right - cropRect.left), (int) (cropRect.bottom - cropRect.top), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting the canvas puts the rectangle's top-left corner at the new bitmap's origin, so
        // drawing the rectangle in original coordinates fills the whole output.
        canvas.translate(-cropRect.left, -cropRect.top);
        Paint paint = new Paint();
        // With CLAMP, any part of the rectangle outside the original repeats its edge pixels
        // instead of staying transparent.
        BitmapShader bitmapShader = new BitmapShader(original, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        canvas.drawRect(cropRect, paint);
        return bitmap;
    }

    // Drawable 转换成 Bitmap
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int d_w = drawable.getIntrinsicWidth();
        int d_h = drawable.getIntrinsicHeight();

        drawable.setBounds(0, 0, d_w, d_h);
        // Opaque drawables get RGB_565, which has no alpha and uses half the memory; all others
        // keep alpha with ARGB_8888. A drawable with no intrinsic size reports -1, and
        // createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(d_w, d_h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }
}
