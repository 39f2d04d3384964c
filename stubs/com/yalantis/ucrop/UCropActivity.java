/*
 * Stand-in for com.yalantis.ucrop.UCropActivity (image crop library, see UCrop): crops without a
 * crop screen: the largest centred area of the requested aspect ratio, scaled down to the maximum
 * size, written as JPEG to the destination; answers RESULT_OK with the output uri, or RESULT_ERROR
 * with the error.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(source, destination,
                    in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                    in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Uri source, Uri destination, float ratioX, float ratioY, int maxW, int maxH) throws IOException {
        if (source == null || destination == null) {
            throw new IllegalArgumentException("Both input and output Uri must be specified");
        }
        Bitmap bitmap;
        try (InputStream input = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(input);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = h;
        if (ratioX > 0 && ratioY > 0) {
            // uCrop lets the user move and zoom the frame, but here it is fixed and centred: a
            // 4000x3000 image at 1:1 gives 4000 > 3000, so cropW is 3000 at x offset 500.
            if (w * ratioY > h * ratioX) {
                cropW = Math.round(h * ratioX / ratioY);
            } else {
                cropH = Math.round(w * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        float scale = 1f;
        if (maxW > 0 && maxH > 0) {
            scale = Math.min(1f, Math.min((float) maxW / cropW, (float) maxH / cropH));
        }
        Bitmap result = scale < 1f
                ? Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropW * scale)), Math.max(1, Math.round(cropH * scale)), true)
                : cropped;
        try (OutputStream out = getContentResolver().openOutputStream(destination)) {
            if (out == null || !result.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + destination);
            }
        }
    }
}
