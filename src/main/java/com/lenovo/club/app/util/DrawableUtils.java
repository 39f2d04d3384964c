/*
 * Static helpers that build solid or gradient rectangle and oval GradientDrawables and look up
 * drawables and colors against a view's theme.
 */
package com.lenovo.club.app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

public class DrawableUtils {

    private DrawableUtils() {
        // Throwing here also blocks creation through reflection.
        throw new UnsupportedOperationException("Can not be instantiated.");
    }

    public static GradientDrawable createRectangleDrawable(int color, float cornerRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(cornerRadius);
        gd.setColor(color);
        return gd;
    }

    /**
     * An array of colors gives a gradient, which GradientDrawable draws top to bottom by default.
     */
    public static GradientDrawable createRectangleDrawable(int[] colors, float cornerRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(cornerRadius);
        gd.setColors(colors);
        return gd;
    }

    public static GradientDrawable createOvalDrawable(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(color);
        return gd;
    }

    public static GradientDrawable createOvalDrawable(int[] colors) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColors(colors);
        return gd;
    }

    public static Drawable getDrawable(View v, int drawableId) {
            // The themed getDrawable overload exists only from API 21 on.
            return v.getResources().getDrawable(drawableId, v.getContext().getTheme());
    }

    public static int getColor(View v, int colorId) {
        // The themed getColor overload exists only from API 23, so older versions ignore the
        // theme.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return v.getResources().getColor(colorId, v.getContext().getTheme());
        else
            return v.getResources().getColor(colorId);
    }
}
