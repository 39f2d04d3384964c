package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

/**
 * Java Methods Compat
 */
public class MethodsCompat {

    /**
     * Each method forwards directly to the platform call with the same arguments.
     */
    public static void overridePendingTransition(Activity ac, int inId, int outId) {
        ac.overridePendingTransition(inId, outId);
    }

    public static Bitmap getThumbnail(ContentResolver cr, long origId, int kind, BitmapFactory.Options opt) {
        return MediaStore.Images.Thumbnails.getThumbnail(cr, origId, kind, opt);
    }

    public static void recreate(Activity activity) {
        // The activity is rebuilt as a new instance through the normal lifecycle.
        activity.recreate();

    }

    /**
     * Set the LayerType.
     */
    public static void setLayerType(View view, int layerType, Paint paint) {
        // layerType is one of the View.LAYER_TYPE_* constants; paint may be null.
        view.setLayerType(layerType, paint);
    }

    /**
     * Provides a hint to the window about the  expectation of the payload UI for giving proper treatment.
     *
     * @param options See {@link android.R.attr#uiOptions}
     */
    public static void setUiOptions(Window window, int options) {
        window.setUiOptions(options);
    }
}
